/*
 * Loads paged question lists for a tab screen: recommended questions, or all questions for a
 * school. Both use the same Api chain and the same error handling but report to different view
 * callbacks. That lets the view tell which list a result belongs to, even when both requests are
 * in flight.
 */
package com.talmetor.jky.ui.question.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.QuestionsTabFragmentContract;

public class QuestionsTabFragmentPresenter extends BasePresenter<QuestionsTabFragmentContract> {
    /**
     * 推荐问题
     **/
    public void queryRecommendQuestion(String token, int page, int size) {
        // page and size go out as decimal strings, so 1 and 20 become "1" and "20". Unlike
        // getAllQuestions, no school id is sent.
        Api.observable(Api.getService(ApiService.class)
                .queryRecommendQuestion(token, page + "", size + ""))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<QuestionsAndAnswersBean, BaseBean<QuestionsAndAnswersBean>>() {
                    @Override
                    protected void _onSuccess(QuestionsAndAnswersBean data, String message) {
                        // Recommended results go to returnRecommendQuestionsAndAnswersBean, which
                        // is separate from the callback getAllQuestions uses.
                        mContract.returnRecommendQuestionsAndAnswersBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, QuestionsAndAnswersBean data) {
                        // Errors are reported with code 900, whatever the server sent. Because
                        // both methods do this, the error tip alone does not show which list
                        // failed.
                        mContract.showErrorTip(errorType,900,message);
                    }
                });
    }

    /**
     * 加载所有问题
     **/
    public void getAllQuestions(String token, String schoolId, int page, int size) {
        // schoolId is passed through unchanged alongside the paging strings.
        Api.observable(Api.getService(ApiService.class)
                .queryQuestioin(token, schoolId, page + "", size + ""))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<QuestionsAndAnswersBean, BaseBean<QuestionsAndAnswersBean>>() {
                    @Override
                    protected void _onSuccess(QuestionsAndAnswersBean data, String message) {
                        // Results for all questions go to retrunAllQuestionsAndAnswersBean, so the
                        // two lists never share a callback.
                        mContract.retrunAllQuestionsAndAnswersBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, QuestionsAndAnswersBean data) {
                        // This is the same 900 error path as queryRecommendQuestion.
                        mContract.showErrorTip(errorType,900,message);
                    }
                });
    }

}
