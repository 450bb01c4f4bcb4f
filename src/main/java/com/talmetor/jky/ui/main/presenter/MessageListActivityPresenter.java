/*
 * Loads the notification type list for a user and hands it to MessageListActivityContract. One
 * request runs in RequestMode.SINGLE with a loading indicator.
 */
package com.talmetor.jky.ui.main.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.main.contract.MessageListActivityContract;

import java.util.List;

public class MessageListActivityPresenter extends BasePresenter<MessageListActivityContract> {

    public void getNotificationTypeList(String userId) {
        Api.observable(Api.getService(ApiService.class).getNotificationTypeList(userId)).presenter(MessageListActivityPresenter.this)
                .requestMode(RequestMode.SINGLE).showLoading(true)
                .doRequest(new RxSubscriber<List<NotificationType>, BaseBean<List<NotificationType>>>() {
                    @Override
                    protected void _onSuccess(List<NotificationType> response, String message) {
                        // The list is forwarded as received, with no null check here.
                        mContract.returnNotificationTypeList(response);
                    }

                    // Errors are dropped completely, with no toast and no contract call, so the
                    // view is not told that a load failed.
                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, List<NotificationType> data) {

                    }
                });
    }
}
