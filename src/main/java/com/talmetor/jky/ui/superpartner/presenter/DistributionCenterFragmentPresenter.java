/*
 * Wraps four superpartner queries and one withdrawal request for the distribution-center fragment.
 * Each public method builds a small Gson JsonObject from its arguments and turns it into a string.
 * It signs that string with MD5Utils.tiKuSign and passes both to the matching ApiService call
 * through the Api request builder. Results arrive asynchronously in an RxSubscriber: the success
 * branch forwards the payload to mContract, which comes from BasePresenter, and the error branch
 * mostly shows a short toast. The presenter keeps no fields of its own, so the methods may be
 * called in any order.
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
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterFragmentContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 分销中心presenter
 */
public class DistributionCenterFragmentPresenter extends BasePresenter<DistributionCenterFragmentContract> {
    /**
     * Description: 查询我的收入
     */
    public void myIncome(String userId){
        // The body holds only userId, so for user "42" the signed text is {"userId":"42"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            // The sign is computed over toJson and the same string is sent as the body, so any
            // change to the JSON after this line would leave the two out of step.
            sign = MD5Utils.tiKuSign(toJson);
            // If tiKuSign throws, this call is never reached: no request is sent and the contract
            // gets neither callback.
            Api.observable(Api.getTianQuService(ApiService.class).myIncome(sign, toJson))
                    .presenter(DistributionCenterFragmentPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<SpIncomeBean, BaseBean<SpIncomeBean>>() {

                        @Override
                        protected void _onSuccess(SpIncomeBean data, String msg) {
                            // The SpIncomeBean is handed to the view unchanged; no null check is
                            // made here.
                            mContract.retrunSpIncomeBean(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, SpIncomeBean data) {
                            // On failure the contract is not called; only the error's message text
                            // is shown.
                            SuperToast.showShortMessage(msg);

                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // The exception is only printed, so a signing failure leaves the screen without any
            // result or message.
            e.printStackTrace();
        }
    }

    /**
     * Description: 根据超级伙伴Id，查询佣金的所属学员信息
     */
    public void queryStudentBySPUserId(String spUserId){
        // Same request shape as myIncome, but the key is spUserId instead of userId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spUserId",spUserId);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).queryStudentBySPUserId(sign, toJson))
                    .presenter(DistributionCenterFragmentPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<List<DistributionCenterStudentBean>, BaseBean<List<DistributionCenterStudentBean>>>() {

                        @Override
                        protected void _onSuccess(List<DistributionCenterStudentBean> data, String msg) {
                            // The list is forwarded to the view exactly as the subscriber received
                            // it.
                            mContract.retrunSpStudentBeans(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, List<DistributionCenterStudentBean> data) {
                            SuperToast.showShortMessage(msg);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Description: 保存超级伙伴提现申请
     */
    public void saveWithdrawDeposit(String spUserId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spUserId",spUserId);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            // Signing comes first; if it throws, no withdrawal request is sent and the view gets
            // no callback.
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).saveWithdrawDeposit(sign, toJson))
                    .presenter(DistributionCenterFragmentPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                            mContract.retrunSaveWithdraw(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, NullBean data) {
                            // An ERROR_NULL error is treated like success: the view gets a fresh
                            // NullBean through the same retrunSaveWithdraw callback, so it cannot
                            // tell the two apart.
                            if (type.equals(ErrorType.ERROR_NULL)) {
                                mContract.retrunSaveWithdraw(new NullBean());
                            }else{
                                // Any other error type only shows the message and does not call
                                // the contract.
                                SuperToast.showShortMessage(msg);
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 根据超级伙伴Id，查询我已的到的，未发的佣金
     */
    public void myCommissionRevenue(String spUserId, String currentPageNo, String pageSize){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spUserId",spUserId);
        // The paging values are strings, so they are sent as JSON strings: page "1" of size "10"
        // becomes "currentPageNo":"1","pageSize":"10", not numbers.
        jsonObject.addProperty("currentPageNo",currentPageNo);
        jsonObject.addProperty("pageSize",pageSize);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).myCommissionRevenue(sign, toJson))
                    .presenter(DistributionCenterFragmentPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<MyIncomeInfoBean, BaseBean<MyIncomeInfoBean>>() {

                        @Override
                        protected void _onSuccess(MyIncomeInfoBean data, String msg) {
                            // Revenue and payments both report through retrunCommission, so the
                            // view must keep track of which of the two it last requested to know
                            // what the data is.
                            mContract.retrunCommission(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, MyIncomeInfoBean data) {
                            SuperToast.showShortMessage(msg);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 根据超级伙伴Id，查询我已的到的，已提现的总收益
     */
    public void myCommissionPayments(String spUserId, String currentPageNo, String pageSize){
        // The body is identical to myCommissionRevenue; only the ApiService endpoint differs.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("spUserId",spUserId);
        jsonObject.addProperty("currentPageNo",currentPageNo);
        jsonObject.addProperty("pageSize",pageSize);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).myCommissionPayments(sign, toJson))
                    .presenter(DistributionCenterFragmentPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<MyIncomeInfoBean, BaseBean<MyIncomeInfoBean>>() {

                        @Override
                        protected void _onSuccess(MyIncomeInfoBean data, String msg) {
                            // Uses the same callback as myCommissionRevenue, so the two results
                            // arrive indistinguishable.
                            mContract.retrunCommission(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, MyIncomeInfoBean data) {
                            // As with the other queries, an error shows a toast and leaves the
                            // view's data as it was.
                            SuperToast.showShortMessage(msg);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
