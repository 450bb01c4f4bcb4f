/*
 * Declares four callbacks for the home screen, delivering partner info, update entries, user info
 * and notification types. Two carry single beans and two carry lists.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;

import java.util.List;

/**
 * HomeActivity2 接口
 */
public interface HomeActivity2Contract extends BaseContract {
    void retrunSpInfo(SuperPartnerInfoBean bean);
 void returnUpdataBean(List<UpdataBean> bean);
    void returnUserInfo(LoginBean bean);
    void returnNotificationTypeList(List<NotificationType> bean);


}
