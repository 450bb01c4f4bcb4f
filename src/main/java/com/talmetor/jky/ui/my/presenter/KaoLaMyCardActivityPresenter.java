/*
 * Sends four coupon and card requests to the TianQu service and passes each outcome to the
 * KaoLaMyCardActivityContract held in mContract. Every method builds a Gson JsonObject, turns it
 * into a string once, signs that string with MD5Utils.tiKuSign, and passes both the signature and
 * the JSON text to the ApiService call. Each request goes through the Api builder in
 * RequestMode.SINGLE with a loading indicator. An anonymous RxSubscriber splits the reply into
 * _onSuccess and _onError. No state is kept between calls beyond the contract inherited from
 * BasePresenter, so the methods can be called in any order.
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
import com.talmetor.jky.ui.my.contract.KaoLaMyCardActivityContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class KaoLaMyCardActivityPresenter extends BasePresenter<KaoLaMyCardActivityContract> {

    /**
     * Requests the user's coupons, sending the entrance argument under the key useSchoolCode. The
     * view gets retrunCouponList after every completed request: the server list on success, or an
     * empty ArrayList on any error.
     */
    public void couponList(String userid, String entrance) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userid);
        json.addProperty("useSchoolCode", entrance);
        try {
            // The JSON is turned into a string once, and that same string is both signed and sent,
            // so the signature covers exactly the transmitted text.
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
                            // Concatenating "" turns a null message into the text "null" instead
                            // of handing null to the toast.
                            SuperToast.showShortMessage(msg + "");
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Activates a card whose code is sent under the key id. On success the server message is shown
     * and the returned NullBean is passed on to retrunActivation.
     */
    public void activation(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("id", code);
        try {
            String jsonParams = json.toString();
            String sign = MD5Utils.tiKuSign(jsonParams);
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
                            // ERROR_NULL is handled like success, and the view still gets
                            // retrunActivation with a new, empty NullBean. Any other error only
                            // shows a toast, so the view gets no callback in that case.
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
     * Donates coupon couponId from card cardCode for userId to the account given by currentMobile.
     * The server answers with a plain string, so both paths wrap the outcome in a NullBean that
     * carries a message and a status.
     */
    public void donationCoupon(String cardCode, String couponId, String userId, String currentMobile) {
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
                            // The returned string becomes the message, and status "Success" marks
                            // the outcome for retrunDonationCoupon.
                            bean.setNullMessage(data);
                            bean.setStatus("Success");
                            mContract.retrunDonationCoupon(bean);
                        }

                        @Override
                        protected void _onError(ErrorType et, int code, String msg, String data) {
                            // Non-empty response data replaces msg as the message. For example,
                            // data "already used" with msg "error" gives nullMessage "already
                            // used", while null or empty data keeps msg.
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
     * Requests gift coupons for a user, school and province. The body always carries channel "4"
     * and entrance "2" alongside the caller's values.
     */
    public void giftCoupon(String userId, String schoolCode, String provinceName) {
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
                            // Both branches call retrunGiftCoupon with a new NullBean, so the view
                            // hears back on every error. Only errors other than ERROR_NULL also
                            // show a toast, and any data in the error reply is dropped.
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
