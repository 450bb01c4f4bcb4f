/*
 * Reads an unread-answer count and updates answer status for a token and type, passing each result
 * to the view. Both calls are bound to this presenter in SINGLE mode with loading shown. Neither
 * one toasts on failure. Only updateAnswerStatus reacts to an error, and only to ERROR_NULL.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.ComplaintSuggestionFragmentContract;

public class ComplaintSuggestionFragmentPresenter extends BasePresenter<ComplaintSuggestionFragmentContract> {

    public void countUnreadAnswer(String token, String type) {
        // The count arrives as a String and goes to the view without parsing. Turning it into a
        // number, and handling empty text, is left to the view.
        Api.observable(Api.getService(ApiService.class).countUnreadAnswer(token, type))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {

                    @Override
                    protected void _onSuccess(String s, String msg) {
                        mContract.returnCountUnreadAnswer(s);
                    }

                    // Failures are ignored, so the view's count stays as it was.
                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, String o) {

                    }
                });
    }

    /**
     * type is forwarded to the service as given.
     */
    public void updateAnswerStatus(String token, String type) {
        Api.observable(Api.getService(ApiService.class).updateAnswerStatus(token,type))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        mContract.returnUpdateAnswerStatus(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, NullBean nullBean) {
                        // ERROR_NULL is treated as success, and the view gets a fresh NullBean.
                        // Any other error ends with no callback and no message.
                        if (error.equals(ErrorType.ERROR_NULL))
                            mContract.returnUpdateAnswerStatus(new NullBean());
                    }
                });
    }

}
