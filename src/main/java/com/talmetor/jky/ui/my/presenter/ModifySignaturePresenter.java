/*
 * Submits user profile changes to the main service and reports the result to the
 * ModifySignatureContract in mContract, using one RequestMode.SINGLE request with a loading
 * indicator.
 */
package com.talmetor.jky.ui.my.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.my.contract.ModifySignatureContract;

import java.util.Map;

public class ModifySignaturePresenter extends BasePresenter<ModifySignatureContract> {

    /**
     * The caller chooses every key and value in params, and the map is passed to updateUserInfo
     * unchanged. Success and ERROR_NULL both lead to returnUpdataUserInfoStatus, the latter with
     * an empty NullBean. Any other error shows only a toast.
     */
    public void updateUserInfo(Map<String, String> params) {
        Api.observable(Api.getService(ApiService.class).updateUserInfo(params)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        mContract.returnUpdataUserInfoStatus(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, NullBean data) {
                        if (et.equals(ErrorType.ERROR_NULL)){
                            mContract.returnUpdataUserInfoStatus(new NullBean());
                        }else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }
}
