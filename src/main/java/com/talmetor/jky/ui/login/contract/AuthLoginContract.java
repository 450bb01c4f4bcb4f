/*
 * Defines the view callback that receives the result of an authorization login as a LoginBean.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;

public interface AuthLoginContract extends BaseContract {

    /**
     * 授权登录
     */
    void returnAuthLogin(LoginBean loginBean);
}
