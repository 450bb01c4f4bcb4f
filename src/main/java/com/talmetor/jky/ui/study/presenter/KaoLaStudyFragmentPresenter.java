/*
 * Checks the question bank version and fetches a KaoLaTiKu list for a version number, both through
 * the service from Api.getTianQuService. Each request body is a small Gson JsonObject turned into
 * a string and signed with MD5Utils.tiKuSign, and the (sign, data) pair is sent. updateChecking
 * hands the version bean to retrunTiKuVersion, and updateIncrease hands the list plus the caller's
 * currentVersion to retrunTiKu. If signing throws NoSuchAlgorithmException, the stack trace is
 * printed and no request is sent.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.bean.GetTiKuVersionBean;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.study.contract.KaoLaStudyFragmentContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class KaoLaStudyFragmentPresenter extends BasePresenter<KaoLaStudyFragmentContract> {

    //题库版本
    public void updateChecking() {
        JsonObject jsonObject = new JsonObject();
        long currentTimeMillis = System.currentTimeMillis();
        // The body holds only the current time in milliseconds. For a clock value of 1234, data
        // becomes {"currentTimeMillis":1234}.
        jsonObject.addProperty("currentTimeMillis", currentTimeMillis);
        try {
            String data = jsonObject.toString();
            // The sign is computed from the exact string held in data, and that same string is
            // sent, so changing data after this line would send a sign that no longer matches it.
            String sign = MD5Utils.tiKuSign(data);
            Api.observable(Api.getTianQuService(ApiService.class).updateChecking(sign, data))
                    .presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<GetTiKuVersionBean, BaseBean<GetTiKuVersionBean>>() {
                        @Override
                        protected void _onSuccess(GetTiKuVersionBean tiKuVersionBean, String msg) {
                            mContract.retrunTiKuVersion(tiKuVersionBean);
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String errorMsg, GetTiKuVersionBean tiKuVersionBean) {

                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // The request is built inside the try, so when signing fails nothing is sent and
            // retrunTiKuVersion is never called.
            e.printStackTrace();
        }
    }

    public void updateIncrease(int version, int currentVersion) {
        JsonObject jsonObject = new JsonObject();
        // Only version goes into the body, so version 7 gives {"version":7}. currentVersion never
        // reaches the server.
        jsonObject.addProperty("version", version);
        try {
            String data = jsonObject.toString();
            String sign = MD5Utils.tiKuSign(data);
            // This call passes false to showLoading, while updateChecking passes true.
            Api.observable(Api.getTianQuService(ApiService.class).updateIncrease(sign, data))
                    .presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(false)
                    .doRequest(new RxSubscriber<List<KaoLaTiKu>, BaseBean<List<KaoLaTiKu>>>() {

                        @Override
                        protected void _onSuccess(List<KaoLaTiKu> kaoLaTiKus, String msg) {
                            // currentVersion is not part of the response. It is captured from the
                            // method argument and passed back so the view knows which local
                            // version the list was fetched against.
                            mContract.retrunTiKu(kaoLaTiKus, currentVersion);
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<KaoLaTiKu> kaoLaTiKus) {
                            SuperToast.showShortMessage("" + errorMsg);
                            // A failure still calls retrunTiKu, with a null list and the same
                            // currentVersion, so the view must accept null here.
                            mContract.retrunTiKu(null, currentVersion);
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // If signing fails, neither retrunTiKu branch runs, so the view gets no callback at
            // all.
            e.printStackTrace();
        }
    }
}
