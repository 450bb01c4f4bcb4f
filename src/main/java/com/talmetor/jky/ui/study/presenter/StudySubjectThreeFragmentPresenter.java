/*
 * Presenter for the subject-three study screen. It sends four separate server requests and hands
 * each decoded result to the contract view through a matching return method. Each request is built
 * the same way: the ApiService proxy makes the call, and presenter(this) ties it to this
 * presenter. It runs in RequestMode.SINGLE with the loading indicator on, and an RxSubscriber
 * splits the BaseBean reply into _onSuccess or _onError. The methods share only the inherited
 * mContract, and none relies on another having run first.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.StudySubjectThreeFragmentContract;

import java.util.List;

public class StudySubjectThreeFragmentPresenter extends BasePresenter<StudySubjectThreeFragmentContract> {


    /**
     * Looks up one record by id. On success the StudentHope goes to returnStudentHopeFindById. On
     * failure only msg is shown, so the view gets no callback for that id.
     */
    public void studentHopeFindById(String id) {
        Api.observable(Api.getService(ApiService.class).studentHopeFindById(
                id
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<StudentHope, BaseBean<StudentHope>>() {
            @Override
            protected void _onSuccess(StudentHope studentHope, String msg) {
                // The decoded object is passed on as it is, with no null check here.
                mContract.returnStudentHopeFindById(studentHope);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, StudentHope studentHope) {
                SuperToast.showShortMessage(msg);
            }
        });
    }



    /**
     * On failure only the toast appears. returnQueryStudentDate is not called, so the view
     * keeps its previous dates.
     */
    public void queryStudentDate(String customerId) {
        Api.observable(Api.getService(ApiService.class).queryStudentDate(
                customerId
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<String>, BaseBean<List<String>>>() {
            @Override
            protected void _onSuccess(List<String> list, String msg) {
                mContract.returnQueryStudentDate(list);
            }

            // Like the other three error handlers in this class, this one shows the server
            // message.
            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<String> list) {
                SuperToast.showShortMessage(msg);
            }
        });
    }

    /**
     * Arguments go to queryCourseProgress in the order token, courseSubject, studentId.
     * StudySubjectTwoFragmentPresenter calls the same three-string service method with token,
     * licenseType, courseSubject, so the two callers fill the second and third positions
     * differently.
     */
    public void queryCourseProgress(String token, String courseSubject, String studentId) {
        Api.observable(Api.getService(ApiService.class).queryCourseProgress(
                token, courseSubject, studentId
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<CourseProgress>, BaseBean<List<CourseProgress>>>() {
            @Override
            protected void _onSuccess(List<CourseProgress> list, String msg) {
                // On success the list reaches the view as it is. On failure only the toast shows
                // and returnQueryCourseProgress is not called.
                mContract.returnQueryCourseProgress(list);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<CourseProgress> list) {
                SuperToast.showShortMessage(msg);
            }
        });
    }

    /**
     * The user is looked up from token alone through getUserInfoByToken, and the LoginBean result
     * goes to returnUserInfo.
     */
    public void getCustomerInfo(String token) {
        Api.observable(Api.getService(ApiService.class).getUserInfoByToken(token
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {
            @Override
            protected void _onSuccess(LoginBean loginBean, String msg) {
                mContract.returnUserInfo(loginBean);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, LoginBean loginBean) {
                SuperToast.showShortMessage(msg);
            }
        });
    }

}
