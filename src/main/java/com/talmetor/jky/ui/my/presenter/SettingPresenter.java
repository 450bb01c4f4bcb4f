/*
 * Runs the settings screen's server calls: logging out, fetching the user's info by token,
 * uploading an image file, two user updates and loading notification types. Each method builds its
 * request from ApiService and wraps it with Api.observable, bound to this presenter in single
 * request mode with a loading indicator. It then hands the request an RxSubscriber that forwards
 * results to the SettingContract in mContract. The class keeps no fields of its own, and each
 * reply arrives later through a callback rather than as a return value.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.SettingContract;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter<SettingContract> {


    public SettingPresenter() {
    }


    /**
     * Sends the logout request for the given user id and token. Both callbacks are empty, so the
     * view is told nothing on success and no message appears on failure.
     */
    public void logOut(String userId, String token) {

        Api.observable(Api.getService(ApiService.class).logOut(userId, token))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {//请求


                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {

                    }


                });
    }


    //获取学生信息
    public void getCustomerInfo(String token) {

        // A successful LoginBean for the token goes straight to returnUserInfo; any error only
        // shows the server message as a toast.
        Api.observable(Api.getService(ApiService.class).
                getUserInfoByToken(token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {

                    @Override
                    protected void _onSuccess(LoginBean data, String msg) {
                        mContract.returnUserInfo(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, LoginBean data) {
                        SuperToast.showShortMessage(message);

                    }


                });

    }





    public void upFileToNet(File over) {

        // Builds a body with a single file part. The part wraps the File itself, so the file must
        // still exist on disk when the request body is written.
        MultipartBody.Builder builder = new MultipartBody.Builder();


        // FORM sets the multipart/form-data content type; without it OkHttp's builder defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        // The part is sent under the form field "file" with the fixed file name icon.jpg, whatever
        // the name of over is, and with the image/png media type.
        builder.addFormDataPart("file", "icon.jpg", RequestBody.create(MediaType.parse("image/png"), over));


        Api.observable(Api.getService(ApiService.class).upLoadImage(builder.build()))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {

                    @Override
                    protected void _onSuccess(String data, String msg) {
                        // The String data from the reply is handed unchanged to
                        // returnUpLoadImageStatus; errors only toast the message.
                        mContract.returnUpLoadImageStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, String data) {
                        SuperToast.showShortMessage(message);

                    }


                });
    }




    /**
     * 更改用户信息
     */
    public void updateUserInfo(Map<String, String> param) {
        Api.observable(Api.getService(ApiService.class).updateUserInfo(param))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnUpdataUserInfoStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // ERROR_NULL reaches the view as a success carrying a new NullBean, so
                        // returnUpdataUserInfoStatus cannot tell it from a real success; other
                        // errors only show a toast.
                        if(type.equals(ErrorType.ERROR_NULL)){
                            mContract.returnUpdataUserInfoStatus(new NullBean());
                        }else{
                            SuperToast.showShortMessage(message);
                        }

                    }


                });
    }
    /**
     * Same flow as updateUserInfo but calls the updateUser request. Both methods report to
     * returnUpdataUserInfoStatus, so the view cannot tell from the callback which of the two
     * finished.
     */
    public void updateUser(Map<String, String> param) {
        Api.observable(Api.getService(ApiService.class).updateUser(param))
                .presenter(this)//自动管理本次请求的生命周期
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnUpdataUserInfoStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // As in updateUserInfo, ERROR_NULL counts as success with a new NullBean.
                        // Any other error only shows the server message.
                        if(type.equals(ErrorType.ERROR_NULL)){
                            mContract.returnUpdataUserInfoStatus(new NullBean());
                        }else{
                            SuperToast.showShortMessage(message);
                        }

                    }


                });
    }

    /**
     * Loads the notification types for the token and passes the list to
     * returnNotificationTypeList. The error callback is empty, so on failure the view gets no call
     * and no toast is shown.
     */
    public void getNotificationTypeList(String token) {
        Api.observable(Api.getService(ApiService.class).getNotificationTypeList(token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)//模式
                .showLoading(true)
                .doRequest(new RxSubscriber<List<NotificationType>, BaseBean<List<NotificationType> >>() {

                    @Override
                    protected void _onSuccess(List<NotificationType> data, String msg) {
                        mContract.returnNotificationTypeList(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, List<NotificationType> data) {

                    }


                });}
}
