/*
 * Uploads a practice record to the question-bank service and forwards the outcome to the contract.
 * A reply with no data is handled as a success. Every other error just toasts the server message.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.contract.KaoLaZJTiKuActivityContract;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

public class KaoLaZJTiKuActivityPresenter extends BasePresenter<KaoLaZJTiKuActivityContract> {
    public void theoerticalQuestionRecordDB(TiKuRecord tiKuRecord) {
        // The request runs in single mode with a loading indicator shown.
        Api.observable(Api.getTiKuService(ApiService.class).theoerticalQuestionRecordDB(tiKuRecord)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean data, String msg) {
                mContract.returnTheoerticalQuestionRecord(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, NullBean data) {
                // ERROR_NULL is treated as a successful save, so the contract receives an empty
                // NullBean; other errors only toast the message.
                if (errorType.equals(ErrorType.ERROR_NULL)) {
                    mContract.returnTheoerticalQuestionRecord(new NullBean());
                } else {
                    SuperToast.showShortMessage(msg);
                }
            }
        });
    }
}
