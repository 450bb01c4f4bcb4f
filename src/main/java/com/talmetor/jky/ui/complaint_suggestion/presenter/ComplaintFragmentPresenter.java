/*
 * Sends complaint submissions and dictionary lookups for the complaint screen through the shared
 * Api request chain, and hands the results to the attached contract. Each public method builds a
 * service call, binds it to this presenter, asks for single request mode with a loading indicator,
 * and supplies a subscriber whose callbacks report back through mContract.
 */
package com.talmetor.jky.ui.complaint_suggestion.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.complaint_suggestion.contract.ComplaintFragmentContract;

import java.util.List;

public class ComplaintFragmentPresenter extends BasePresenter<ComplaintFragmentContract>{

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
                        // On success the server message is toasted and the received bean is
                        // forwarded to the view as is.
                        SuperToast.showShortMessage(msg);
                        mContract.returnAddComplaint(bean);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, NullBean bean) {
                        // An ERROR_NULL result is handled like a success: the message is shown and
                        // the view receives a new empty NullBean, so returnAddComplaint is called
                        // with a non-null value. Any other error type only shows the message and
                        // does not call the view.
                        if (type.equals(ErrorType.ERROR_NULL)) {
                            SuperToast.showShortMessage(msg);
                            mContract.returnAddComplaint(new NullBean());
                        } else {
                            SuperToast.showShortMessage(msg);
                        }
                    }
                });
    }

    /**
     * 根据type获取详细数数据
     * @param code
     * @param isInit
     */
    public void getDictionaryByType(String code, boolean isInit) {
        Api.observable(Api.getService(ApiService.class).getDictionaryByType(code))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<List<SystemDictionary>, BaseBean<List<SystemDictionary>>>() {

                    @Override
                    protected void _onSuccess(List<SystemDictionary> data, String msg) {
                        // The isInit flag given by the caller is passed back unchanged alongside
                        // the list; the view decides what it means.
                        mContract.returnDictionaryDetailsByCode(data, isInit);
                    }

                    @Override
                    protected void _onError(ErrorType type, int code, String msg, List<SystemDictionary> data) {

                    }
                });
    }
}
