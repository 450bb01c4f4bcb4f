/*
 * Submits a complaint from the suggestion screen through the shared Api request chain and reports
 * the outcome to the attached SuggestionFragmentContract. The request is tied to this presenter
 * and runs in single request mode with a loading indicator. Its subscriber toasts the server
 * message in every outcome.
 */
package com.talmetor.jky.ui.complaint_suggestion.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.complaint_suggestion.contract.SuggestionFragmentContract;

public class SuggestionFragmentPresenter extends BasePresenter<SuggestionFragmentContract>{

    /**
     * 投诉
     * @param token
     * @param target
     * @param type
     * @param content
     */
    public void addComplaint(String token, String target, String type, String content) {
        Api.observable(Api.getService(ApiService.class).addComplaint(token, target, type, content))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {

                    @Override
                    protected void _onSuccess(NullBean bean, String msg) {
                        SuperToast.showShortMessage(msg);
                        // The received bean goes to the view unchanged.
                        mContract.returnAddComplaint(bean);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, NullBean bean) {
                        // ERROR_NULL counts as a completed submission, so the view still gets
                        // returnAddComplaint, with a new NullBean in place of a result. Other
                        // errors stop at the toast.
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage(msg);
                            mContract.returnAddComplaint(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }
}
