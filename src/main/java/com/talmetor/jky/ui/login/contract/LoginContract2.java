/*
 * Defines the view callback that receives the LoginBean returned by the token-only login in
 * LoginPresenter2.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;

public interface LoginContract2 extends BaseContract {

    /**
     * 登录
     */
    void returnLoginBean(LoginBean loginBean);


}
