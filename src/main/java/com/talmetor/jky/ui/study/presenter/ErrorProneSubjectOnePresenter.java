/*
 * Loads the list of easy-to-confuse questions for subject one and passes it to the
 * ErrorProneSubjectOneContract in mContract. Each getEasyWrongList call makes one easyWrongForApp
 * request, and a failure shows only the error message.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.ErrorProneSubjectOneContract;

import java.util.List;

/**
 * 关于 ErrorProneSubjectOnePresenter 类 作用：易错易混科目一题目列表
 */
public class ErrorProneSubjectOnePresenter extends BasePresenter<ErrorProneSubjectOneContract> {

    //获取题目列表
    public void getEasyWrongList() {
        // The ApiService comes from Api.getWrongService, not from the Api.getService that the
        // subject four presenter uses, even though both call easyWrongForApp.
        Api.observable(Api.getWrongService(ApiService.class).easyWrongForApp())
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<EasyWrongBean>, BaseBean<List<EasyWrongBean>>>() {
                    @Override
                    protected void _onSuccess(List<EasyWrongBean> list, String msg) {
                        mContract.retuenEasyWrongBeanList(list);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<EasyWrongBean> list) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }
}
