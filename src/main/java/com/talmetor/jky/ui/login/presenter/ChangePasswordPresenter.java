/*
 * Resets the password using a phone number and SMS code. On success it shows a toast, finishes
 * activities through AppManager's finishAllActivity with HomeActivity2, and opens LoginActivity. A
 * response of type ERROR_NULL takes exactly the same path as success, so a reply with an empty
 * body still counts as a completed reset. The type flag picks which forgetPassword overload is
 * called.
 */
package com.talmetor.jky.ui.login.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.AppManager;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.login.contract.ChangePasswordContract;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract> {


    /**
     * 重置密码
     */
    public void forgetPassword(String phone, String smsno, int type) {

        SharePreferencesUtils.getString(getActivity(), "RegistrationId", "001");
        TDevice.phoneModel();
        TDevice.getIPAddress(getActivity());
        SharePreferencesUtils.getString(getActivity(), "localaddress", "");

        // A type of 1 sends the type to the server through the three-argument overload; any other
        // value uses the two-argument overload, which leaves it out.
        Api.observable((type == 1) ? Api.getService(ApiService.class).forgetPassword(phone, smsno, type) :
                Api.getService(ApiService.class).forgetPassword(phone, smsno))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        SuperToast.showShortMessage("修改成功！");
                        // Activities are cleared before LoginActivity is opened, so the user ends
                        // on the login screen.
                        AppManager.getAppManager().finishAllActivity(HomeActivity2.class);
                        UiUtil.openActivity(mActivity, LoginActivity.class);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean t) {
                        // ERROR_NULL, compared with equals, takes the success path; other error
                        // types show the server's message.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("修改成功！");
                            AppManager.getAppManager().finishAllActivity(HomeActivity2.class);
                            UiUtil.openActivity(mActivity, LoginActivity.class);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

}
