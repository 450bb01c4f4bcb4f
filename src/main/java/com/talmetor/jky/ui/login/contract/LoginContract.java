/*
 * Defines the view callbacks for the login screen, one for each request in LoginPresenter:
 * password login, SMS-code login, lookup by token and third-party login. Each callback delivers a
 * LoginBean.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;

public interface LoginContract extends BaseContract {

    /**
     * 登录
     */
    void returnLoginBean(LoginBean loginBean);

    /**
     * 验证码登录
     */
    void returnLoginByVerificationCodeBean(LoginBean loginBean);

    /**
     * 根据token获取的用户信息
     */
    void returnUserInfo(LoginBean loginBean);

    /**
     * 第三方登录
     */
    void returnThreePartyLoginBean(LoginBean loginBean);

}
