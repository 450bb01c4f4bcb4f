/*
 * Backs the ask-a-question screen with three independent network calls: an image upload, a fetch
 * of the community modules, and the submission of a new question. Each call goes through the Api
 * chain with this presenter attached and the loading indicator on. Each result goes back to the
 * view through mContract, and the presenter keeps no state of its own between calls.
 */
package com.talmetor.jky.ui.community.presenter;

import android.util.Log;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.UploadImageBean;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.community.contract.CommunityAskActivityContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>
 * 我要提问 页面
 */
public class CommunityAskActivityPresenter extends BasePresenter<CommunityAskActivityContract> {


    /*****************************************
     * 请求上传文件的接口
     *****************************************/
    public void upFileToNet(File file) {
        // The connection check comes first, so with no network nothing is built or sent and the
        // view gets the "无网络" marker straight away.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            // The file travels as a multipart form with a single part named "file"; the part's
            // file name and content type are fixed here, whatever the file actually holds.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", "icon.jpg", body);

            Api.observable(Api.getService(ApiService.class).uploadAndCompressImage(builder.build()))
                    .presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<UploadImageBean, BaseBean<UploadImageBean>>() {
                        @Override
                        protected void _onSuccess(UploadImageBean data, String msg) {
                            // Success hands the view both URLs the server returned, the original
                            // one first and the compressed one second.
                            mContract.returnUpLoadImageStatus(data.getOriginalUrl(), data.getConstringentUrl());
                        }

                        @Override
                        protected void _onError(ErrorType error, int code, String msg, UploadImageBean data) {
                            Log.e("_onError: ", msg + code);
                            // Failure reuses the success callback: the first argument carries the
                            // marker "失败" instead of a URL and the second is empty, so the view
                            // has to tell a URL from a marker by its value.
                            mContract.returnUpLoadImageStatus("失败", "");
                        }
                    });
        } else {
            SuperToast.showShortMessage("当前无网络，请检查您的网络");
            mContract.returnUpLoadImageStatus("无网络", "");
        }

    }
    /*****************************************
     * 发 表 页 面
     *****************************************/
    public void queryCommunityModule() {
        // This is the same module query the community home page makes, but here an error only
        // shows a toast and the view gets no callback at all.
        Api.observable(Api.getService(ApiService.class).queryCommunityModule())
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CommunityMoudlesBean>, BaseBean<List<CommunityMoudlesBean>>>() {
                    @Override
                    protected void _onSuccess(List<CommunityMoudlesBean> data, String msg) {
                        //请求成功
                        mContract.returnCommunityMoudlesBean(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, List<CommunityMoudlesBean> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /*****************************************
     * 发 表 新 提 问
     *****************************************/
    public void addCommunity(String accessToken, String cpId, String icon, String moduleId, String title, String isAnonymous) {
        // All six values, including the anonymity flag as a string, are passed through unchecked,
        // so unlike the detail page an empty access token is sent to the server as it is.
        Api.observable(Api.getService(ApiService.class).addCommunity(accessToken, cpId, icon, moduleId, title,isAnonymous))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        //请求成功
                        mContract.returnaddCommunity(data);
                    }

                    @Override
                    protected void _onError(ErrorType error, int code, String msg, NullBean data) {
                        // An ERROR_NULL result is treated as success: the view still gets
                        // returnaddCommunity, with a new NullBean in place of the missing data.
                        // Any other error only shows the server's message.
                        if (error.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnaddCommunity(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }
}
