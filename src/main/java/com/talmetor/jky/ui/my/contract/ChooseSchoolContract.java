/*
 * Callbacks for a user info update result and for the list of SchoolBeans shown for selection.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SchoolBeans;

import java.util.List;

public interface ChooseSchoolContract extends BaseContract{

    void returnUpdataUserInfoStatus(NullBean nullBean);

    void returnSchoolBeans(List<SchoolBeans> list);
}
