/*
 * Presenter for a training-record list. It loads one page of course records per call and passes it
 * to the TrainingAbsentFragmentContract view. It keeps no paging state itself, so the caller
 * decides which page and size to ask for on each call.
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
import com.talmetor.jky.ui.study.contract.TrainingAbsentFragmentContract;

public class TrainingAbsentFragmentPresenter extends BasePresenter<TrainingAbsentFragmentContract> {
    /**
     * Paging values go to the server as strings, unchanged. The whole PageInfo reaches the view.
     * Failures only show their message, with no contract call.
     */
    public void queryCourseRecord(String pageNum, String pageSize, String schoolId, String courseStatus, String studentId, String isEvaluated) {
        // The six strings reach queryCourseRecord in the order they are received, so callers must
        // keep that order. Any filter they leave unset is sent exactly as given.
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(
                pageNum,pageSize,schoolId,courseStatus,studentId,isEvaluated
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
            @Override
            protected void _onSuccess(PageInfo<CourseRecord> courseRecordPageInfo, String msg) {
                // The PageInfo is passed on as one object with no null check here, and the view
                // reads the records and any paging data from it.
                mContract.returnQueryCourseRecord(courseRecordPageInfo);

            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, PageInfo<CourseRecord> courseRecordPageInfo) {
                SuperToast.showShortMessage(msg);
            }
        });
    }
}
