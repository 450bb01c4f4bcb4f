/*
 * Submits a course evaluation and loads dictionary entries by type, and passes each result to the
 * EiZuEvaluateActivityContract in mContract. On success the save shows the server message. On
 * failure it shows the error message, and an ERROR_NULL failure is then also reported to the view
 * as a success, with a fresh NullBean. The dictionary lookup takes a caller label that is never
 * sent to the server but comes back to the view with the list.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.EiZuEvaluateActivityContract;

import java.util.List;

/**
 * 关于 EiZuEvaluateActivityPresenter 类 作用：练车中的教练评价提交的Presenter
 */
public class EiZuEvaluateActivityPresenter extends BasePresenter<EiZuEvaluateActivityContract> {

    //课程评估参数Save
    public void saveCourseEstimate(String token, String coachId, String coachEstimate, String courseEstimate,
                                   String content, String courseRecordId) {
        // The six strings go to saveCourseEstimate in the same order as this method's parameters.
        // coachEstimate and courseEstimate are both strings, so swapping them would still compile.
        Api.observable(Api.getService(ApiService.class).saveCourseEstimate(token, coachId, coachEstimate,
                courseEstimate, content, courseRecordId)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        SuperToast.showShortMessage(msg);
                        mContract.returnSaveCourseEstimateResult(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // Every failure shows errorMsg. For ERROR_NULL the code then also calls
                        // returnSaveCourseEstimateResult with a new NullBean, so the view gets the
                        // same callback it gets on success.
                        SuperToast.showShortMessage(errorMsg);
                        if(errorType.equals(ErrorType.ERROR_NULL)){
                            //如果是空则按成功处理
                            mContract.returnSaveCourseEstimateResult(new NullBean());
                        }
                    }
                });
    }

    //获取字典根据类别
    public void getDictionaryByType(String type, String lable) {
        // Only type is sent. The anonymous subscriber captures lable and uses it when the response
        // arrives, so Java requires it to be effectively final.
        Api.observable(Api.getService(ApiService.class).getDictionaryByType(type))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SystemDictionary>, BaseBean<List<SystemDictionary>>>() {
                    @Override
                    protected void _onSuccess(List<SystemDictionary> systemDictionaries, String msg) {
                        // The list and the caller's lable are passed together, so a view that asks
                        // for several types can match each list to its label.
                        mContract.returnDictionaryDetailsByCode(systemDictionaries, lable);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<SystemDictionary> systemDictionaries) {

                    }
                });
    }
}
