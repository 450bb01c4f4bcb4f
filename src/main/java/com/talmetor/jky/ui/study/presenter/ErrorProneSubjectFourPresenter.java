/*
 * Loads the list of easy-to-confuse questions for subject four and passes it to the
 * ErrorProneSubjectFourContract in mContract. Each getEasyWrongList call makes one easyWrongForApp
 * request on the ApiService from Api.getService. A failure shows the error message and makes no
 * contract call.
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
import com.talmetor.jky.ui.study.contract.ErrorProneSubjectFourContract;

import java.util.List;

/**
 * 关于 ErrorProneSubjectFourPresenter 类 作用：易错易混科目四题目列表Presenter
 */
public class ErrorProneSubjectFourPresenter extends BasePresenter<ErrorProneSubjectFourContract> {

    //获取题目列表
    public void getEasyWrongList() {
        // ErrorProneSubjectOnePresenter gets its ApiService from Api.getWrongService, but this one
        // uses Api.getService, so the same easyWrongForApp method is called through a different
        // service object.
        Api.observable(Api.getService(ApiService.class).easyWrongForApp())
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
