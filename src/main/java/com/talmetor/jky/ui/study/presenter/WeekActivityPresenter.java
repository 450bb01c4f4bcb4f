/*
 * Sends a student's chosen dates, times, coaches and subjects to ApiService.studentHopeUpdate. It
 * tells the view through returnStudentHopeUpdate when the save is done; that callback carries no
 * data.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.WeekActivityContract;

public class WeekActivityPresenter extends BasePresenter<WeekActivityContract> {

    /**
     * 保存学员设置的值
     *
     * @param studentId
     * @param dates
     * @param times
     * @param coachs
     * @param subjects
     */
    public void studentHopeUpdate(String studentId, String dates, String times, String coachs, String subjects) {
        // Each preference list travels as a single string, so the caller sets its format.
        Api.observable(Api.getService(ApiService.class).studentHopeUpdate(studentId, dates, times, coachs, subjects))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {


                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        // Success shows no toast; the view is only notified.
                        mContract.returnStudentHopeUpdate();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String msg, NullBean data) {
                        SuperToast.showShortMessage(msg);
                        // Every error toasts first. An ERROR_NULL error then also counts as done,
                        // so the view gets the same returnStudentHopeUpdate call as on success.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnStudentHopeUpdate();
                        }
                    }
                });
    }


}
