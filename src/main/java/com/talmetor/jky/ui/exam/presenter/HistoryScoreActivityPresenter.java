/*
 * Loads a user's past scores in two ways. getHistoryScores asks the question-bank service with
 * fixed query options. tianJuRecordQury sends a signed request string to a second service. Both
 * deliver the resulting HistoryScore list to the contract through separate callbacks.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.contract.HistoryScoreActivityContract;
import com.talmetor.jky.ui.exam.utils.MD5Utils;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public class HistoryScoreActivityPresenter extends BasePresenter<HistoryScoreActivityContract> {

    public void getHistoryScores(String userName, String activate, String token, String subject) {
        // The request fixes the type to "simulation" and sorts by "practiceDate" in descending
        // order, so the newest results come first.
        Api.observable(Api.getTiKuService(ApiService.class).getHistoryScores(userName, activate, token, "simulation", subject,
                "practiceDate", "DESC"))
                .presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<HistoryScore>, BaseBean<List<HistoryScore>>>() {
            @Override
            protected void _onSuccess(List<HistoryScore> data, String msg) {
                mContract.returnHistoryScores(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<HistoryScore> data) {
                // On failure only the server message is shown; the contract is not called.
                SuperToast.showShortMessage(msg);
            }
        });
    }

    /**
     * Signs the request string with MD5Utils.tiKuSign and sends the signature together with that
     * exact string. The signature is computed over the same text that is sent, so altering the
     * string after signing would break the match.
     */
    public void tianJuRecordQury(String recorBean) {
        try {
            String sign = MD5Utils.tiKuSign(recorBean);
            Api.observable(Api.getTianQuService(ApiService.class).tianJuRecordQuery(sign, recorBean)).presenter(this)
                    .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<HistoryScore>, BaseBean<List<HistoryScore>>>() {
                @Override
                protected void _onSuccess(List<HistoryScore> data, String msg) {
                    mContract.retrunRecord(data);
                }

                @Override
                protected void _onError(ErrorType errorType, int errorCode, String msg, List<HistoryScore> data) {

                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
