/*
 * Saves finished practice records to a remote service, and keeps a local upload queue for times
 * with no network. When online, tianJuRecordSave sends the new record together with every queued
 * record as one signed JSON array. It clears the queue only when the reply is a success without
 * data. When offline, it adds the record to the queue instead. tianJuRecordQuryBest sends a signed
 * query and passes the returned string to the contract.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.question.TianJuRecordSaveUploadBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.contract.PracticeResultContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.TiKuRecordUpload;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PracticeResultPresenter extends BasePresenter<PracticeResultContract> {

    /**
     * Does nothing for a null record or when no user id is stored; otherwise the record is stamped
     * with that id before it is sent or queued.
     */
    public void tianJuRecordSave(final TiKuRecord lastTiKuRecord) {

        if (lastTiKuRecord != null) {
            String username= SharePreferencesUtils.getString(CustomeString.USER_ID);
            if (StringUtils.isEmpty(username)){
                return;
            }
            lastTiKuRecord.setUsername(username);
            //判断是否有网络
            if (NetworkUtils.isConnected()) {
                // The new record goes first, followed by every queued record; for example, two
                // queued records produce a three-element array.
                List<TianJuRecordSaveUploadBean> tiKuRecordUploads = new ArrayList<>();
                TianJuRecordSaveUploadBean tianJuRecordSaveUploadBean = new TianJuRecordSaveUploadBean(lastTiKuRecord);
                tiKuRecordUploads.add(tianJuRecordSaveUploadBean);
                List<TiKuRecordUpload> allTiKuRecordUpload = DBController.getInstance().getAllTiKuRecordUpload();
                int size = allTiKuRecordUpload.size();
                for (int i = 0; i < size; i++) {
                    tiKuRecordUploads.add(new TianJuRecordSaveUploadBean(allTiKuRecordUpload.get(i)));
                }

                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(tiKuRecordUploads);
                    // The signature is computed over the exact JSON string that is sent, so the
                    // payload must not change after signing.
                    String sign = MD5Utils.tiKuSign(json);
                    Api.observable(Api.getTianQuService(ApiService.class).tianJuRecordSave(sign, json)).presenter(this)
                            .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                        // A success that carries data takes no action here, so the queue is left
                        // in place.
                        @Override
                        protected void _onSuccess(NullBean data, String msg) {
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String msg, NullBean data) {
                            // Only CODE_NULL (success without data) clears the upload queue,
                            // deletes a simulation record locally and notifies the contract. Any other
                            // result leaves the queue to be sent again with the next save.
                            if (RxSubscriber.CODE_NULL == errorCode) {
                                if (TiKuRecord.SIMULATION.equals(lastTiKuRecord.getPracticeType())) {
                                    DBController.getInstance().delMNTiKuRecord(lastTiKuRecord);
                                }
                                DBController.getInstance().delAllTiKuRecordUpload();
                                mContract.retrunUpload(data);
                            }
                        }
                    });
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            } else {
                // With no network, the record is queued locally and goes out with the next online
                // save.
                DBController.getInstance().addTiKuRecordUpload(lastTiKuRecord);
            }
        }
    }

    /**
     * Signs the query string and sends both to the max-record endpoint; the returned string is
     * passed unchanged to the contract.
     */
    public void tianJuRecordQuryBest(String recorBean) {
        try {
            String sign = MD5Utils.tiKuSign(recorBean);
            Api.observable(Api.getTianQuService(ApiService.class).tianJuRecordQueryMax(sign, recorBean)).presenter(this)
                    .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<String, BaseBean<String>>() {
                @Override
                protected void _onSuccess(String data, String msg) {
                    mContract.retrunRecord(data);
                }

                @Override
                protected void _onError(ErrorType errorType, int errorCode, String msg, String data) {

                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
