/*
 * Sends the token with paging values to the collection query, passes the returned
 * QuestionsAndAnswersBean to the view, and sends failures to the error tip.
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
import com.talmetor.jky.ui.question.contract.MyCollectionFragmentContract;

/**
 * Loads the questions a user has collected, one page at a time.
 */
public class MyCollectionFragmentPresenter extends BasePresenter<MyCollectionFragmentContract> {

    public void getMyCollection(String token, int page, int size) {
        // page and size go out as decimal strings, so page 2 with size 10 sends "2" and "10".
        Api.observable(Api.getService(ApiService.class)
                .queryCollectionQuestion(token, page + "", size + ""))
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
                        // Whatever code the server reported, the view always receives 900 here.
                        mContract.showErrorTip(errorType, 900, message);
                    }
                });
    }

}
