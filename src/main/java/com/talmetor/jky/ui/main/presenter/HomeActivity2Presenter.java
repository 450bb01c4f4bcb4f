/*
 * Backs the home screen with several independent requests: notification types, the logged-in
 * user's profile, version-update data, a device-info report and a super-member lookup. Most of
 * them use the default service. The super-member lookup goes to the getTianQuService endpoint with
 * a JSON body signed by MD5Utils.tiKuSign. Results flow to HomeActivity2Contract. The profile
 * lookup also writes an empty token into shared preferences on any error that is not a network
 * error.
 */
package com.talmetor.jky.ui.main.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.commonutils.DisplayUtil;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.main.contract.HomeActivity2Contract;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class HomeActivity2Presenter extends BasePresenter<HomeActivity2Contract> {

    public void getNotificationTypeList(String loginUserId) {
        // Shows a loading indicator; failures are ignored and the contract hears nothing.
        Api.observable(Api.getService(ApiService.class).getNotificationTypeList(loginUserId)).presenter(HomeActivity2Presenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<NotificationType>, BaseBean<List<NotificationType>>>() {
                    @Override
                    protected void _onSuccess(List<NotificationType> response, String message) {
                        mContract.returnNotificationTypeList(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<NotificationType> data) {

                    }
                });
    }

    /**
     * Fetches the profile for an access token without a loading indicator, so it can run in the
     * background. Success hands the LoginBean to returnUserInfo.
     */
    public void getCustomerInfo(String accessToken) {
        Api.observable(Api.getService(ApiService.class).getUserInfoByToken(accessToken)).presenter(HomeActivity2Presenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(false)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {
                    @Override
                    protected void _onSuccess(LoginBean response, String message) {
                        mContract.returnUserInfo(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, LoginBean data) {
                        // A network error only shows its message, and the stored token is left
                        // untouched.
                        if (errorType==ErrorType.ERROR_NETWORK){
                            SuperToast.showShortMessage(message);
                        }else {
                            // Any other error empties TOKEN in shared preferences, whatever the
                            // cause. The toast below appears only when the message contains the
                            // invalid-token text, so other errors clear the token without telling
                            // the user.
                            SharePreferencesUtils.putString(CustomeString.TOKEN, "");
                            if (message.contains("token无效")) {
                                // The prompt to log in again is appended directly to the server
                                // message.
                                SuperToast.showShortMessage(message+"请重新登录");
                            }
                        }
                    }
                });
    }
    public void versionUpdata() {
        // Runs silently. On success the whole update list goes to the view, and errors are
        // ignored.
        Api.observable(Api.getService(ApiService.class).versionUpdata()).presenter(HomeActivity2Presenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(false)
                .doRequest(new RxSubscriber<List<UpdataBean>, BaseBean<List<UpdataBean>>>() {
                    @Override
                    protected void _onSuccess(List<UpdataBean> response, String message) {
                        mContract.returnUpdataBean(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<UpdataBean> data) {
                    }
                });
    }

    public void equipmentSave(String user) {
        // Each device field is read at call time, so one call reports the state of the moment it
        // was made.
        String model = DeviceUtils.getModel();  //手机型号
        String appVersionName = AppUtils.getAppVersionName();   //软件版本号
        // The SDK name is followed by its numeric level in brackets, so name 9 with code 28 gives
        // "9(28)".
        String sdkVersionName = DeviceUtils.getSDKVersionName() + "(" + DeviceUtils.getSDKVersionCode() + ")";   //系统版本(版本号)
        RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
        String name = romInfo.getName();    //手机系统名称
        String version = romInfo.getVersion();  //手机系统版本
        // Height comes first: a screen 1920 tall and 1080 wide gives "1920*1080". Both values are
        // taken from the presenter's activity.
        String screenInfo = DisplayUtil.getScreenHeight(getActivity()) + "*" + DisplayUtil.getScreenWidth(getActivity());
        LogUtils.e("添加设备信息接口："+model+"--"+appVersionName);
        // The device string joins ROM name(version), model, SDK string and screen size with "|",
        // e.g. "RomName(1.0)|ModelX|9(28)|1920*1080". The app version is sent separately, and the
        // last argument fixes the client type as "student".
        Api.observable(Api.getService(ApiService.class).equipmentSave(user,name+"("+version+")"+"|"+model+"|"+sdkVersionName+"|"+screenInfo,appVersionName,"student")).presenter(HomeActivity2Presenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(false)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    // Both callbacks are empty, so nothing is shown and the view gets no result
                    // either way.
                    @Override
                    protected void _onSuccess(NullBean response, String message) {
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                    }
                });
    }

    /**
     * 根据用户id查询超级会员信息
     */
    public void findSPByUserId(String userId) {
        // A null or empty userId sends nothing, and the contract gets no callback.
        if (!StringUtils.isEmpty(userId)) {
            // The body is a one-field JSON object, e.g. {"userId":"42"}.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", userId);
            try {
                String json = jsonObject.toString();
                // The signature is computed over the same serialized text that is sent as json, so
                // both arguments come from one string. tiKuSign can throw
                // NoSuchAlgorithmException, which is caught below.
                String sign = MD5Utils.tiKuSign(json);
                Api.observable(Api.getTianQuService(ApiService.class).findSPByUserId(sign, json)).presenter(HomeActivity2Presenter.this)
                        .requestMode(RequestMode.SINGLE).showLoading(true)
                        .doRequest(new RxSubscriber<SuperPartnerInfoBean, BaseBean<SuperPartnerInfoBean>>() {
                            @Override
                            protected void _onSuccess(SuperPartnerInfoBean response, String message) {
                                // The server message is copied into the bean so the view can read
                                // it with the data. A null response skips the copy but is still
                                // forwarded.
                                if (response!=null){
                                    response.setErrorMdg(message);
                                }
                                mContract.retrunSpInfo(response);
                            }

                            @Override
                            protected void _onError(ErrorType errorType, int code, String message, SuperPartnerInfoBean data) {
                                // Every error sends a new empty bean instead of null, so the
                                // failure path always gives the view a non-null object.
                                mContract.retrunSpInfo(new SuperPartnerInfoBean());
                            }
                        });
            } catch (NoSuchAlgorithmException e) {
                // If signing fails, the trace is printed and no request is sent, so the view gets
                // no callback.
                e.printStackTrace();
            }
        }
    }

}
