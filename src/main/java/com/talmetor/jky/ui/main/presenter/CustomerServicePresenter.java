/*
 * Sends customer-service requests through the shared Api request builder and hands results to
 * CustomerServiceContract. Each method builds one request bound to this presenter, in
 * RequestMode.SINGLE, with the loading indicator shown. Each then reacts in an anonymous
 * RxSubscriber whose two type arguments name the payload and its BaseBean envelope. Chat replies
 * go back to the contract, while feedback submission only ends in a toast.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.ChatReplyRequest;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemQuestionAnswerResponse;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.CustomerServiceContract;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract> {

    /**
     * Only error code CODE_NULL reaches the contract. Every other failure just shows a toast, and
     * returnChatReply is not called.
     */
    public void chatReply(ChatReplyRequest request){
        // The request object comes from Api.getService and is wrapped by Api.observable. The chain
        // must end in doRequest, which is where the subscriber is attached.
        Api.observable(Api.getService(ApiService.class).chatReply(request)).presenter(CustomerServicePresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<SystemQuestionAnswerResponse, BaseBean<SystemQuestionAnswerResponse>>() {
                    @Override
                    protected void _onSuccess(SystemQuestionAnswerResponse response, String message) {
                        // The unwrapped payload goes to the view unchanged, with no null check
                        // here.
                        mContract.returnChatReply(response);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, SystemQuestionAnswerResponse data) {
                        // CODE_NULL (no data returned): reply with an empty answer
                        if (CODE_NULL==code){
                            // A fresh bean is passed instead of null, so the view handles the
                            // no-data case through the same callback it uses for a real answer.
                            mContract.returnChatReply(new SystemQuestionAnswerResponse());
                        }else {
                            SuperToast.showShortMessage(message);
                        }

                    }
                });
    }

    /**
     * Submits feedback text for a school and customer number. The contract is never called, and
     * the outcome reaches the user only as the server's message in a toast.
     */
    public void saveTickling(String driverSchoolId, String customerNumber, String content){
        Api.observable(Api.getService(ApiService.class).saveTickling(driverSchoolId, customerNumber, content)).presenter(CustomerServicePresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean response, String message) {
                        // On success the server's message is shown; the NullBean payload is
                        // ignored.
                        SuperToast.showShortMessage(message);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                        // A failure looks the same to the user as a success, a short toast with
                        // the message text.
                        SuperToast.showShortMessage(message);
                    }
                });
    }
}
