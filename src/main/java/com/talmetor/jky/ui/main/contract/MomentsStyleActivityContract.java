/*
 * Declares five callbacks for the moments screen. returnJsonObject and returnDel pass raw Gson
 * JsonObject values and leave field parsing to the implementer, while the others pass typed beans
 * or lists.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.FengCaiShiPinInfoBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.NotificationType;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * MomentsStyleActivity  接口
 */
public interface MomentsStyleActivityContract extends BaseContract {
    void returnJsonObject(JsonObject bean);
    void returnDel(JsonObject bean);
    void returnMomentsStyleListBeans(List<MomentsStyleListBean> bean);
    void returnNotificationTypeList(List<NotificationType> bean);
    void returnFengCaiShiPinInfoBean(FengCaiShiPinInfoBean bean);

}
