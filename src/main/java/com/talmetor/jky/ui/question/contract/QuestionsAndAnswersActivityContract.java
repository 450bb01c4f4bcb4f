/*
 * Callback through which the presenter hands the question list screen one loaded page of
 * questions.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

public interface QuestionsAndAnswersActivityContract extends BaseContract {
    void retrunQuestionsAndAnswersBean(QuestionsAndAnswersBean qab);
}
