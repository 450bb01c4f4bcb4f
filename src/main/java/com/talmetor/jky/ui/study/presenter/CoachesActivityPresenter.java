/*
 * Runs three independent requests for a coach list screen. One is a paged staff query by school,
 * one fetches coaches under a token, and one updates a student's dates, times, coaches and
 * subjects. Each builds its call from ApiService, binds it to this presenter, uses SINGLE mode
 * with loading shown, and reports success to its own mContract method. Failures show errorMsg as a
 * toast. The update alone also reports ERROR_NULL as done.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CoachesActivityContract;

import java.util.List;

/**
 * Presenter for the coach list. It handles paged listing, the coaches that can be booked, and
 * saving the student's preferred choice.
 */
public class CoachesActivityPresenter extends BasePresenter<CoachesActivityContract> {
    public void schoolEmployeeInfo(String schoolId, String pageNo, String pageSize) {
        // pageNo and pageSize are Strings passed through unparsed. Any paging work, such as asking
        // for page 2 with size 10, is left to the caller and the server.
        Api.observable(Api.getService(ApiService.class).schoolEmployeeInfo(schoolId, pageNo, pageSize))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<SchoolEmployeeInfo>, BaseBean<PageInfo<SchoolEmployeeInfo>>>() {

                    @Override
                    protected void _onSuccess(PageInfo<SchoolEmployeeInfo> infoPageInfo, String msg) {
                        // The whole PageInfo goes to the view, not just its items.
                        mContract.returnSchoolEmployeeInfo(infoPageInfo);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, PageInfo<SchoolEmployeeInfo> infoPageInfo) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    /**
     * Lists the coaches the server returns. Errors are toasted only.
     */
    public void queryCoachCanOrderCourse(String token) {
        Api.observable(Api.getService(ApiService.class).queryCoachCanOrderCourse(token))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SchoolEmployeeInfo>, BaseBean<List<SchoolEmployeeInfo>>>() {

                    @Override
                    protected void _onSuccess(List<SchoolEmployeeInfo> schoolEmployeeInfoList, String msg) {
                        mContract.returnQueryCoachCanOrderCourse(schoolEmployeeInfoList);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, List<SchoolEmployeeInfo> schoolEmployeeInfoList) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    public void studentHopeUpdate(String studentId, String dates, String times, String coachs, String subjects) {
        // dates, times, coachs and subjects are single Strings. Any list the caller holds must
        // already be joined into the form the service reads.
        Api.observable(Api.getService(ApiService.class).studentHopeUpdate(studentId, dates, times,
                coachs, subjects))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // returnStudentHopeUpdate takes no argument, so the NullBean payload is
                        // not used.
                        mContract.returnStudentHopeUpdate();
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, NullBean nullBean) {
                        SuperToast.showShortMessage(errorMsg);
                        // The toast shows first for every error. After it, ERROR_NULL alone also
                        // calls returnStudentHopeUpdate, so in that case the user sees the message
                        // and the view still proceeds as on success.
                        if (error.equals(ErrorType.ERROR_NULL))
                            mContract.returnStudentHopeUpdate();
                    }
                });
    }
}
