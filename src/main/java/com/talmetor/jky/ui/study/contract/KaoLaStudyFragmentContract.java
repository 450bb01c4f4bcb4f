package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.ui.exam.bean.GetTiKuVersionBean;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;

import java.util.List;

/**
 * 科目四 考拉学车 题库
 */
public interface KaoLaStudyFragmentContract extends BaseContract {


    /**
     *
     * @param kaoLaTiKuList List<KaoLaTiKu>
     * @param countInDB     数据库题目数量
     */
    void retrunTiKu(List<KaoLaTiKu> kaoLaTiKuList, int countInDB);

    /**
     *
     * @param getTiKuVersionBeanList 最新版本数据
     */
    void retrunTiKuVersion(GetTiKuVersionBean getTiKuVersionBeanList);

}
