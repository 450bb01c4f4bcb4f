/*
 * Fetches course schedules for one coach and the dates that coach has open, then hands each result
 * to the view contract. Both methods build a call from ApiService, bind it to this presenter, use
 * RequestMode.SINGLE with loading shown, and run it through an RxSubscriber. Success goes to
 * mContract and failure only to a short toast, so the view is never called back on failure.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseSchedulesForCoachVO;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CoachCourseFragmentContract;

import java.util.List;

public class CoachCourseFragmentPresenter extends BasePresenter<CoachCourseFragmentContract> {
    /**
     * 选择教练查询课程
     *
     * @param token
     * @param coachId
     * @param trainDate
     * @param num
     */
    public void queryCourseByCoach(String token, String coachId, String trainDate, String num) {
        // Every argument, num included, is passed on as the String the caller gives. Nothing is
        // parsed or checked here, so formats must already match what the server expects.
        Api.observable(Api.getService(ApiService.class).queryCourseByCoach(token, coachId,trainDate, num))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<CourseSchedulesForCoachVO, BaseBean<CourseSchedulesForCoachVO>>() {

                    @Override
                    protected void _onSuccess(CourseSchedulesForCoachVO coachVO, String msg) {
                        // The view gets the schedule object as the subscriber decoded it. On
                        // failure it gets no call, so any reset of its state has to happen
                        // elsewhere.
                        mContract.returnCourseByCoach(coachVO);

                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, CourseSchedulesForCoachVO coachVO) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    /**
     * The service call always gets a fixed "0" as its last argument.
     */
    public void getAvaiableDateAreaByCoach(String schoolId, String studentId,String coachId, String productId) {
        // On success the date list goes straight to returnAvaiableDateAreaByCoach. A failure only
        // toasts errorMsg.
        Api.observable(Api.getService(ApiService.class).getAvaiableDateAreaByCoach(schoolId, studentId,coachId, productId,"0"))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<String>, BaseBean<List<String>>>() {

                    @Override
                    protected void _onSuccess(List<String> coachVO, String msg) {
                        mContract.returnAvaiableDateAreaByCoach(coachVO);

                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, List<String> coachVO) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }
}
