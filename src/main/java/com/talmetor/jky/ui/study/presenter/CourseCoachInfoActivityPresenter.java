/*
 * Submits a course booking, or its group form, to the service and reports the outcome to the view.
 * Both forms share the same chain: this presenter, SINGLE mode, loading shown, and the same two
 * view callbacks. Success hands the server's Integer to returnAddCourse. Failure hands errorMsg to
 * rerurnAddCourseFailReason instead of toasting, so the view decides how to show it.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CourseCoachInfoActivityContract;

public class CourseCoachInfoActivityPresenter extends BasePresenter<CourseCoachInfoActivityContract> {

    public void addCourse(String studentId, String coachId, String coachName, String courseSubject, String licenseType,
                          String trainCode, String schoolId, String trainDate, String trainInformation,
                          String licenseNumber) {
        // The ten values are passed by position and are all Strings. Swapping two of them, such as
        // trainDate and trainInformation, still compiles and reaches the server unnoticed.
        Api.observable(Api.getService(ApiService.class).addCourse(studentId, coachId, coachName, courseSubject, licenseType, trainCode, schoolId, trainDate, trainInformation, licenseNumber))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<Integer, BaseBean<Integer>>() {

                    @Override
                    protected void _onSuccess(Integer integer, String msg) {
                        // The Integer from the response goes to the view with no check or
                        // conversion.
                        mContract.returnAddCourse(integer);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, Integer integer) {
                        // There is no toast here. The message goes to the view, and every error
                        // type, ERROR_NULL included, lands in this same callback.
                        mContract.rerurnAddCourseFailReason(errorMsg);
                    }
                });
    }

    /**
     * This overload differs only by trainGroup after licenseNumber, and it calls addCourseGroup
     * instead. Both forms take only Strings, so the argument count alone decides which endpoint is
     * used.
     */
    public void addCourse(String studentId,
                          String coachId,
                          String coachName,
                          String courseSubject,
                          String licenseType,
                          String trainCode,
                          String schoolId,
                          String trainDate,
                          String trainInformation,
                          String licenseNumber,
                          String trainGroup) {
        // trainGroup is sent last, after licenseNumber, keeping the same order as the ten-argument
        // form.
        Api.observable(Api.getService(ApiService.class).addCourseGroup(studentId, coachId, coachName, courseSubject, licenseType,
                trainCode, schoolId, trainDate, trainInformation, licenseNumber, trainGroup))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<Integer, BaseBean<Integer>>() {

                    @Override
                    protected void _onSuccess(Integer integer, String msg) {
                        mContract.returnAddCourse(integer);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, Integer integer) {
                        // Failures match the other overload, so a view that handles both forms
                        // sees one success callback and one failure callback whichever endpoint
                        // ran.
                        mContract.rerurnAddCourseFailReason(errorMsg);
                    }
                });
    }
}
