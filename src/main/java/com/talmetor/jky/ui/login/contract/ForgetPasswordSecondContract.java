/*
 * Defines the view callback that is told when the server accepts a phone number and SMS code pair.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface ForgetPasswordSecondContract extends BaseContract {

    /**
     * 验证验证码
     */
    void retrunValidateSmsBean(NullBean nullBean);

}
