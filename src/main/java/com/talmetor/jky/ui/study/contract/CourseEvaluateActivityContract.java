package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

/**
 * 根据条件筛选数据字典
 */
public interface CourseEvaluateActivityContract extends BaseContract {

    /**
     * 根据类型 获取数据字典
     *
     */
    void returnDictionaryDetailsByCode(List<SystemDictionary> list,String code);

    /**
     * 保存课程评价返回结果
     *
     */
    void returnSaveCourseEstimateResult(NullBean nullBean);
}
