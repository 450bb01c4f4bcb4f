/*
 * Presenter for the class booking screen. Most methods send one ApiService request in single
 * request mode with loading shown, hand the decoded body to a contract callback and show a toast
 * with the server message on error. addmultipleApp differs because it manages the loading view
 * itself and can report an error body back to the view. findById takes its product id from stored
 * preferences, while the other methods take their inputs as parameters.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.MultipleAppBean;
import com.talmetor.jky.beans.ProductBean;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.AboutClassContract;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AboutClassPresenter extends BasePresenter<AboutClassContract> {

    /**
     * Sends the school, student and product ids unchanged and passes the returned start and end
     * dates to returnAvaiableDateArea.
     */
    public void getAvaiableDateArea(String schoolId, String studentId, String productId) {
        Api.observable(Api.getService(ApiService.class).getAvaiableDateArea(schoolId,studentId,productId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<StartEndDate, BaseBean<StartEndDate>>() {
                    @Override
                    protected void _onSuccess(StartEndDate startEndDate, String msg) {
                        mContract.returnAvaiableDateArea(startEndDate);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, StartEndDate result) {
                        SuperToast.showShortMessage(msg);
                    }
                });

    }

    /**
     * Returns the schedule as a raw JsonObject, so the contract method has to read its fields
     * itself.
     */
    public void courseSchedulesByCoachDate(String token, String coachId, String startTime, String endTime) {
        Api.observable(Api.getService(ApiService.class).courseSchedulesByCoachDate(token, coachId, startTime, endTime)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<JsonObject, BaseBean<JsonObject>>() {
                    @Override
                    protected void _onSuccess(JsonObject jsonObject, String msg) {
                        mContract.returncourseSchedulesByCoachDate(jsonObject);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, JsonObject result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * Also returns a raw JsonObject, but through returnCourseSchedules4Calendar, so the view can
     * tell it apart from the per-coach result.
     */
    public void courseSchedules4Calendar(String token, String startTime, String endTime) {
        // The argument order is token, startTime, endTime. courseSchedulesByCoachDate takes the
        // same arguments with the coach id after the token.
        Api.observable(Api.getService(ApiService.class).CourseSchedules4Calendar(token, startTime, endTime)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<JsonObject, BaseBean<JsonObject>>() {
                    @Override
                    protected void _onSuccess(JsonObject jsonObject, String msg) {
                        mContract.returnCourseSchedules4Calendar(jsonObject);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, JsonObject result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * The caller builds the RequestBody, and it is sent unchanged. The reply is decoded as a list
     * of TimeSlotsExcelBean.
     */
    public void pickCourse(RequestBody body) {
        Api.observable(Api.getService(ApiService.class).pickCourse(body)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<TimeSlotsExcelBean>, BaseBean<List<TimeSlotsExcelBean>>>() {
                    @Override
                    protected void _onSuccess(List<TimeSlotsExcelBean> timeSlotsExcelBeen, String msg) {
                        mContract.returnPickCourse(timeSlotsExcelBeen);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<TimeSlotsExcelBean> result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }


    /**
     * Decodes the same employee list type as queryAvailableCoach but reports it through
     * returnCoachs, so the two results reach separate handlers.
     */
    public void querySchoolEmployeeInfo(String token, String groupId) {
        Api.observable(Api.getService(ApiService.class).querySchoolEmployeeInfo(token,groupId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<ArrayList<SchoolEmployeeInfo>, BaseBean<ArrayList<SchoolEmployeeInfo>>>() {
                    @Override
                    protected void _onSuccess(ArrayList<SchoolEmployeeInfo> schoolEmployeeInfos, String msg) {
                        mContract.returnCoachs(schoolEmployeeInfos);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, ArrayList<SchoolEmployeeInfo> result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }


    /**
     * Sends only the token and reports through returnAvailableCoachs.
     */
    public void queryAvailableCoach(String token) {
        Api.observable(Api.getService(ApiService.class).queryAvailableCoach(token)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<ArrayList<SchoolEmployeeInfo>, BaseBean<ArrayList<SchoolEmployeeInfo>>>() {
                    @Override
                    protected void _onSuccess(ArrayList<SchoolEmployeeInfo> schoolEmployeeInfos, String msg) {
                        mContract.returnAvailableCoachs(schoolEmployeeInfos);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, ArrayList<SchoolEmployeeInfo> result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * Runs with showLoading(false) and calls mActivity.dismissLoadingView() in both outcomes, so
     * any loading view opened before the call is closed here.
     */
    public void addmultipleApp(RequestBody body) {
        Api.observable(Api.getService(ApiService.class).addMultipleApp(body)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(false)
                .doRequest(new RxSubscriber<MultipleAppBean, BaseBean<MultipleAppBean>>() {
                    @Override
                    protected void _onSuccess(MultipleAppBean multipleAppBean, String msg) {
                        mActivity.dismissLoadingView();
                        // When the success body is null, the user sees only msg and the contract
                        // is not called.
                        if (multipleAppBean!=null) {
                            mContract.returnMultipleAppBean(multipleAppBean,msg);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, MultipleAppBean result) {
                        mActivity.dismissLoadingView();
                        // When a failed request still carries a body, it goes to the same callback
                        // as a success, together with the error message. When it carries none,
                        // only a toast is shown.
                        if (result!=null) {
                            mContract.returnMultipleAppBean(result,msg);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    public void findById() {
        // The product id is read at call time, so this uses whatever value is stored in
        // preferences when the request starts.
        String productId = SharePreferencesUtils.getString(CustomeString.PRODUCT_ID);
        Api.observable(Api.getService(ApiService.class).findById(productId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<ProductBean, BaseBean<ProductBean>>() {
                    @Override
                    protected void _onSuccess(ProductBean productBean, String msg) {
                        mContract.returnProductBean(productBean);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, ProductBean result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }
}
