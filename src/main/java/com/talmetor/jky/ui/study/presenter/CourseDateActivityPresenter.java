/*
 * Loads a student's course records for one date and cancels a record by id, telling the view about
 * each outcome. Both calls use this presenter, SINGLE mode and loading shown. The cancel path
 * carries the record's list position through the async call and returns it with the result.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CourseDateActivityContract;

import java.util.List;

public class CourseDateActivityPresenter extends BasePresenter<CourseDateActivityContract> {

    public void queryStudentCourseByDate(String studentId, String currDate) {
        // currDate goes as a String in whatever format the caller built. No date parsing happens
        // here.
        Api.observable(Api.getService(ApiService.class).queryStudentCourseByDate(studentId, currDate))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CourseRecord>, BaseBean<List<CourseRecord>>>() {


                    @Override
                    protected void _onSuccess(List<CourseRecord> courseRecords, String msg) {
                        mContract.returnStudentCourseByDate(courseRecords);
                    }

                    // Errors are dropped, so when the query fails the view gets no records and no
                    // message.
                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, List<CourseRecord> courseRecords) {

                    }
                });
    }

    public void cancelCourse(String id,int position) {
        // position is never sent to the server. The callbacks capture it and hand it back, so
        // cancelling the record at position 3 yields returnCancelCourseResult(..., 3).
        Api.observable(Api.getService(ApiService.class).cancelCourse(id))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {


                    @Override
                    protected void _onSuccess(NullBean courseRecords, String msg) {
                        mContract.returnCancelCourseResult(courseRecords,position);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, NullBean courseRecords) {
                        // ERROR_NULL counts as success without a toast and gives a fresh NullBean
                        // with the same position. Any other error only toasts errorMsg and does
                        // not tell the view.
                        if (error.equals(ErrorType.ERROR_NULL))
                            mContract.returnCancelCourseResult(new NullBean(),position);
                        else SuperToast.showShortMessage(errorMsg);
                    }
                });
    }
}
