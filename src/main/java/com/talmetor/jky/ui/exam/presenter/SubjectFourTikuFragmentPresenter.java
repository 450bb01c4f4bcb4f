/*
 * Sends five kinds of request through the shared Api builder and hands each result to the bound
 * mContract view: saving a question-practice record, sending an SMS code, checking that code,
 * saving a user's phone and name, and loading banners for the stored school id. Every request uses
 * SINGLE request mode and shows the loading indicator, and its RxSubscriber passes success to a
 * contract callback or a toast. In the three calls that save or check data, an ERROR_NULL error is
 * handled as success and the view gets a new NullBean. Any other error there only shows a toast
 * and the view gets no callback. The banner call always calls back, passing null on error.
 */
package com.talmetor.jky.ui.exam.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.contract.SubjectFourTikuFragmentContract;
import com.talmetor.jky.ui.exam.db.TiKuRecord;

import java.util.List;

public class SubjectFourTikuFragmentPresenter extends BasePresenter<SubjectFourTikuFragmentContract> {
    /**
     * Posts the record through getTiKuService rather than the getService used by the other
     * methods, and reports to returnTheoerticalQuestionRecordDB.
     */
    public void theoerticalQuestionRecordDB(TiKuRecord query) {
        Api.observable(Api.getTiKuService(ApiService.class).theoerticalQuestionRecordDB(query))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        mContract.returnTheoerticalQuestionRecordDB(data);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // An ERROR_NULL outcome reaches the view through the same callback as
                        // success, so the view cannot tell the two apart; other errors only show
                        // the server message.
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnTheoerticalQuestionRecordDB(new NullBean());
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }

    /**
     * No contract callback is made on either path, so the view learns the result only from the
     * toast.
     */
    public void getSMSNo(String phoneNumber) {
        Api.observable(Api.getService(ApiService.class).getSmsNo(phoneNumber))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        SuperToast.showShortMessage("验证码发送成功");
                    }


                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        // ERROR_NULL shows the same toast as _onSuccess, so it counts as a sent
                        // code.
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage("验证码发送成功");
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }

    /**
     * The view hears back only through returnValidateSmsNo on success or ERROR_NULL; on any other
     * error it must not wait for a callback.
     */
    public void validateSmsNo(String phone, String smsNo) {
        Api.observable(Api.getService(ApiService.class).valiDateSmsno(phone, smsNo))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        mContract.returnValidateSmsNo(data);
                    }


                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnValidateSmsNo(new NullBean());
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }

    /**
     * Saves the phone and name and reports through returnIlliteracyQuestionBankUserSave, with the
     * same ERROR_NULL handling as validateSmsNo.
     */
    public void illiteracyQuestionBankUserSave(String phone, String name) {
        Api.observable(Api.getService(ApiService.class).illiteracyQuestionBankUserSave(phone, name))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        mContract.returnIlliteracyQuestionBankUserSave(data);
                    }


                    @Override
                    protected void _onError(ErrorType type, int code, String message, NullBean data) {
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            mContract.returnIlliteracyQuestionBankUserSave(new NullBean());
                        } else {
                            SuperToast.showShortMessage(message);
                        }
                    }
                });
    }

    public void getBanner() {
        // The school id is read from shared preferences at call time, so a change made before the
        // call is picked up.
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        Api.observable(Api.getService(ApiService.class).queryBanner(schoolId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<KaoLaBannerBean>, BaseBean<List<KaoLaBannerBean>>>() {
                    @Override
                    protected void _onSuccess(List<KaoLaBannerBean> data, String message) {
                        mContract.returnBanner(data);
                    }


                    @Override
                    protected void _onError(ErrorType type, int code, String message, List<KaoLaBannerBean> data) {
                        // Unlike the other methods, every error both shows a toast and calls
                        // returnBanner(null), so the view must accept a null list.
                        SuperToast.showShortMessage(message);
                        mContract.returnBanner(null);
                    }
                });
    }
}
