/*
 * Serves two requests for the view. queryCourseRecord loads a page of course records and forwards
 * it to returnQueryCourseRecord. cancelCourse cancels one course by id and reports through
 * returnCancelCourseResult. Both run through Api.observable with this presenter attached, single
 * request mode and the loading indicator on.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.TrainingConfirmedFragmentContract;

public class TrainingConfirmedFragmentPresenter extends BasePresenter<TrainingConfirmedFragmentContract> {

    /**
     * Loads a page of course records. Errors only show their message.
     */
    public void queryCourseRecord(String pageNum, String pageSize, String schoolId, String courseStatus, String studentId, String isEvaluated) {
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(pageNum, pageSize, schoolId, courseStatus, studentId, isEvaluated))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<CourseRecord> courseRecordPageInfo, String msg) {
                        mContract.returnQueryCourseRecord(courseRecordPageInfo);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, PageInfo<CourseRecord> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }


    /**
     * index is never sent to the server; it is only returned unchanged next to the result.
     * Example: cancelCourse("c1", 3) reports back with index 3, either on success or on an
     * ERROR_NULL error.
     */
    public void cancelCourse(String courseId, int index) {
        Api.observable(Api.getService(ApiService.class).cancelCourse(courseId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        // The server message is shown on success too, before the view is notified.
                        SuperToast.showShortMessage(msg);
                        mContract.returnCancelCourseResult(data, index);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean data) {
                        // An ERROR_NULL error is treated like a success: the message is toasted,
                        // then the contract gets a new NullBean and the same index. Any other
                        // error type only toasts, and the view is not told.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage(msg);
                            mContract.returnCancelCourseResult(new NullBean(), index);
                        } else {
                            SuperToast.showShortMessage(msg);
                        }

                    }
                });
    }
}
