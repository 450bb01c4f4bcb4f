/*
 * Presenter for the screen where users post answers and questions. It uploads a picture as a
 * multipart form, sends an answer or a question, and loads dictionary entries of one fixed type.
 * Every request goes through the same Api chain: it shows loading, uses SINGLE request mode and is
 * bound to this presenter. Results go back to the view through mContract. Both upload methods
 * report through returnUpLoadImageStatus, which receives the server's data on success or a fixed
 * status string otherwise, so the view has to tell these values apart.
 */
package com.talmetor.jky.ui.question.presenter;

import android.util.Log;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.question.contract.AnswersActivityContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AnswersActivityPresenter extends BasePresenter<AnswersActivityContract> {
    /**
     * 上传图片
     */
    @Deprecated
    public void upFileToNet(String icon, String imageDirectory) {
        // The path is joined by plain concatenation, so icon must end with a separator:
        // "/sdcard/pics/" plus "a.png" gives "/sdcard/pics/a.png", but "/sdcard/pics" gives
        // "/sdcard/picsa.png".
        String path = icon + imageDirectory;
        File fileURL = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The form part is named "file" and uses imageDirectory as the uploaded file name. The
        // declared content type is image/png whatever the file holds.
        builder.addFormDataPart("file", imageDirectory,
                RequestBody.create(MediaType.parse("image/png"), fileURL));
        Api.observable(Api.getService(ApiService.class).upLoadImage(builder.build()))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String data, String message) {
                        // The string the server returns is passed straight to the view, with no
                        // checks.
                        mContract.returnUpLoadImageStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, String data) {
                        // This overload shows the server's message as a toast and then reports
                        // "失败". The view gets that value through the same callback it uses for
                        // success.
                        SuperToast.showShortMessage(message);
                        mContract.returnUpLoadImageStatus("失败");
                    }
                });
    }
    public void upFileToNet(File fileURL) {
        // Connectivity is checked first. When offline, no request is built and the else branch
        // reports the state instead.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The uploaded file name is always "icon.jpg", whatever file is passed in.
            builder.addFormDataPart("file", "icon.jpg",
                    RequestBody.create(MediaType.parse("image/png"), fileURL));
            Api.observable(Api.getService(ApiService.class).upLoadImage(builder.build()))
                    .presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                        @Override
                        protected void _onSuccess(String data, String message) {
                            mContract.returnUpLoadImageStatus(data);
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int code, String message, String data) {
                            // Errors here are only logged, with the code appended straight after
                            // the message: "timeout" and 500 log as "timeout500". Unlike the other
                            // overload, no toast is shown.
                            Log.e("_onError: ", message + code);
                            mContract.returnUpLoadImageStatus("失败");
                        }
                    });

        } else {
            SuperToast.showShortMessage("当前无网络，请检查您的网络");
            // This gives the view a third possible status, alongside the server data and "失败".
            mContract.returnUpLoadImageStatus("无网络");
        }
    }

    /**
     * 发布回答
     */
    public void addAnswers(String token, String questionId, String content, String picture) {
        // All four arguments are passed to the service unchanged. Unlike upFileToNet(File), this
        // method does no connectivity check first.
        Api.observable(Api.getService(ApiService.class)
                .answerQuestion(token, questionId, content, picture))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        SuperToast.showShortMessage("发布成功");
                        mContract.returnAddAnswers();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                        // An ERROR_NULL error is handled exactly like success, with the same toast
                        // and returnAddAnswers call. Any other error goes to showErrorTip with its
                        // real code.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("发布成功");
                            mContract.returnAddAnswers();
                        } else {
                            mContract.showErrorTip(errorType, code, message);
                        }
                    }
                });
    }
    /**
     * 发布问题
     */
    public void addQuestion(String token, String title, String moduleId, String moduleName, String description, String picture) {
        // This follows the same flow as addAnswers, including the ERROR_NULL rule. Success calls
        // returnAddAnswers too, so the view uses one callback for both a posted answer and a
        // posted question.
        Api.observable(Api.getService(ApiService.class)
                .saveQuestioin(token, title, moduleId, moduleName, description, picture))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        SuperToast.showShortMessage("发布成功");
                        mContract.returnAddAnswers();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("发布成功");
                            mContract.returnAddAnswers();
                        } else {
                            mContract.showErrorTip(errorType, code, message);
                        }
                    }
                });
    }

    /**
     * 查询字典
     **/
    public void getDictionaryByType() {
        // The dictionary type code is fixed as "WTLX". The list that comes back is handed to the
        // view as it is.
        Api.observable(Api.getService(ApiService.class).getDictionaryByType("WTLX"))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SystemDictionary>, BaseBean<List<SystemDictionary>>>() {
                    @Override
                    protected void _onSuccess(List<SystemDictionary> data, String message) {
                        mContract.returnDictionaryDetailsByCode(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<SystemDictionary> data) {
                        // On error only a toast is shown. returnDictionaryDetailsByCode is never
                        // called, so a view waiting for the list gets no callback.
                        SuperToast.showShortMessage(message);
                    }
                });
    }
}
