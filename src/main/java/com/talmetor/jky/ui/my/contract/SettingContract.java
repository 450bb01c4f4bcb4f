/*
 * Settings screen callbacks: logout result, user info, the notification type list, a user info
 * update result, and an image upload result passed as a raw JSON string.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

public interface SettingContract extends BaseContract {

    void returnLogOut(NullBean nullBean);

    void returnUserInfo(LoginBean loginBean);

    void returnNotificationTypeList(List<NotificationType> list);

    void returnUpdataUserInfoStatus(NullBean nullBean);

    void returnUpLoadImageStatus(String json);
}
