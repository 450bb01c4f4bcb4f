/*
 * Marker contract for the change-password view; it adds no callbacks to BaseContract.
 */
package com.talmetor.jky.ui.login.contract;

import com.talmetor.jky.base.BaseContract;

public interface ChangePasswordContract extends BaseContract {

}
