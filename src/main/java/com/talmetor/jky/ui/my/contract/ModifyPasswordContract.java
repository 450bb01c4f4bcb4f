/*
 * A single callback that receives the NullBean result of a password change.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface ModifyPasswordContract extends BaseContract {
    void returnChangePasswordStatus(NullBean nullBean);
}
