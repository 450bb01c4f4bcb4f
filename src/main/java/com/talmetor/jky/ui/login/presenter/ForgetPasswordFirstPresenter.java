/*
 * First step of password recovery: it asks the server to validate the phone number and send an SMS
 * code. It then opens ForgetPasswordSecondActivity with the phone and type in a Bundle and
 * finishes the current activity. An ERROR_NULL response is handled the same as success. Any other
 * error shows its message and leaves the user on this screen.
 */
package com.talmetor.jky.ui.login.presenter;

import android.os.Bundle;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.activity.ForgetPasswordSecondActivity;
import com.talmetor.jky.ui.login.contract.ForgetPasswordFirstContract;

public class ForgetPasswordFirstPresenter extends BasePresenter<ForgetPasswordFirstContract> {


    /**
     * 通过手机号发送验证码
     */
    public void getSMSNo(String cellphone, int type) {
        // The type is not sent to the server; it is only passed on to the next screen under the
        // key "type", next to the phone under "cellphone".
        Api.observable(Api.getService(ApiService.class).validateUserAndSendSmsno(cellphone))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        SuperToast.showShortMessage("验证码已发送");
                        Bundle bundle = new Bundle();
                        bundle.putString("cellphone", cellphone);
                        bundle.putInt("type", type);
                        UiUtil.openActivity(mActivity, ForgetPasswordSecondActivity.class, bundle);
                        // Finishing after openActivity removes this step from the back stack, so
                        // pressing back from the second step does not return here.
                        mActivity.finish();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                        // ERROR_NULL repeats the success steps, so a reply with an empty body
                        // still moves on to the second step.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("验证码已发送");
                            Bundle bundle = new Bundle();
                            bundle.putString("cellphone", cellphone);
                            bundle.putInt("type", type);
                            UiUtil.openActivity(mActivity, ForgetPasswordSecondActivity.class, bundle);
                            mActivity.finish();
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });

    }

}
