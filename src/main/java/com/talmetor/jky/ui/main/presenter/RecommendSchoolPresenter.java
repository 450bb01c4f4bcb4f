/*
 * Requests the customer profile for a login token and hands it to the contract's returnUserInfo.
 * The request chain is the same one the package-detail presenter builds, with single request mode
 * and a loading indicator.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.RecommendSchoolContract;

public class RecommendSchoolPresenter extends BasePresenter<RecommendSchoolContract>{

    //获取客户信息
    public void getCustomerInfo(String token) {
        Api.observable(Api.getService(ApiService.class).getUserInfoByToken(token)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<LoginBean, BaseBean<LoginBean>>() {
                    @Override
                    protected void _onSuccess(LoginBean data, String message) {
                        mContract.returnUserInfo(data);
                    }
                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, LoginBean data) {
                        // A failure shows the server's message as a short toast and never reaches
                        // the contract, so the view gets no callback for it.
                        SuperToast.showShortMessage(errorMessage);
                    }
                });
    }

}
