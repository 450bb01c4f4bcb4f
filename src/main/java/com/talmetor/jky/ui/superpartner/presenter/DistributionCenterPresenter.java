/*
 * Sends a superpartner withdrawal request from the distribution-center page and reports the
 * outcome to its DistributionCenterContract. The body {"spUserId":...} is signed with
 * MD5Utils.tiKuSign and sent together with that signature through the Api request builder. The
 * logic matches saveWithdrawDeposit in DistributionCenterFragmentPresenter.
 */
package com.talmetor.jky.ui.superpartner.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;

/**
 * 分销中心presenter
 */
public class DistributionCenterPresenter extends BasePresenter<DistributionCenterContract> {

    /**
     * Description: 保存超级伙伴提现申请
     */
    public void saveWithdrawDeposit(String spUserId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spUserId",spUserId);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            // If signing throws, nothing is sent and the contract gets no callback; the exception
            // is only printed.
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).saveWithdrawDeposit(sign, toJson))
                    .presenter(DistributionCenterPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                            mContract.retrunSaveWithdraw(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, NullBean data) {
                            // ERROR_NULL is reported to the view as success with a new NullBean,
                            // so retrunSaveWithdraw fires for both outcomes; other errors only
                            // show a toast.
                            if (type.equals(ErrorType.ERROR_NULL)) {
                                mContract.retrunSaveWithdraw(new NullBean());
                            }else{
                                SuperToast.showShortMessage(msg);
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
