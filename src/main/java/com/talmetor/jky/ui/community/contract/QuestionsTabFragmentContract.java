package com.talmetor.jky.ui.community.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;

/**
 * 问答首页
 */
public interface QuestionsTabFragmentContract extends BaseContract {
    /**
     * 推荐问答查询
     * @param questionsAndAnswersBean
     */
    void returnRecommendQuestionsAndAnswersBean(QuestionsAndAnswersBean questionsAndAnswersBean);
    /**
     * 查询所有问答信息
     * @param questionsAndAnswersBean
     */
    void retrunAllQuestionsAndAnswersBean(QuestionsAndAnswersBean questionsAndAnswersBean);
}
