/*
 * Loads past scores: it signs the JSON query with MD5Utils.tiKuSign and sends the signature with
 * the body to getTianQuService. On success retrunRecord gets the server list. On any error it gets
 * an empty list, with no toast. If MD5 is unavailable, only a stack trace is printed, and neither
 * a request nor a callback follows.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.contract.SubjectOneTikuFragmentContract;
import com.talmetor.jky.ui.exam.utils.MD5Utils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SubjectOneTikuFragmentPresenter extends BasePresenter<SubjectOneTikuFragmentContract> {
    public void tianJuRecordQury(String recordQueryJson) {
        try {
            // The sign is made from the exact JSON string that is sent, so the body must not
            // change after signing; an empty JSON string gives an empty sign.
            String sign = MD5Utils.tiKuSign(recordQueryJson);
            Api.observable(Api.getTianQuService(ApiService.class).tianJuRecordQuery(sign, recordQueryJson))
                    .presenter(this)
                    .requestMode(RequestMode.SINGLE)
                    .showLoading(true)
                    .doRequest(new RxSubscriber<List<HistoryScore>, BaseBean<List<HistoryScore>>>() {
                        @Override
                        protected void _onSuccess(List<HistoryScore> data, String message) {
                            mContract.retrunRecord(data);
                        }


                        @Override
                        protected void _onError(ErrorType type, int code, String message, List<HistoryScore> data) {
                            // Errors are shown as an empty history rather than a message, so the
                            // view always gets a list once the request finishes.
                            mContract.retrunRecord(new ArrayList<HistoryScore>());
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
