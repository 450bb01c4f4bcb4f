/*
 * Backs the message centre: it pages notifications by type, marks one as read, deletes chosen
 * notifications and deletes all of a type. Each method sends one ApiService call and reports to
 * the MessageContract in mContract. The three write calls share one error rule: ERROR_NULL shows
 * no toast and is reported to the view as a success with a new NullBean, and any other failure
 * shows only the error message. The list query shows the error message for every failure.
 */
package com.talmetor.jky.ui.study.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NotificationsBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.study.contract.MessageContract;

/**
 * 关于 MessagePresenter 类 作用：消息中心Presenter
 */
public class MessagePresenter extends BasePresenter<MessageContract> {

    //获取消息列表 根据消息类型和学生的ID
    public void getNotificaticon(String token, String pageNum, String pageRows, String typeCode) {
        // token, pageNum, pageRows and typeCode go to queryNotificationTypecode in that order. The
        // paging values stay strings and are not checked here.
        Api.observable(Api.getService(ApiService.class).queryNotificationTypecode(token, pageNum, pageRows, typeCode))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NotificationsBean, BaseBean<NotificationsBean>>() {
                    @Override
                    protected void _onSuccess(NotificationsBean notificationsBean, String msg) {
                        // The whole NotificationsBean reaches the view as received, and this
                        // presenter does not merge pages.
                        mContract.returnNotificaticons(notificationsBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NotificationsBean notificationsBean) {
                        SuperToast.showShortMessage(errorMsg);
                    }
                });
    }

    //修改消息为已读
    public void readNotification(String token, String id, String notificationId) {
        // token, id and notificationId are sent in that order. The two ids are separate strings,
        // and this method does not relate one to the other.
        Api.observable(Api.getService(ApiService.class).readNotification(token, id, notificationId))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        mContract.returnReadNotification(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // Unlike the save presenters, this branch shows no toast for ERROR_NULL
                        // and goes straight to returnReadNotification with a new NullBean. Only
                        // other failures reach the toast in the else branch.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            //如果是空则按成功处理
                            mContract.returnReadNotification(new NullBean());
                        } else {
                            SuperToast.showShortMessage(errorMsg);
                        }
                    }
                });
    }

    //根据消息ID删除指定 消息
    public void deleteNotifications(String studentId, String notificationIds) {
        // No token is sent. notificationIds is a single string, so a caller deleting several
        // messages must pass them already joined into the form deleteNotifications takes.
        Api.observable(Api.getService(ApiService.class).deleteNotifications(studentId, notificationIds))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        mContract.returnDeleteNotifications(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // This follows the readNotification rule: ERROR_NULL gives the success
                        // callback with a new NullBean, and any other error gives only a toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            //如果是空则按成功处理
                            mContract.returnDeleteNotifications(new NullBean());
                        } else {
                            SuperToast.showShortMessage(errorMsg);
                        }
                    }
                });
    }

    //删除当前学生ID和Type下的所有消息
    public void deleteAllNotifications(String studentId, String type) {
        // Only studentId and type are sent, and nothing local is cleared here. The view learns of
        // the result through returnDeleteAllNotifications.
        Api.observable(Api.getService(ApiService.class).deleteAllNotifications(studentId, type))
                .presenter(this)
                .requestMode(RequestMode.SINGLE)
                .showLoading(true)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean nullBean, String msg) {
                        mContract.returnDeleteAllNotifications(nullBean);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int errorCode, String errorMsg, NullBean nullBean) {
                        // As in the other two write calls, ERROR_NULL is treated as success and
                        // shows no toast.
                        if (errorType.equals(ErrorType.ERROR_NULL)) {
                            //如果是空则按成功处理
                            mContract.returnDeleteAllNotifications(new NullBean());
                        } else {
                            SuperToast.showShortMessage(errorMsg);
                        }
                    }
                });
    }

}
