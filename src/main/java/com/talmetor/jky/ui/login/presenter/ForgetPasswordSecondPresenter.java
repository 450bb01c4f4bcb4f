/*
 * Second step of password recovery: it checks a phone number and SMS code against the server and
 * can resend the code. A successful check, or an ERROR_NULL reply, is reported to the view through
 * retrunValidateSmsBean. Resending a code only shows a toast, whatever the outcome.
 */
package com.talmetor.jky.ui.login.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.contract.ForgetPasswordSecondContract;

public class ForgetPasswordSecondPresenter extends BasePresenter<ForgetPasswordSecondContract> {


    /**
     * 验证手机号和验证码
     */
    public void checkCellAndCode(String cellphone, String smsNo) {
        // Both the phone and the code are sent in one request; what happens after a successful
        // check is left to the view's callback.
        Api.observable(Api.getService(ApiService.class).valiDateSmsno(cellphone, smsNo))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        mContract.retrunValidateSmsBean(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            // A new NullBean is built here so the view callback receives an object
                            // for this outcome as well.
                            mContract.retrunValidateSmsBean(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });

    }

    /**
     * 通过手机号发送验证码
     */
    public void getSms(String phone) {
        // Uses the same validateUserAndSendSmsno request as ForgetPasswordFirstPresenter, but
        // stays on the current screen.
        Api.observable(Api.getService(ApiService.class).validateUserAndSendSmsno(phone))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        SuperToast.showShortMessage("发送成功");
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                        // ERROR_NULL is read as a successful send and gives the same toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("发送成功");
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

}
