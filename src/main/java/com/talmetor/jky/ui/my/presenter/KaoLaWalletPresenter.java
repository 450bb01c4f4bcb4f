/*
 * Backs a wallet screen. It fetches a wallet string, submits a cash-out, and runs coupon list,
 * card activation, coupon donation and gift coupon requests, reporting each result to the
 * KaoLaWalletContract in mContract. The first two methods use the VVId service: redpackage passes
 * a plain id, and cashoutAll sends an unsigned JSON request body. The other four use the TianQu
 * service with a JSON string plus its MD5Utils.tiKuSign signature. Every request runs in
 * RequestMode.SINGLE with a loading indicator. Each error handler either calls the view with a
 * fallback value or only shows a toast.
 */
package com.talmetor.jky.ui.my.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.my.contract.KaoLaWalletContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KaoLaWalletPresenter extends BasePresenter<KaoLaWalletContract> {

    /**
     * @param id vid
     */
    public void redpackage(String id) {
        // The id is forwarded as given. retrunWallet is called on every completed request: with
        // the server string on success, or with "0" after a toast on any error, so the display
        // falls back to zero.
        Api.observable(Api.getVVIdService(ApiService.class).redpackage(id)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                    @Override
                    protected void _onSuccess(String data, String msg) {
                        mContract.retrunWallet(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, String data) {
                        SuperToast.showShortMessage(msg);
                        mContract.retrunWallet("0");
                    }
                });
    }

    /**
     * @param userId      用户id
     * @param payAccount  支付宝账号
     * @param payName     支付宝开户人姓名
     * @param tiKuToken   题库token
     * @param paySumPrice 金额
     */
    public void cashoutAll(String userId, String payAccount, String payName, String tiKuToken, String paySumPrice) {
        // Unlike the TianQu calls, this body carries the token inside the JSON and is sent without
        // a signature. amount is added as a string, so paySumPrice reaches the server exactly as
        // formatted by the caller, for example "12.50".
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("aliAccount", payAccount);
        json.addProperty("realName", payName);
        json.addProperty("token", tiKuToken);
        json.addProperty("amount", paySumPrice);
        // okhttp's RequestBody.create wraps the JSON text with a UTF-8 JSON content type, so it is
        // posted as the raw HTTP body.
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());


        Api.observable(Api.getVVIdService(ApiService.class).cashoutAll(requestBody)).presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String msg) {
                        // A success reply without data still produces a bean holding the server
                        // message. Because of this, retrunCashoutAll never receives null from this
                        // path.
                        if (data == null) {
                            data = new NullBean();
                            data.setNullMessage(msg);
                        }
                        data.setStatus("Success");
                        mContract.retrunCashoutAll(data);
                    }

                    @Override
                    protected void _onError(ErrorType et, int code, String msg, NullBean data) {
                        // The error path builds the same fallback bean, so in every outcome the
                        // view gets a bean with a message and tells results apart by status alone.
                        if (data == null) {
                            data = new NullBean();
                            data.setNullMessage(msg);
                        }

                        // An error with code CODE_NULL still reaches the view as "Success", and any
                        // other code as "Failure". Note this differs from the "Faild" used by
                        // donationCoupon.
                        data.setStatus(code == CODE_NULL ? "Success" : "Failure");
                        mContract.retrunCashoutAll(data);
                    }
                });
    }

    /**
     * 查询是否有可使用的优惠券
     */
    public void couponList(String userid, String entrance) {
        // Sends the signed request for the user's coupons, with entrance under useSchoolCode.
        // After any error the view still gets an empty list, plus a toast.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userid);
        json.addProperty("useSchoolCode", entrance);
        try {
            // The single string produced here is both signed and sent, so the signature matches
            // the transmitted JSON byte for byte.
            String jsonParams = json.toString();
            String sign = MD5Utils.tiKuSign(jsonParams);
            Api.observable(Api.getTianQuService(ApiService.class).couponList(sign, jsonParams)).presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<List<CouponBean>, BaseBean<List<CouponBean>>>() {
                        @Override
                        protected void _onSuccess(List<CouponBean> data, String msg) {
                            mContract.retrunCouponList(data);
                        }

                        @Override
                        protected void _onError(ErrorType et, int code, String msg, List<CouponBean> data) {
                            mContract.retrunCouponList(new ArrayList<CouponBean>());
                            SuperToast.showShortMessage(msg + "");
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    /**
     * 卡信息激活
     *
     * @param code 卡号
     */
    public void activation(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("id", code);
        try {
            String jsonParams = json.toString();
            String sign = MD5Utils.tiKuSign(jsonParams);
            // The card code goes out signed under the key id. On success the server message is
            // shown before retrunActivation receives the data.
            Api.observable(Api.getTianQuService(ApiService.class).activation(sign, jsonParams)).presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                            SuperToast.showShortMessage(msg);
                            mContract.retrunActivation(data);
                        }

                        @Override
                        protected void _onError(ErrorType et, int code, String msg, NullBean data) {
                            // ERROR_NULL counts as success and yields an empty NullBean. Other
                            // errors only show a toast, and retrunActivation is not called.
                            if (et.equals(ErrorType.ERROR_NULL)) {
                                SuperToast.showShortMessage(msg + "");
                                mContract.retrunActivation(new NullBean());
                            } else {
                                SuperToast.showShortMessage(msg);
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    /**
     * 赠送优惠券
     *
     * @param cardCode 卡号
     */
    public void donationCoupon(String cardCode, String couponId, String userId, String currentMobile) {
        // Coupon couponId on card cardCode is sent for userId to the mobile number currentMobile.
        // The outcome always returns as a NullBean with a status and a message.
        JsonObject json = new JsonObject();
        json.addProperty("id", cardCode);
        json.addProperty("couponId", couponId);
        json.addProperty("userId", userId);
        json.addProperty("acceptMobile", currentMobile);
        try {
            String jsonParams = json.toString();
            String sign = MD5Utils.tiKuSign(jsonParams);
            Api.observable(Api.getTianQuService(ApiService.class).donationCoupon(sign, jsonParams)).presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<String, BaseBean<String>>() {
                        @Override
                        protected void _onSuccess(String data, String msg) {
                            NullBean bean = new NullBean();
                            // The plain string reply is stored as the message, with status
                            // "Success".
                            bean.setNullMessage(data);
                            bean.setStatus("Success");
                            mContract.retrunDonationCoupon(bean);
                        }

                        @Override
                        protected void _onError(ErrorType et, int code, String msg, String data) {
                            // When the error reply carries a non-empty string, it is shown instead
                            // of msg. For example, data "limit reached" with msg "fail" reports
                            // "limit reached". Empty or null data keeps msg.
                            if (!StringUtils.isEmpty(data)) {
                                msg = data;
                            }
                            NullBean bean = new NullBean();
                            bean.setNullMessage(msg);
                            bean.setStatus("Faild");
                            mContract.retrunDonationCoupon(bean);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param userId       用户ID
     * @param provinceName 省份名称
     */
    public void giftCoupon(String userId, String schoolCode, String provinceName) {
        // schoolCode is sent under the key schoolCode. channel "4" and entrance "2" are fixed in
        // every request from this method.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("schoolCode", schoolCode);
        json.addProperty("channel", "4");
        json.addProperty("entrance", "2");
        json.addProperty("provinceName", provinceName);
        try {
            String jsonParams = json.toString();
            String sign = MD5Utils.tiKuSign(jsonParams);
            Api.observable(Api.getTianQuService(ApiService.class).giftCoupon(sign, jsonParams)).presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                            mContract.retrunGiftCoupon(data);
                        }

                        @Override
                        protected void _onError(ErrorType et, int code, String msg, NullBean data) {
                            // The view receives a new NullBean on every error, whatever the type.
                            // A toast is added only when the type is not ERROR_NULL.
                            if (et.equals(ErrorType.ERROR_NULL)) {
                                mContract.retrunGiftCoupon(new NullBean());
                            } else {
                                mContract.retrunGiftCoupon(new NullBean());
                                SuperToast.showShortMessage(msg);
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
