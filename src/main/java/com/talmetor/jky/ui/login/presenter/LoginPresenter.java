/*
 * Drives the login screen: password login, SMS-code login, requesting an SMS code, looking up a
 * user by token, and third-party login. Each is a single request whose result goes to the
 * LoginContract view. The two credential logins read the stored push registration id and send it
 * with the credentials. When the returned school code is "0001", they also start
 * userUpdataRegisterId before notifying the view. Password login routes error code 10013 to
 * showErrorTip, while the other requests only show errors as toasts.
 */
package com.talmetor.jky.ui.login.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract> {

    /**
     * 手机密码登录
     */
    public void userLogin(String phone, String password) {
        // Defaults to "001" when no registration id has been stored, so the login request always
        // carries a value.
        String registrationId = SharePreferencesUtils.getString(getActivity(), "RegistrationId", "001");
        TDevice.getUdid();
        TDevice.phoneModel();
        TDevice.getIPAddress(getActivity());
        SharePreferencesUtils.getString(getActivity(), "localaddress", "");
        Api.observable(Api.getService(ApiService.class).userLogin(phone, password, registrationId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        if (loginBean != null) {
                            // Only a school code of exactly "0001" starts the registration-id
                            // update, and it is started before the view is told. With the literal
                            // first, a null code counts as a mismatch.
                            if ("0001".equals(loginBean.getSchool().getCode())) {
                                userUpdataRegisterId(loginBean.getUid(), loginBean, true);
                                mContract.returnLoginBean(loginBean);
                            } else {
                                mContract.returnLoginBean(loginBean);
                            }
                        } else {
                            // A null bean after a successful call is shown as a login failure, and
                            // the view is not called.
                            SuperToast.showShortMessage("登录失败！请重新登录");
                        }
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        // Only password login singles out 10013; SMS-code login below toasts every
                        // error.
                        if (code == 10013) {
                            mContract.showErrorTip(errorType, code, msg);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    /**
     * 用户更新推送RegistrationId
     */
    public void userUpdataRegisterId(String uid, LoginBean loginBean, boolean isUserLogin) {
        // Reads the stored registration id, which defaults to "001", and sends it with the uid
        // through getLiAnService rather than getService. Both callbacks are empty, so the outcome
        // never reaches the view.
        String registrationId = SharePreferencesUtils.getString(getActivity(), "RegistrationId", "001");
        Api.observable(Api.getLiAnService(ApiService.class).updataRegisterId(uid, registrationId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void loginByVerificationCode(String mobile, String verificationCode) {
        // Uses the same registration-id lookup as userLogin; the id is sent with the mobile number
        // and code.
        String registrationId = SharePreferencesUtils.getString(getActivity(), "RegistrationId", "001");
        TDevice.getUdid();
        TDevice.phoneModel();
        TDevice.getIPAddress(getActivity());
        SharePreferencesUtils.getString(getActivity(), "localaddress", "");

        Api.observable(Api.getService(ApiService.class).loginByVerificationCode(mobile, verificationCode, registrationId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        if (loginBean != null) {
                            // Follows the same "0001" rule as password login, but the view is told
                            // through returnLoginByVerificationCodeBean.
                            if ("0001".equals(loginBean.getSchool().getCode())) {
                                userUpdataRegisterId(loginBean.getUid(), loginBean, true);
                                mContract.returnLoginByVerificationCodeBean(loginBean);
                            } else {
                                mContract.returnLoginByVerificationCodeBean(loginBean);
                            }
                        } else {
                            SuperToast.showShortMessage("登录失败！请重新登录");
                        }
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        // Every failure here, including 10013, is only toasted.
                        SuperToast.showShortMessage(msg);
                    }
                });
    }


    /**
     * 获取验证码
     */
    public void getSMSNo(String phone) {
        // getSmsNo is a different request from the validateUserAndSendSmsno used in password
        // recovery.
        Api.observable(Api.getService(ApiService.class).getSmsNo(phone))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        SuperToast.showShortMessage("验证码发送成功");
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                        // ERROR_NULL counts as a successfully sent code and gives the same toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("验证码发送成功");
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    /**
     * 根据用户token获取数据
     */
    public void getUserByToken(String token) {
        // The result is passed to returnUserInfo with no null check and no school-code handling.
        Api.observable(Api.getService(ApiService.class).getUserInfoByToken(token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        mContract.returnUserInfo(loginBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * 新老用户登录
     */
    public void threePartyLogin(String bindingType, String unionId) {
        // bindingType and unionId are sent together. The resulting bean is passed to the view as
        // delivered.
        Api.observable(Api.getService(ApiService.class).getNewAndOldUser(
                bindingType,
                unionId
        )).presenter(this).requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {
                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        mContract.returnThreePartyLoginBean(loginBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        // On failure the view gets no callback; the user sees only the toast.
                        SuperToast.showShortMessage(msg);
                    }
                });

    }

}
