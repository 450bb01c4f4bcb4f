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
import com.talmetor.jky.ui.study.contract.TrainingCompleteFragmentContract;

/**
 * Same query as the cancelled tab. Which records come back depends only on the courseStatus and
 * isEvaluated the caller passes.
 */
public class TrainingCompleteFragmentPresenter extends BasePresenter<TrainingCompleteFragmentContract> {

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
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(pageNum, pageSize, schoolId, courseStatus, studentId, isEvaluated))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<CourseRecord> courseRecordPageInfo, String msg) {
                        mContract.returnQueryCourseRecord(courseRecordPageInfo);
                    }

                    // Errors only show their message; a failed load leaves the view unchanged.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, PageInfo<CourseRecord> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

}
