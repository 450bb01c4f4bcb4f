/*
 * Sends practice records to a remote question-bank service through signed requests and reports the
 * result through small callback interfaces. Each public method builds a JSON body from its
 * arguments and the ids kept in SharePreferencesUtils. It signs that exact string with
 * MD5Utils.tiKuSign and passes both to an ApiService call subscribed through RxSubscriber. upLoad
 * also reads pending simulation records from the local DBController store and deletes them only
 * once the server accepts them, so the local copy is cleared only after a successful round trip.
 */
package com.talmetor.jky.utils;

import android.util.Log;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.question.TianJuRecordSaveUploadBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class TianJuErrorRecodeUtils {

    /**
     * Result hook for save and upLoad; upLoad also calls returnSuccess when it had nothing to
     * send.
     */
    public interface OnErrorRecordCallBack {
        void returnSuccess();

        void returnError();
    }

    /**
     * Records one question outcome on the server, and the callback fires from the subscriber when
     * the request ends. If signing throws NoSuchAlgorithmException, no request is made and neither
     * callback method is called.
     */
    public static void save(String questionId, String questionType, String subject, String isIlliteracy, String lable, final OnErrorRecordCallBack onErrorRecordCallBack) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("schoolId", SharePreferencesUtils.getString(CustomeString.SCHOOL_ID));
        jsonObject.addProperty("userId", SharePreferencesUtils.getString(CustomeString.USER_ID));
        jsonObject.addProperty("questionId", questionId);
        jsonObject.addProperty("questionType", questionType);
        jsonObject.addProperty("subject", subject);
        jsonObject.addProperty("isIlliteracy", isIlliteracy);
        jsonObject.addProperty("lable", lable);
        try {
            // The signature covers the serialized body, and the unchanged jsonObject is serialized
            // again for the request, so the signed text and the sent text match.
            String sign = MD5Utils.tiKuSign(jsonObject.toString());
            new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                @Override
                protected void _onSuccess(NullBean nullBean, String data) {
                    onErrorRecordCallBack.returnSuccess();
                }

                @Override
                protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean data) {
                    onErrorRecordCallBack.returnError();
                }
            }.doSubscribe(Api.getTianQuService(ApiService.class).tianJuErrorRecordSave(sign, jsonObject.toString()));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the stored simulation records for the current mobile login and uploads them in one
     * signed batch. Eight lookups cover practice types "1" and "4" for each of car, truck, bus and
     * moto. They are appended into the first returned list, which therefore must accept addAll.
     */
    public static void upLoad(final OnErrorRecordCallBack onErrorRecordCallBack) {
        String username = SharePreferencesUtils.getString(CustomeString.MOBILE);
        final List<TiKuRecord> simulations = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "1", "simulation", "car");
        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "4", "simulation", "car"));

        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "1", "simulation", "truck"));
        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "4", "simulation", "truck"));

        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "1", "simulation", "bus"));
        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "4", "simulation", "bus"));

        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "1", "simulation", "moto"));
        simulations.addAll(DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(username, "4", "simulation", "moto"));
        int num = simulations.size();
        final String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);

        if (num > 0) {
            List<TianJuRecordSaveUploadBean> tianJuRecordSaveUploadBeans = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                TiKuRecord tiKuRecord = simulations.get(i);
                // Records are looked up by the mobile number but sent under the server user id, so
                // username is overwritten on each in-memory record before it is wrapped.
                tiKuRecord.setUsername(userId);
                tianJuRecordSaveUploadBeans.add(new TianJuRecordSaveUploadBean(tiKuRecord));
            }

            // The list is serialized once and that same string is both signed and sent, so the
            // signature always matches the body.
            try {
                //生成JSON字符串
                String json = new Gson().toJson(tianJuRecordSaveUploadBeans);
                //签名
                String sign = MD5Utils.tiKuSign(json);
                new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean nullBean, String data) {
                        // Local rows are deleted only after the server accepts them, so after a
                        // failed upload they are still there and the next call queries them again.
                        DBController.getInstance().delAllMNTiKuRecord(simulations);
                        onErrorRecordCallBack.returnSuccess();
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean data) {
                        // RxSubscriber.CODE_NULL is handled like success: the records are deleted
                        // and returnSuccess is reported. Any other code keeps the records and
                        // reports returnError.
                        if (errorCode == RxSubscriber.CODE_NULL) {//该错误码下同样删除本地记录
                            DBController.getInstance().delAllMNTiKuRecord(simulations);
                            onErrorRecordCallBack.returnSuccess();
                        } else {
                            onErrorRecordCallBack.returnError();
                        }
                    }
                }.doSubscribe(Api.getTianQuService(ApiService.class).tianJuRecordSave(sign,json));

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        } else {
            // With nothing stored, success is reported at once and no request is sent.
            onErrorRecordCallBack.returnSuccess();
        }
    }

    /**
     * Result hook for querySimulation; on success it carries the server's list of HistoryScore
     * entries.
     */
    public interface OnQuerySimulationCallBack {
        void returnSuccess(List<HistoryScore> historyScores);

        void returnError();
    }

    /**
     * Asks the server for past simulation scores for one subject and question type. practiceType
     * is fixed to "6", and the userName field carries the stored user id, not the mobile number.
     */
    public static void querySimulation(String subject, String questionType, final OnQuerySimulationCallBack onQuerySimulationCallBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userName", SharePreferencesUtils.getString(CustomeString.USER_ID));
        jsonObject.addProperty("subject", subject);
        jsonObject.addProperty("practiceType", "6");
        jsonObject.addProperty("questionType", questionType);
        try {
            String json = jsonObject.toString();
            String sign = MD5Utils.tiKuSign(json);
            new RxSubscriber<List<HistoryScore>, BaseBean<List<HistoryScore>>>() {
                @Override
                protected void _onSuccess(List<HistoryScore> historyScores, String data) {
                    Log.e("_onSuccess: ", historyScores.size() + "");
                    onQuerySimulationCallBack.returnSuccess(historyScores);
                }

                @Override
                protected void _onError(ErrorType errorType, int errorCode, String errorMsg, List<HistoryScore> data) {
                    Log.e("_onSuccess: ", "");
                    onQuerySimulationCallBack.returnError();
                }
            }.doSubscribe(Api.getTianQuService(ApiService.class).tianJuRecordQuery(sign,json));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }
}
