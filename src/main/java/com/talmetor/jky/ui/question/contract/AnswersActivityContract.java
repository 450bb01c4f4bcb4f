/*
 * Callbacks from the presenter to the answer-posting screen: dictionary entries for a choice list,
 * confirmation of an added answer, and image upload status.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

public interface AnswersActivityContract extends BaseContract {
    //返回需要选择的字典类型数据
    void returnDictionaryDetailsByCode(List<SystemDictionary> si);
    //返回添加回答
    void returnAddAnswers();

    void returnUpLoadImageStatus(String info);


}
