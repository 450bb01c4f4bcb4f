/*
 * Loads a page of course records through ApiService.queryCourseRecord and hands the PageInfo to
 * returnQueryCourseRecord. The request is attached to this presenter, runs in single request mode
 * and shows the loading indicator.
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
import com.talmetor.jky.ui.study.contract.TrainingEvaluateFragmentContract;

public class TrainingEvaluateFragmentPresenter extends BasePresenter<TrainingEvaluateFragmentContract> {


    /**
     * courseStatus and isEvaluated are passed through untouched, so the caller chooses which
     * records this screen gets. All six values are strings in the order the service call takes
     * them.
     */
    public void queryCourseRecord(String pageNum, String pageSize, String schoolId, String courseStatus, String studentId, String isEvaluated) {
        Api.observable(Api.getService(ApiService.class).queryCourseRecord(pageNum, pageSize, schoolId, courseStatus, studentId, isEvaluated))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<CourseRecord>, BaseBean<PageInfo<CourseRecord>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<CourseRecord> courseRecordPageInfo, String msg) {
                        // The page is forwarded without checks; an empty page is the view's to
                        // handle.
                        mContract.returnQueryCourseRecord(courseRecordPageInfo);
                    }

                    // Errors only show their message, with no contract call.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, PageInfo<CourseRecord> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }
}
