/*
 * Serves two requests for the view. getAllCourses loads a student's full course list in one
 * unpaged request and hands it to returnQueryCourseRecord. saveBusinessClassRecord submits ids
 * with a course status and reports completion through returnSaveBusinessClassStatus. Both run with
 * this presenter attached, single request mode and the loading indicator on.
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
import com.talmetor.jky.ui.study.contract.TrainingConfirmingFragmentContract;

import java.util.List;

public class TrainingConfirmingFragmentPresenter extends BasePresenter<TrainingConfirmingFragmentContract> {


    /**
     * 查询业务班报名课程信息
     *
     * @param studentId
     */
    public void getAllCourses(String studentId) {
        // The result is a plain List rather than PageInfo, so there are no page arguments and
        // everything comes back in one response.
        Api.observable(Api.getService(ApiService.class).getAllCourses(studentId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CourseRecord>, BaseBean<List<CourseRecord>>>() {

                    @Override
                    protected void _onSuccess(List<CourseRecord> datas, String msg) {
                        // The list is forwarded as received, without checks; the view handles an
                        // empty result.
                        mContract.returnQueryCourseRecord(datas);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, List<CourseRecord> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });

    }

    /**
     * 保存确认业务班 复训教育申请
     *
     * @param ids
     * @param courseStatus
     */
    public void saveBusinessClassRecord(String ids, String courseStatus) {
        // ids travels as one string, so the caller must join several ids before this call.
        Api.observable(Api.getService(ApiService.class).saveBusinessClassRecord(ids, courseStatus))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnSaveBusinessClassStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean data) {
                        // Neither success nor an ERROR_NULL error shows a toast. ERROR_NULL is
                        // passed on as a success with a new NullBean, and only other error types
                        // show the message.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnSaveBusinessClassStatus(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }




}
