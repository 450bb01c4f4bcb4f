/*
 * Presenter for the class booking fragment. Both methods send one ApiService request through the
 * shared Api builder in single request mode with loading shown. On success they pass the decoded
 * body to the matching contract callback. On failure they show only the server message as a toast,
 * so the view gets no callback.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.AboutClassFragmentContract;

import java.util.List;

public class AboutClassFragmentPresenter extends BasePresenter<AboutClassFragmentContract> {

    /**
     * The student id is taken from the caller here, not from stored preferences.
     */
    public void studentHopeFindById(String studentId) {
        Api.observable(Api.getService(ApiService.class).studentHopeFindById(studentId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<StudentHope, BaseBean<StudentHope>>() {
                    @Override
                    protected void _onSuccess(StudentHope studentHope, String msg) {
                        mContract.returnStudentHopeFindById(studentHope);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, StudentHope result) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * Sends the token and the five filter strings to the service in the same order, and returns
     * the decoded course list through returnEffectiveCourse.
     */
    public void queryEffectiveCourse(String token, String weekDays, String coachIds, String courseSubject, String trainCode, String studentHopeTimeAreas) {
        Api.observable(Api.getService(ApiService.class).queryEffectiveCourse(token,weekDays,coachIds,courseSubject,trainCode,studentHopeTimeAreas)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<CourseRecord>, BaseBean<List<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(List<CourseRecord> courseRecords, String msg) {
                        mContract.returnEffectiveCourse(courseRecords);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<CourseRecord> result) {
                        // The result argument is ignored here; only msg reaches the user.
                        SuperToast.showShortMessage(msg);
                    }
                });
    }
}
