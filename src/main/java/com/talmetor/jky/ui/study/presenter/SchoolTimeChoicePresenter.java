/*
 * Loads the start and end times a school offers and submits a student's chosen dates, times,
 * coaches and subjects, reporting both to the SchoolTimeChoiceContract in mContract. The time
 * query passes a StartEndTime to returnQueryTimeAreaSchool and shows the message for any failure.
 * The submission calls returnStudentHopeUpdate, which takes no argument, on success and on an
 * ERROR_NULL failure alike.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.StartEndTime;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.SchoolTimeChoiceContract;

/**
 * 关于 SchoolTimeChoicePresenter 类 作用：选择学校任意时间段
 */
public class SchoolTimeChoicePresenter extends BasePresenter<SchoolTimeChoiceContract> {

    //获取任意时间段内可以选择的时间
    public void queryTimeAreaSchool(String token, String schoolId) {
        // token and schoolId are forwarded in that order, and the StartEndTime bean is passed on
        // as received.
        Api.observable(Api.getService(ApiService.class).queryTimeAreaSchool(token, schoolId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<StartEndTime, BaseBean<StartEndTime>>() {
                    @Override
                    protected void _onSuccess(StartEndTime startEndTime, String msg) {
                        mContract.returnQueryTimeAreaSchool(startEndTime);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, StartEndTime startEndTime) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    //添加意向学校
    public void studentHopeUpdate(String studentId, String dates, String times, String coachs, String subjects) {
        // This has the same name and the same ApiService call as the SchoolTimePresenter method.
        Api.observable(Api.getService(ApiService.class).studentHopeUpdate(studentId, dates, times, coachs, subjects))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // The server's msg is shown, and then returnStudentHopeUpdate is called.
                        // The NullBean result is not passed on.
                        SuperToast.showShortMessage(msg);
                        mContract.returnStudentHopeUpdate();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // errorMsg is shown for every failure, ERROR_NULL included, before the
                        // ERROR_NULL check decides whether the view also gets
                        // returnStudentHopeUpdate.
                        SuperToast.showShortMessage(errorMsg);
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            //如果是空则按成功处理
                            mContract.returnStudentHopeUpdate();
                        }
                    }
                });
    }
}
