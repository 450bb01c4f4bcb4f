/*
 * Drives the page for applying as a superpartner. It checks whether a user is already a
 * superpartner, loads the list of branch schools and saves the partner's profile. Each method
 * builds a Gson JsonObject, signs its string form with MD5Utils.tiKuSign and sends both through
 * the Api builder, then reports the result to mContract from an RxSubscriber. The lookup and the
 * save call the contract on errors too, passing an empty bean, so the view gets an answer even
 * when the request fails. The school query only shows a toast on failure.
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
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;
import com.talmetor.jky.ui.superpartner.contract.SuperPartnerContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 申请超级伙伴页面presenter
 */
public class SuperPartnerPresenter extends BasePresenter<SuperPartnerContract> {


    /**
     * Description: 根据userId判断是否是超级伙伴
     */
    public void findSPByUserId(String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            // If signing throws, no lookup is sent and retrunSpInfo is never called, unlike the
            // error path below.
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).findSPByUserId(sign, toJson))
                    .presenter(SuperPartnerPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<SuperPartnerInfoBean, BaseBean<SuperPartnerInfoBean>>() {
                        @Override
                        protected void _onSuccess(SuperPartnerInfoBean data, String msg) {
                            // The server message is copied into the bean with setErrorMdg before
                            // it reaches the view; a null payload is passed on as null, without
                            // the message.
                            if (null != data) {
                                data.setErrorMdg(msg);
                            }
                            mContract.retrunSpInfo(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, SuperPartnerInfoBean data) {
                            // Every error, whatever its type or code, yields an empty
                            // SuperPartnerInfoBean and no toast, so the view receives a blank bean
                            // rather than an error.
                            mContract.retrunSpInfo(new SuperPartnerInfoBean());
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 分校列表查询
     */
    public void querySchool(boolean isCanShow) {
        JsonObject jsonObject = new JsonObject();
        // The only field is the current time, so the JSON text and its sign differ on each call
        // even though the query takes no other parameters.
        jsonObject.addProperty("currentTimeMillis",System.currentTimeMillis());
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).querySchool(sign, toJson))
                    .presenter(SuperPartnerPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<List<SuperPartnerSchoolBean>, BaseBean<List<SuperPartnerSchoolBean>>>() {
                        @Override
                        protected void _onSuccess(List<SuperPartnerSchoolBean> data, String msg) {
                            // isCanShow is captured from the call and passed back unchanged with
                            // the list, so each result carries the flag of the request that
                            // produced it.
                            mContract.retrunQuerySchool(data, isCanShow);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, List<SuperPartnerSchoolBean> data) {
                            // On error isCanShow is not used and the contract is not called; only
                            // the message is shown.
                            SuperToast.showShortMessage(msg);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Description: 保存或更改超级伙伴用户信息
     */
    public void parentnerSave(String userId, String realName, String mobileNumber, String wechatNo, String agencyAreaName, String agencyAreaCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("realName", realName);
        jsonObject.addProperty("mobileNumber", mobileNumber);
        jsonObject.addProperty("wechatNo", wechatNo);
        // userProperty is a fixed value sent with every save; it is not taken from the arguments.
        jsonObject.addProperty("userProperty", "2");
        jsonObject.addProperty("agencyAreaName", agencyAreaName);
        jsonObject.addProperty("agencyAreaCode", agencyAreaCode);
        String toJson = jsonObject.toString();
        String sign = null;
        try {
            // A signing failure is only printed: no request is sent and retrunParentnerSave is not
            // called.
            sign = MD5Utils.tiKuSign(toJson);
            Api.observable(Api.getTianQuService(ApiService.class).parentnerSave(sign, toJson))
                    .presenter(SuperPartnerPresenter.this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                            mContract.retrunParentnerSave(data);
                        }

                        @Override
                        protected void _onError(ErrorType type, int code, String msg, NullBean data) {
                            // Both branches call retrunParentnerSave with a new NullBean, so the
                            // view is called back on success and on every error alike; only errors
                            // other than ERROR_NULL also show the message.
                            if (type.equals(ErrorType.ERROR_NULL)) {
                                mContract.retrunParentnerSave(new NullBean());
                            } else {
                                mContract.retrunParentnerSave(new NullBean());

                                SuperToast.showShortMessage(msg);
                            }

                        }


                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

}
