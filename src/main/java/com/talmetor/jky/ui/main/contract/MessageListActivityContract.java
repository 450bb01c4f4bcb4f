/*
 * Declares one callback that hands the message list screen a list of notification types.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NotificationType;

import java.util.List;

/**
 * MessageListActivity 接口
 */
public interface MessageListActivityContract extends BaseContract {
    void returnNotificationTypeList(List<NotificationType> bean);
}
