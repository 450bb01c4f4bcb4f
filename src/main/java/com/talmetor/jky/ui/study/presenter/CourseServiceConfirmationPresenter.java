/*
 * Sends two course service requests, a lookup by service code and a save, and reports each result
 * to the contract held in mContract. Each method builds its call with Api.observable, passes this
 * presenter, RequestMode.SINGLE and a loading flag of true, then supplies an anonymous
 * RxSubscriber whose _onSuccess or _onError handles the outcome. The save counts an ERROR_NULL
 * failure as success.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.CourseServiceConfirmationContract;

import java.util.List;

/**
 * 关于 CourseServiceConfirmationPresenter 类 作用：课程服务确认Presenter
 */
public class CourseServiceConfirmationPresenter extends BasePresenter<CourseServiceConfirmationContract> {


    //获取课程服务列表
    public void searchCourseService(String token, String serviceCode) {
        // token and serviceCode go to ApiService.search in that order, and the list that comes
        // back reaches returnSearchCourseService unchanged. A failure only shows the error
        // message.
        Api.observable(Api.getService(ApiService.class).search(token, serviceCode))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<CourseServiceConfirmationListBean>, BaseBean<List<CourseServiceConfirmationListBean>>>() {
                    @Override
                    protected void _onSuccess(List<CourseServiceConfirmationListBean> listBeans, String msg) {
                        mContract.returnSearchCourseService(listBeans);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<CourseServiceConfirmationListBean> listBeans) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    //课程服务确认参数Save
    public void saveCourseService(String token, String studentId, String coachId, String serviceCode, String jsonStr) {
        // All five strings go to save in parameter order. jsonStr is forwarded as one string, and
        // this method neither builds nor checks it.
        Api.observable(Api.getService(ApiService.class).save(token,studentId,coachId,serviceCode,jsonStr))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // The server's msg is shown first, and then the returned bean goes to
                        // returnSaveCourseServiceResult.
                        SuperToast.showShortMessage(msg);
                        mContract.returnSaveCourseServiceResult(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // errorMsg is shown for every failure, ERROR_NULL included. Only
                        // ERROR_NULL then also calls returnSaveCourseServiceResult, and it passes
                        // a new NullBean rather than the nullBean parameter.
                        SuperToast.showShortMessage(errorMsg);
                        if(errorType.equals(ErrorType.ERROR_NULL)){
                            //如果是空则按成功处理
                            mContract.returnSaveCourseServiceResult(new NullBean());
                        }
                    }
                });
    }
}
