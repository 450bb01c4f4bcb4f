/*
 * A single callback that receives the NullBean result of a user info update.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface ChangeCardTypeContract extends BaseContract{
    void returnUpdataUserInfoStatus(NullBean nullBean);
}
