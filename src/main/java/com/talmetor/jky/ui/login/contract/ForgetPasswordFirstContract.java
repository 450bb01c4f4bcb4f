/*
 * Marker contract for the first password-recovery step; it adds no callbacks to BaseContract.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;

public interface ForgetPasswordFirstContract extends BaseContract {

}
