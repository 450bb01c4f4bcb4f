/*
 * Logs in with a user token alone. Any non-null LoginBean goes to the LoginContract2 view, while a
 * null bean shows a failure toast instead. Unlike LoginPresenter, it sends no registration id and
 * starts no follow-up requests. Error code 10013 goes to showErrorTip, and other errors are
 * toasted.
 */
package com.talmetor.jky.ui.login.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.contract.LoginContract2;

public class LoginPresenter2 extends BasePresenter<LoginContract2> {

    /**
     * 登录
     */
    public void userLogin(String userToken) {
        // The token is the only request input; the call is bound to this presenter and shows a
        // loading indicator while it runs.
        Api.observable(Api.getService(ApiService.class).userLogin2(userToken))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        if (loginBean != null) {
                            if ("0001".equals(loginBean.getSchool().getCode())) {
                                mContract.returnLoginBean(loginBean);
                            } else {
                                mContract.returnLoginBean(loginBean);
                            }
                        } else {
                            // A successful call that returns no bean is treated as a failed login,
                            // and the view is not called.
                            SuperToast.showShortMessage("登录失败！请重新登录");
                        }
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        // Code 10013 is left to the view to present; every other error is only
                        // toasted.
                        if (code == 10013) {
                            mContract.showErrorTip(errorType, code, msg);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

}
