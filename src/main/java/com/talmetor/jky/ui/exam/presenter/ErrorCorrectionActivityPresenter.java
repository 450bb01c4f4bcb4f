/*
 * Sends an error-correction report to the question-bank service and reports the outcome to the
 * contract. A reply with no data counts as a success and passes a fresh NullBean to the contract.
 * Any other error goes to the contract's error tip. The server message is toasted in every
 * outcome.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.ErrorCorrectionBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.contract.ErrorCorrectionActivityContract;

public class ErrorCorrectionActivityPresenter extends BasePresenter<ErrorCorrectionActivityContract> {

    public void saveErrorCorrection(ErrorCorrectionBean errorCorrection) {
        // Uses single request mode with a loading indicator; the subscriber's callbacks run when
        // the request completes.
        Api.observable(Api.getTiKuService(ApiService.class).saveErrorCorrection(errorCorrection)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
            @Override
            protected void _onSuccess(NullBean data, String msg) {
                mContract.returnSaveErrorCorrectionStatus(data);
                SuperToast.showShortMessage(msg);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, NullBean data) {
                // An ERROR_NULL reply is treated as success without a body, so the contract still
                // receives a NullBean rather than an error.
                if (errorType.equals(ErrorType.ERROR_NULL)) {
                    mContract.returnSaveErrorCorrectionStatus(new NullBean());
                } else {
                    mContract.showErrorTip(errorType, 1, msg);
                }
                // The toast runs for both branches, including the ERROR_NULL success case.
                SuperToast.showShortMessage(msg);
            }
        });
    }
}
