/*
 * Loads a student's course entries and confirms chosen ones, reporting both outcomes to the view.
 * Both calls are tied to this presenter and use SINGLE mode with loading shown. The query reports
 * back on success and on failure, with null on failure. The confirm call reports success, and also
 * ERROR_NULL, as done.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SettingCourseOriginalBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.ConfirmationServiceContentActivityContract;

import java.util.List;

public class ConfirmationServiceContentActivityPresenter extends BasePresenter<ConfirmationServiceContentActivityContract> {
    /**
     * Loads the student's courses.
     */
    public void queryStudentCourse(String token, String userId, String courseId, String licenseType, String courseSubject) {
        // All five filters are Strings forwarded in order, with no checks here.
        Api.observable(Api.getService(ApiService.class).queryStudentCourse(token, userId, courseId, licenseType, courseSubject))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SettingCourseOriginalBean>, BaseBean<List<SettingCourseOriginalBean>>>() {

                    @Override
                    protected void _onSuccess(List<SettingCourseOriginalBean> originalBeanList, String msg) {
                        mContract.returnQueryStudent(originalBeanList);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, List<SettingCourseOriginalBean> originalBeanList) {
                        // null goes to the view before the toast, so returnQueryStudent must
                        // accept null as well as a list.
                        mContract.returnQueryStudent(null);
                        SuperToast.showShortMessage(errorMsg);

                    }
                });
    }

    public void confirmStudentCourse(String token, String ids, String courseId) {
        // ids is a single String, so the caller must already have joined several selected entries
        // in the form the service reads.
        Api.observable(Api.getService(ApiService.class).confirmStudentCourse(token, ids, courseId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // The server's message is toasted on success too, before the view is told.
                        SuperToast.showShortMessage(msg);
                        mContract.returnConfirmStudentCourse(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, NullBean nullBean) {
                        SuperToast.showShortMessage(errorMsg);
                        // The error text is always toasted. ERROR_NULL then also counts as success
                        // and gives the view a new NullBean.
                        if (error.equals(ErrorType.ERROR_NULL))
                            mContract.returnConfirmStudentCourse(new NullBean());
                    }
                });
    }
}
