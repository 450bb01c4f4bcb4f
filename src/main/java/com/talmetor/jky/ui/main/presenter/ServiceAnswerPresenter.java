/*
 * Reports for one consultation whether the customer marked it solved, sending the consult id and
 * flag to the chatSolveCount endpoint with single request mode and a loading indicator. The
 * server's string reply goes to returnChatSolveCount, and a failure only shows its message as a
 * short toast.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.ServiceAnswerContract;

public class ServiceAnswerPresenter extends BasePresenter<ServiceAnswerContract> {

    public void chatSolveCount(String consultid, boolean customersolve) {
        Api.observable(Api.getService(ApiService.class).chatSolveCount(consultid,customersolve)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String data, String message) {
                        mContract.returnChatSolveCount(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, String data) {
                        // No contract call follows an error, so the view is not told the request
                        // failed.
                        SuperToast.showShortMessage(errorMessage);
                    }
                });
    }
}
