/*
 * Loads the questions posted by a given user, one page at a time. The token, userId and paging
 * values go to the query, and the resulting QuestionsAndAnswersBean or error is sent to the view.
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
import com.talmetor.jky.ui.question.contract.MyQuestionFragmentContract;

public class MyQuestionFragmentPresenter extends BasePresenter<MyQuestionFragmentContract> {

    public void getMyQuestion(String token, String userId, int page, int size) {
        // userId is passed unchanged. page and size are turned into decimal strings, so 1 and 20
        // become "1" and "20".
        Api.observable(Api.getService(ApiService.class)
                .queryMyQuestioin(token, userId, page + "", size + ""))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<QuestionsAndAnswersBean, BaseBean<QuestionsAndAnswersBean>>() {
                    @Override
                    protected void _onSuccess(QuestionsAndAnswersBean data, String message) {
                        mContract.retrunQuestionsAndAnswersBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, QuestionsAndAnswersBean data) {
                        // The received code is replaced by 900 before it reaches the view.
                        mContract.showErrorTip(errorType, 900, message);
                    }
                });
    }


}
