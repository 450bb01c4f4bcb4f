/*
 * Presenter for choosing study subjects. It loads the student's course subjects and saves the
 * student's preferences through two independent requests, each reporting to the SubjectContract
 * view. The save path has an extra rule: a failure of type ERROR_NULL is reported to the view the
 * same way as a success.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseSubject;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.SubjectContract;

import java.util.List;

public class SubjectPresenter extends BasePresenter<SubjectContract> {

    /**
     * Loads the course subjects for token. The list goes to returnStudentCourseSubject, while a
     * failure only shows msg.
     */
    public void getStudentCourseSubject(String token) {
        Api.observable(Api.getService(ApiService.class).getStudentCourseSubject(token
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<CourseSubject>, BaseBean<List<CourseSubject>>>() {
            @Override
            protected void _onSuccess(List<CourseSubject> list, String msg) {
                mContract.returnStudentCourseSubject(list);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<CourseSubject> courseSubjects) {
                SuperToast.showShortMessage(msg);

            }
        });
    }


    /**
     * The five strings are passed through unchanged in this order. The success callback to the
     * view carries no data.
     */
    public void studentHopeUpdate(String studentId,String dates,String times,String coachs,String subjects){
        Api.observable(Api.getService(ApiService.class).studentHopeUpdate(
                studentId,
                dates,
                times,
                coachs,
                subjects
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean nullBean, String msg) {
                mContract.returnStudentHopeUpdate();
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, NullBean nullBean) {
                SuperToast.showShortMessage(msg);
                // After the toast, an ERROR_NULL failure still triggers returnStudentHopeUpdate,
                // as on success. Every other error type leaves the view uncalled.
                if(errorType.equals(ErrorType.ERROR_NULL)){
                    mContract.returnStudentHopeUpdate();
                }
            }
        });
    }
}
