/*
 * Sends an authorization login request and, on success, gives the LoginBean to the
 * AuthLoginContract view, then reports device details under the returned token. When the school
 * code in the response is "0001", it first starts a request that updates the push registration id
 * for the user. The registration-id request and the device report both have empty callbacks, so
 * their results never reach the view, and the device report shows no loading indicator. Error code
 * 10013 is routed to the view's showErrorTip; any other error is shown as a toast.
 */
package com.talmetor.jky.ui.login.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.DisplayUtil;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.contract.AuthLoginContract;

public class AuthLoginPresenter extends BasePresenter<AuthLoginContract> {


    /**
     * 授权登录
     */
    public void authUserLogin(String msg) {
        // The msg argument is the only request input; the call is bound to this presenter and
        // shows a loading indicator while it runs.
        Api.observable(Api.getService(ApiService.class).authUserLogin(msg))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean loginBean, String msg) {
                        if (loginBean != null) {
                            // Only a school code of exactly "0001" starts the registration-id
                            // update, and that request is started before the view callback.
                            // Putting the literal first in equals means a null code counts as a
                            // mismatch instead of throwing.
                            if ("0001".equals(loginBean.getSchool().getCode())) {
                                userUpdataRegisterId(loginBean.getUid(), loginBean, true);
                                mContract.returnAuthLogin(loginBean);
                            } else {
                                mContract.returnAuthLogin(loginBean);
                            }
                            // The device report runs for every non-null bean, whatever the school
                            // code. It runs after the view has been notified and uses the token
                            // from this login response.
                            equipmentSave(loginBean.getToken());
                        } else {
                            // A successful call that returns no bean is still treated as a failed
                            // login, and the view is not called.
                            SuperToast.showShortMessage("登录失败！请重新登录");
                        }
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, LoginBean t) {
                        // Code 10013 is handed to the view so it can choose how to present it;
                        // every other error is only toasted.
                        if (code == 10013) {
                            mContract.showErrorTip(errorType, code, msg);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    /**
     * 上报设备信息：ROM|机型|SDK|屏幕尺寸
     */
    private void equipmentSave(String token) {
        // Builds one device string joined by '|' in the order rom|model|sdk|screen. For example,
        // ROM "X(1.0)", model "M", SDK "11(30)" and screen "2340*1080" give
        // "X(1.0)|M|11(30)|2340*1080".
        String deviceModel = DeviceUtils.getModel();
        String appversion = AppUtils.getAppVersionName();
        String sdk = DeviceUtils.getSDKVersionName() + "(" + DeviceUtils.getSDKVersionCode() + ")";
        RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
        String rom = romInfo.getName() + "(" + romInfo.getVersion() + ")";
        // Screen size is written as height*width, in that order.
        String screen = DisplayUtil.getScreenHeight(getActivity()) + "*" + DisplayUtil.getScreenWidth(getActivity());
        LogUtils.e("添加设备信息接口：" + deviceModel + "--" + appversion);
        // The app version and the fixed client type "student" are sent as separate fields. No
        // loading indicator is shown and the outcome is ignored.
        Api.observable(Api.getService(ApiService.class).equipmentSave(token, rom + "|" + deviceModel + "|" + sdk + "|" + screen, appversion, "student"))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(false)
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
     * 用户更新推送RegistrationId
     */
    public void userUpdataRegisterId(String uid, LoginBean loginBean, boolean isUserLogin) {
        // Reads the stored push registration id, which defaults to "001" when none has been saved.
        // It sends the id with the uid through the service from getLiAnService rather than
        // getService.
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

}
