/*
 * Callback through which the presenter hands the screen the user's loaded page of collected
 * questions.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

public interface MyCollectionFragmentContract extends BaseContract {
    void retrunQuestionsAndAnswersBean(QuestionsAndAnswersBean qab);
}
