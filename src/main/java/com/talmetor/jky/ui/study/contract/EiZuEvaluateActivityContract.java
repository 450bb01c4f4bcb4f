/*
 * Declares callbacks for dictionary entries looked up by code and for the result of saving an
 * evaluation.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

/**
 * 根据条件筛选数据字典
 */
public interface EiZuEvaluateActivityContract extends BaseContract {


    /**
     * The requested code comes back with the list, so an implementer can tell which lookup each
     * list answers.
     */
    void returnDictionaryDetailsByCode(List<SystemDictionary> list,String code);

    void returnSaveCourseEstimateResult(NullBean nullBean);
}
