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
     * @param newVersion    最新题库版本号
     */
    void retrunTiKu(List<KaoLaTiKu> kaoLaTiKuList, int newVersion);

    /**
     *
     * @param getTiKuVersionBeanList 最新版本数据
     */
    void retrunTiKuVersion(GetTiKuVersionBean getTiKuVersionBeanList);

}
