/*
 * Fetches two things for a package-detail screen: the customer profile for a login token, and the
 * branch list of one school by its id. Both methods build the same request chain on Api, with
 * single request mode and a loading indicator. On success each passes its payload to the contract
 * in mContract. On failure each only toasts the error message and makes no contract call.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.SchoolBranch;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.PackageDetailContract;

import java.util.List;

public class PackageDetailPresenter extends BasePresenter<PackageDetailContract>{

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
                        SuperToast.showShortMessage(errorMessage);
                    }
                });
    }

    //查询对应驾校分支信息
    public void getBranchSchoolById(String tradingschoolid){
                Api.observable(Api.getService(ApiService.class).getBranchSchoolById(tradingschoolid)).
                presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).
                doRequest(new RxSubscriber<List<SchoolBranch>,BaseBean<List<SchoolBranch>>>() {
                    @Override
                    protected void _onSuccess(List<SchoolBranch> data, String message) {
                        mContract.returnBranchSchoolById(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMessage, List<SchoolBranch> data) {
                        // On error the contract is not called, and the toast is the only sign that
                        // the branch request failed.
                        SuperToast.showShortMessage(errorMessage);
                    }
                });
    }

}
