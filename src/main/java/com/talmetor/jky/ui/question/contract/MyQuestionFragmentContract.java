/*
 * Callback through which the presenter hands the screen the user's loaded page of asked questions.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

public interface MyQuestionFragmentContract extends BaseContract {
    void retrunQuestionsAndAnswersBean(QuestionsAndAnswersBean qab);
}
