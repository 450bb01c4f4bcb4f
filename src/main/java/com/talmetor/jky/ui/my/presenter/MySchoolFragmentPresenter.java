/*
 * Loads the data for a school-related screen. The data are a page of dynamics, a driving school by
 * id, user info by token, exam links, course progress for a subject, and a resource JSON for a
 * user. The last comes from the VVId service and the rest from the main service. Each method sends
 * one RequestMode.SINGLE request with a loading indicator and hands the parsed data to its own
 * MySchoolFragmentContract callback on mContract. The methods share no state and can be called in
 * any order. On error, three methods give the view a fallback value and the others only show a
 * toast.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.bean.StudyProgress;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.MySchoolFragmentContract;
import com.google.gson.JsonObject;

import java.util.List;

public class MySchoolFragmentPresenter extends BasePresenter<MySchoolFragmentContract> {

    /**
     * pageNum and pageSize are forwarded as strings. On error the view receives an empty PageInfo
     * and no toast is shown, so a failed load is presented like an empty page.
     */
    public void queryKaolaDynamics(String token,String pageNum, String pageSize) {
        Api.observable(Api.getService(ApiService.class).queryKaolaDynamics(token,pageNum,pageSize)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<PageInfo<KaolaDynamic>, BaseBean<PageInfo<KaolaDynamic>>>() {
                    @Override
                    protected void _onSuccess(PageInfo<KaolaDynamic> data, String msg) {
                        mContract.returnKaolaDynamics(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, PageInfo<KaolaDynamic> data) {
                        mContract.returnKaolaDynamics(new PageInfo<KaolaDynamic>());
                    }
                });
    }

    public void getDriverSchoolById(String schoolId) {
        // The school id is forwarded as given. On error only the message is shown, and
        // retrunDriverSchool is not called.
        Api.observable(Api.getService(ApiService.class).getDriverSchoolById(schoolId)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<School, BaseBean<School>>() {
                    @Override
                    protected void _onSuccess(School data, String msg) {
                        mContract.retrunDriverSchool(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, School data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     * @param token
     * 根据token 获取用户信息
     */
    public void getCustomerInfo(String token) {
        // On error only a toast appears, and returnUserInfo is not called.
        Api.observable(Api.getService(ApiService.class).getUserInfoByToken(token)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {
                    @Override
                    protected void _onSuccess(LoginBean data, String msg) {
                        mContract.returnUserInfo(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, LoginBean data) {
                        SuperToast.showShortMessage(msg);
                    }
                });

    }


    /**
     *
     * @param token  根据用户token获取考试链接
     */
    public void findBusinessExamLinkBytoken(String token) {
        // The list of StudyProgress entries is passed to returnBusinessExamLink as received.
        // Errors only show a toast.
        Api.observable(Api.getService(ApiService.class).findBusinessExamLinkBytoken(token)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<StudyProgress>, BaseBean<List<StudyProgress>>>() {
                    @Override
                    protected void _onSuccess(List<StudyProgress> data, String msg) {
                        mContract.returnBusinessExamLink(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, List<StudyProgress> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     *
     * @param token    用户token
     * @param courseSubject 考试科目
     */
    public void queryCourseProgress(String token,String licenseType,final String courseSubject) {
        // courseSubject is captured by the callback so the view learns which subject each list
        // belongs to. This lets it handle several queryCourseProgress calls for different subjects
        // that may finish in any order.
        Api.observable(Api.getService(ApiService.class).queryCourseProgress(token,licenseType,courseSubject)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CourseProgress>, BaseBean<List<CourseProgress>>>() {
                    @Override
                    protected void _onSuccess(List<CourseProgress> data, String msg) {
                        mContract.returnQueryCourseProgress(data,courseSubject);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, List<CourseProgress> data) {
                        SuperToast.showShortMessage(msg);
                    }
                });
    }

    /**
     *
     * @param userId 用户Id
     */
    public void resourseListForUser(String userId) {
        // The raw JsonObject from the VVId service is passed on without parsing. On error the view
        // gets returnJsonObject(null), so its handler has to treat null as a failed load.
        Api.observable(Api.getVVIdService(ApiService.class).resourseListForUser(userId)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<JsonObject, BaseBean<JsonObject>>() {
                    @Override
                    protected void _onSuccess(JsonObject data, String msg) {
                        mContract.returnJsonObject(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, JsonObject data) {
                        mContract.returnJsonObject(null);
                    }
                });
    }
}
