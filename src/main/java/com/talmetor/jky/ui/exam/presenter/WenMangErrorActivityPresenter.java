/*
 * Saves a question-practice record through getTiKuService and reports back through
 * returnTheoerticalQuestionRecord. The request uses SINGLE mode with the loading indicator.
 * ERROR_NULL counts as success and the view gets a new NullBean. Any other error only shows a
 * toast and the view gets no callback.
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
import com.talmetor.jky.ui.exam.contract.WenMangErrorActivityContract;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

public class WenMangErrorActivityPresenter extends BasePresenter<WenMangErrorActivityContract> {

    /**
     * Sends the same request as SubjectFourTikuFragmentPresenter.theoerticalQuestionRecordDB, but
     * reports through this contract's differently named callback.
     */
    public void theoerticalQuestionRecordDB(TiKuRecord param) {
        Api.observable(Api.getTiKuService(ApiService.class).theoerticalQuestionRecordDB(param))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        mContract.returnTheoerticalQuestionRecord(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // Handling ERROR_NULL as success lets a save the server counts as
                        // ERROR_NULL finish normally in the view.
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnTheoerticalQuestionRecord(new NullBean());
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }
}
