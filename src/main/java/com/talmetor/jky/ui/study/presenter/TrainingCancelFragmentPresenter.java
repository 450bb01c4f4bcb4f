/*
 * Loads one page of course records through ApiService.queryCourseRecord and passes the resulting
 * PageInfo to the view contract. The request is attached to this presenter, runs in single request
 * mode and shows the loading indicator. A failed request only shows the server message as a short
 * toast.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.TrainingCancelFragmentContract;

/**
 * Holds no state of its own; mContract from BasePresenter is the only target of results.
 */
public class TrainingCancelFragmentPresenter extends BasePresenter<TrainingCancelFragmentContract> {


    /**
     * 查询学生课表
     *
     * @param pageNum
     * @param pageSize
     * @param schoolId
     * @param courseStatus
     * @param studentId
     * @param isEvaluated
     */
    public void queryCourseRecord(String pageNum, String pageSize, String schoolId, String courseStatus, String studentId, String isEvaluated) {
        // All six arguments are strings passed in the order received, so swapping studentId and
        // isEvaluated would still compile.
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(pageNum, pageSize, schoolId, courseStatus, studentId, isEvaluated))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<CourseRecord> courseRecordPageInfo, String msg) {
                        // The whole PageInfo is forwarded unchanged, so the view handles the page
                        // number, merging and any empty page.
                        mContract.returnQueryCourseRecord(courseRecordPageInfo);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, PageInfo<CourseRecord> data) {
                        // The contract is not called here, so the view gets no signal that the
                        // load failed and keeps what it already shows.
                        SuperToast.showShortMessage(msg);
                    }
                });
    }


}
