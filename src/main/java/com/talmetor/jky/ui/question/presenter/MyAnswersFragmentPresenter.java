/*
 * Loads the current user's answers using only the token. The parsed MyAnswersBean goes to the view
 * through retrunMyAnswersBean, and any failure goes to the view's error tip.
 */
package com.talmetor.jky.ui.question.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.question.MyAnswersBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.question.contract.MyAnswersFragmentContract;

public class MyAnswersFragmentPresenter extends BasePresenter<MyAnswersFragmentContract> {

    public void getMyAnswers(String token) {
        Api.observable(Api.getService(ApiService.class)
                .queryMyAnswers(token))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<MyAnswersBean, BaseBean<MyAnswersBean>>() {
                    @Override
                    protected void _onSuccess(MyAnswersBean data, String message) {
                        mContract.retrunMyAnswersBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, MyAnswersBean data) {
                        // The server's error code is dropped and 900 is always passed, so the view
                        // can only tell errors apart by errorType and message.
                        mContract.showErrorTip(errorType, 900, message);
                    }
                });

    }
}
