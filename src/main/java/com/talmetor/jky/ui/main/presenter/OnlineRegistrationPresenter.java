/*
 * Supports online sign-up: uploading an image as a multipart form, submitting the student's
 * registration, and loading dictionary entries. Each call sends one request with a loading
 * indicator and reports to OnlineRegistrationContract. Upload and sign-up errors show a toast,
 * while dictionary errors are ignored.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.OnlineRegistrationContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OnlineRegistrationPresenter extends BasePresenter<OnlineRegistrationContract> {

    public void upFileToNet(String path, String imagePath) {
        // The path is built by plain concatenation, so path must end with a separator. "/pics/" +
        // "a.png" gives "/pics/a.png", while "/pics" + "a.png" gives "/picsa.png".
        String path2 = path + imagePath;
        File file = new File(path2);
        MultipartBody.Builder params = new MultipartBody.Builder();
        params.setType(MultipartBody.FORM);
        // The part is labelled image/png whatever the file's real format. OkHttp reads the file
        // when the body is written, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form field is named "file" and uses imagePath as its filename, so a nested value
        // like "a/b.png" becomes the uploaded filename as it is.
        params.addFormDataPart("file", imagePath, requestBody);

        Api.observable(Api.getService(ApiService.class).upLoadImage(params.build()))
                .presenter(OnlineRegistrationPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String response, String message) {
                        // The server's String result, not a parsed object, is handed to the view.
                        mContract.returnUpLoadImageStatus(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, String data) {
                        SuperToast.showShortMessage(message);
                    }
                });
    }

    /**
     * Same upload as the two-argument version, but the caller supplies the File. The filename is
     * fixed as "icon.jpg" while the content type stays image/png.
     */
    public void upFileToNet(File file) {
        MultipartBody.Builder params = new MultipartBody.Builder();
        params.setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        params.addFormDataPart("file", "icon.jpg", requestBody);

        Api.observable(Api.getService(ApiService.class).upLoadImage(params.build()))
                .presenter(OnlineRegistrationPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String response, String message) {
                        mContract.returnUpLoadImageStatus(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, String data) {
                        SuperToast.showShortMessage(message);
                    }
                });
    }

    /**
     * 学员通过学员自定义注册信息
     */
    public void customerSignUp(String licenseTypeId, String schoolId, String customerId,
                               String isPriority, String realName, String idNumber,
                               String idFront, String idBack, String portrait,
                               String customerType, String priceType, String verifyCode,
                               String mobile, String stuNumber, String stuPwd,
                               String registerDate, String driverType) {
        // All seventeen strings are passed by position in declaration order. Swapping two of them
        // still compiles but sends each value in the other's field.
        Api.observable(Api.getService(ApiService.class).customerSignUp(
                        licenseTypeId, schoolId, customerId, isPriority, realName,
                        idNumber, idFront, idBack, portrait, customerType, priceType,
                        verifyCode, mobile, stuNumber, stuPwd, registerDate,
                        driverType))
                .presenter(OnlineRegistrationPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean response, String message) {
                        // The view receives the server message, not the empty NullBean payload.
                        mContract.returnSignUpResult(message);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                        // An ERROR_NULL result counts as success, and the contract gets the same
                        // message callback as on success. Other errors only show a toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnSignUpResult(message);
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }

    /**
     * 根据字典查询对应的详情
     */
    public void getDictionaryByType(String code, boolean showPw) {
        // showPw is not sent to the server. The subscriber captures it and hands it back unchanged
        // with the list.
        Api.observable(Api.getService(ApiService.class).getDictionaryByType(code))
                .presenter(OnlineRegistrationPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<SystemDictionary>, BaseBean<List<SystemDictionary>>>() {
                    @Override
                    protected void _onSuccess(List<SystemDictionary> response, String message) {
                        mContract.returnDictionaryDetailsByCode(response, showPw);
                    }

                    // Failures are ignored, so returnDictionaryDetailsByCode is never called with
                    // an error.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<SystemDictionary> data) {

                    }
                });
    }
}
