/*
 * Callbacks for the phone-binding screen: a verification-code login result, a user info update
 * result, and a second LoginBean result through retrunThreeLoginBean.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;

public interface BindPhoneContract extends BaseContract {
    void returnLoginByVerificationCodeBean(LoginBean loginBean);
    void returnUpdataUserInfoStatus(NullBean nullBean);

    void retrunThreeLoginBean(LoginBean loginBean);
}
