/*
 * Presenter for the subject-two study screen. It sends course, exam, service-confirmation and car
 * requests and forwards each result to its contract view. Most calls use the main ApiService
 * proxy, while the car-related ones go through Api.getFindCarService. One path is chained: a
 * failed arrangeCourseType starts getPresentCourse with the same arguments. Failure handling is
 * not uniform. Some methods pass null to the view, some only show a toast, and some do both, so
 * each contract method that may receive null has to accept it.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.ArrangeCourseTypeBean;
import com.talmetor.jky.beans.BusinessExam;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NearCarBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.TodayCourseBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.StudySubjectTwoFragmentContract;

import java.util.ArrayList;
import java.util.List;

public class StudySubjectTwoFragmentPresenter extends BasePresenter<StudySubjectTwoFragmentContract> {

        /**
         * Fetches the arrange-course type for a subject. A failure here always leads to a second
         * request, for the present course list.
         */
        public void arrangeCourseType(String token, String courseSubject) {
            Api.observable(Api.getService(ApiService.class).arrangeCourseType(
                    token, courseSubject
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<ArrangeCourseTypeBean, BaseBean<ArrangeCourseTypeBean>>() {
                @Override
                protected void _onSuccess(ArrangeCourseTypeBean arrangeCourseTypeBean, String msg) {
                    mContract.returnArrangeCourseType(arrangeCourseTypeBean);
                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, ArrangeCourseTypeBean s) {
                    // The order on failure is fixed: the view gets null, then the toast appears,
                    // then the fallback request starts.
                    mContract.returnArrangeCourseType(null);
                    SuperToast.showShortMessage(msg);
                    // Present courses load from here only after an arrange-type failure. On
                    // success this presenter does not call getPresentCourse.
                    getPresentCourse(token, courseSubject);
                }
            });
        }

        /**
         * Also callable on its own. Failure shows msg and then sends null to
         * returnTodayCourseBeans, so that method must handle both a list and null.
         */
        public void getPresentCourse(String token, String courseSubject) {
            Api.observable(Api.getService(ApiService.class).presentCourse(
                    token, courseSubject
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<ArrayList<TodayCourseBean>, BaseBean<ArrayList<TodayCourseBean>>>() {
                @Override
                protected void _onSuccess(ArrayList<TodayCourseBean> list, String msg) {
                    mContract.returnTodayCourseBeans(list);
                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, ArrayList<TodayCourseBean> list) {
                    SuperToast.showShortMessage(msg);
                    // The null comes after the toast, the reverse of the order in
                    // arrangeCourseType's error handler.
                    mContract.returnTodayCourseBeans(null);
                }
            });
        }

        /**
         * Failure is silent here. No toast is shown, and returnTodayExam receives null in place of
         * a BusinessExam.
         */
        public void todayExam(String token, String subjectCode) {
            Api.observable(Api.getService(ApiService.class).todayExam(
                    token, subjectCode
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<BusinessExam, BaseBean<BusinessExam>>() {
                @Override
                protected void _onSuccess(BusinessExam businessExam, String msg) {
                    mContract.returnTodayExam(businessExam);
                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, BusinessExam businessExam) {
                    mContract.returnTodayExam(null);
                }
            });
        }

        /**
         * Like todayExam, a failure shows nothing and hands null to returnFindByStudent.
         */
        public void findByStudent(String token, String serviceCode) {
            Api.observable(Api.getService(ApiService.class).findByStudent(
                    token, serviceCode
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<CourseServiceConfirmationListBean>, BaseBean<List<CourseServiceConfirmationListBean>>>() {
                @Override
                protected void _onSuccess(List<CourseServiceConfirmationListBean> list, String msg) {
                    mContract.returnFindByStudent(list);
                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, List<CourseServiceConfirmationListBean> courseServiceConfirmationListBeans) {
                    mContract.returnFindByStudent(null);
                }
            });
        }

        /**
         * Of this class's error handlers, this one alone never calls the contract; a failure only
         * shows msg.
         */
        public void queryCourseProgress(String token, String licenseType, String courseSubject) {
            Api.observable(Api.getService(ApiService.class).queryCourseProgress(
                    token, licenseType, courseSubject
            )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<CourseProgress>, BaseBean<List<CourseProgress>>>() {
                @Override
                protected void _onSuccess(List<CourseProgress> list, String msg) {
                    mContract.returnQueryCourseProgress(list);
                }

                @Override
                protected void _onError(ErrorType errorType, int code, String msg, List<CourseProgress> list) {
                    SuperToast.showShortMessage(msg);
                }
            });
        }


    /**
     * Asks the find-car service for nearby cars. categary goes into the request next to two fixed
     * values. idFaChe is not sent; it is handed back unchanged with the list to returnFindCar.
     */
    public void findCar(String token,String result, String categary ,int idFaChe){
            SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        Api.observable(Api.getFindCarService(ApiService.class).getNearCar(
                "001",
                "C2",
                 categary
                )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<NearCarBean>, BaseBean<List<NearCarBean>>>() {
            @Override
            protected void _onSuccess(List<NearCarBean> list, String msg) {
                mContract.returnFindCar(list,idFaChe);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<NearCarBean> list) {
                // On failure returnFindCar is not called, so idFaChe does not reach the view.
                SuperToast.showShortMessage(msg);
            }
        });
    }
    /**
     * updateStatus is not sent either and is passed back with the result to returnUserTask. The
     * reply is decoded as a List of NearCarBean, the same type findCar uses.
     */
    public void getUsertask(String token,int updateStatus){
        Api.observable(Api.getFindCarService(ApiService.class).getUsertask(
                token
        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<NearCarBean>, BaseBean<List<NearCarBean>>>() {
            @Override
            protected void _onSuccess(List<NearCarBean> list, String msg) {
                mContract.returnUserTask(list,updateStatus);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<NearCarBean> list) {
                SuperToast.showShortMessage(msg);
            }
        });
    }
    /**
     * Sends token and customerId to the find-car service. Success forwards the NullBean to
     * returnCallforcar, and failure only shows msg.
     */
    public void callforcar(String token,String customerId){
        Api.observable(Api.getFindCarService(ApiService.class).callforcar(
                token,
                customerId

        )).presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean nullBean, String msg) {
                mContract.returnCallforcar(nullBean);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, NullBean nullBean) {
                SuperToast.showShortMessage(msg);
            }
        });
    }
}
