/*
 * Pages the time slots of a school and submits a student's chosen dates, times, coaches and
 * subjects, reporting both through the SchoolTimeContract in mContract. queryTimeSlot passes a
 * PageInfo of TimeSlot to returnQueryTimeSlot. studentHopeUpdate matches the
 * SchoolTimeChoicePresenter method. On success it shows the server message and then calls
 * returnStudentHopeUpdate. On failure it shows the error message, and for ERROR_NULL it also makes
 * that same callback.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.TimeSlot;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.SchoolTimeContract;

/**
 * 关于 SchoolTimePresenter 类 作用：选择学校时间段
 */
public class SchoolTimePresenter extends BasePresenter<SchoolTimeContract> {

    //根据时间和地区查询学车道
    public void queryTimeSlot(String pageNum, String pageSize, String schoolId) {
        // The paging values and the school id are passed as strings, neither checked nor
        // converted here.
        Api.observable(Api.getService(ApiService.class).queryTimeSlot(pageNum, pageSize, schoolId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<TimeSlot>, BaseBean<PageInfo<TimeSlot>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<TimeSlot> timeSlotPageInfo, String msg) {
                        // The PageInfo is handed over unchanged, and which page it holds follows
                        // from the pageNum and pageSize strings that were sent.
                        mContract.returnQueryTimeSlot(timeSlotPageInfo);
                    }

                    // Failures show a toast; there is no view callback.
                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, PageInfo<TimeSlot> timeSlotPageInfo) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    //添加意向学校
    public void studentHopeUpdate(String studentId, String dates, String times, String coachs, String subjects) {
        // This calls the same ApiService.studentHopeUpdate as SchoolTimeChoicePresenter. Both
        // presenters end in returnStudentHopeUpdate.
        Api.observable(Api.getService(ApiService.class).studentHopeUpdate(studentId, dates, times, coachs, subjects))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // returnStudentHopeUpdate takes no argument, so the NullBean is dropped
                        // and the view sees a success and the ERROR_NULL case the same way.
                        SuperToast.showShortMessage(msg);
                        mContract.returnStudentHopeUpdate();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // The toast runs before the type check, so an ERROR_NULL failure both
                        // shows errorMsg and is then treated as a success.
                        SuperToast.showShortMessage(errorMsg);
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            //如果是空则按成功处理
                            mContract.returnStudentHopeUpdate();
                        }
                    }
                });
    }
}
