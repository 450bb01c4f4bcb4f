/*
 * Declares three callbacks for online registration: one passes a dictionary list with a boolean
 * flag, and two pass plain strings for upload status and sign-up result.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

/**
 * OnlineRegistration 接口
 */
public interface OnlineRegistrationContract extends BaseContract {
    void returnDictionaryDetailsByCode(List<SystemDictionary> bean, boolean isFornt);
    void returnUpLoadImageStatus(String bean);
    void returnSignUpResult(String str);


}
