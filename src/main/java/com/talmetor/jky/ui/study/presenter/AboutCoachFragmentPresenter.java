/*
 * Presenter for the coach booking fragment. Each of the three methods sends one ApiService request
 * in single request mode with loading shown, passes the decoded body to a contract callback and
 * shows the server message as a toast on error. The training ground and employee lists come back
 * wrapped in PageInfo and are handed over whole, so paging data reaches the view together with the
 * items.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.SchoolTrainingGround;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.AboutCoachFragmentContract;

public class AboutCoachFragmentPresenter extends BasePresenter<AboutCoachFragmentContract> {

    /**
     * Sends only the token and passes the PageInfo of training grounds to
     * returnSchoolTrainingGround.
     */
    public void schoolTrainingGround(String token) {
        Api.observable(Api.getService(ApiService.class).schoolTrainingGround(token)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<SchoolTrainingGround>, BaseBean<PageInfo<SchoolTrainingGround>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<SchoolTrainingGround> schoolTrainingGrounds, String msg) {
                        mContract.returnSchoolTrainingGround(schoolTrainingGrounds);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, PageInfo<SchoolTrainingGround> result) {
                        // Failure only shows msg; the view is not told, so it keeps whatever it
                        // showed before.
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * The training ground id and the date are sent as strings unchanged.
     */
    public void schoolEmployeeInfo(String token, String trainingGroundId, String trainDate) {
        Api.observable(Api.getService(ApiService.class).schoolEmployeeInfo(token, trainingGroundId, trainDate)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<SchoolEmployeeInfo>, BaseBean<PageInfo<SchoolEmployeeInfo>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<SchoolEmployeeInfo> schoolEmployeeInfoPageInfo, String msg) {
                        // The page object is passed on as received; any paging or empty-list
                        // handling is left to the contract.
                        mContract.returnSchoolEmployeeInfo(schoolEmployeeInfoPageInfo);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, PageInfo<SchoolEmployeeInfo> result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * Calls the same endpoint with the same arguments as AboutClassPresenter.getAvaiableDateArea.
     * Here the dates go to this fragment's contract.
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
                        // The result passed with the error is not used; only the message is shown.
                        SuperToast.showShortMessage(msg);
                    }
                });
    }
}
