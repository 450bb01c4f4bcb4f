/*
 * Saves a course and coach review, and loads dictionary entries by type. Both calls run with this
 * presenter, SINGLE mode and loading shown. Saving toasts the server's message on both paths and
 * reports ERROR_NULL as a success. The dictionary load returns its list together with the caller's
 * lable.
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
import com.talmetor.jky.ui.study.contract.CourseEvaluateActivityContract;

import java.util.List;

public class CourseEvaluateActivityPresenter extends BasePresenter<CourseEvaluateActivityContract> {
    public void saveCourseEstimate(String token, String coachId, String coachEstimate, String courseEstimate, String content, String courseRecordId) {
        // Both estimate values and content are Strings forwarded in order. No range or length
        // check happens here.
        Api.observable(Api.getService(ApiService.class).saveCourseEstimate(token, coachId, coachEstimate, courseEstimate, content, courseRecordId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        // The server's message is shown before the view is told of success.
                        SuperToast.showShortMessage(msg);
                        mContract.returnSaveCourseEstimateResult(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, NullBean nullBean) {
                        SuperToast.showShortMessage(errorMsg);
                        // For ERROR_NULL, the toast is followed by a success callback carrying a
                        // new NullBean. Other errors stop after the toast.
                        if (error.equals(ErrorType.ERROR_NULL)){
                            mContract.returnSaveCourseEstimateResult(new NullBean());
                        }
                    }
                });
    }

    public void getDictionaryByType(String type,String lable) {
        // lable is never sent to the server. The callback captures it and passes it to
        // returnDictionaryDetailsByCode with the list, which ties each result to the call that
        // asked for it.
        Api.observable(Api.getService(ApiService.class).getDictionaryByType(type))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SystemDictionary>, BaseBean<List<SystemDictionary>>>() {

                    @Override
                    protected void _onSuccess(List<SystemDictionary> dictionaries, String msg) {
                        mContract.returnDictionaryDetailsByCode(dictionaries,lable);
                    }

                    // Failures are ignored, so no callback with that lable arrives for a failed
                    // type.
                    @Override
                    protected void _onError(ErrorType error, int errorCode, String errorMsg, List<SystemDictionary> dictionaries) {

                    }
                });
    }
}
