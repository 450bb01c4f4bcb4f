package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NotificationsBean;
import com.talmetor.jky.beans.NullBean;

/**
 * 消息通知
 */
public interface MessageContract extends BaseContract {

    /**
     * 返回查询
     */
    void returnNotificaticons(NotificationsBean notificationsBean);

    /**
     * 返回删除
     */
    void returnDeleteNotifications(NullBean nullBean);

    /**
     * 返回删除全部
     */
    void returnDeleteAllNotifications(NullBean nullBean);

    /**
     * 返回读取
     */
    void returnReadNotification(NullBean nullBean);

}
