/*
 * Declares one callback that hands the implementer a user info bean.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;

/**
 * RecommendSchool 接口
 */
public interface RecommendSchoolContract extends BaseContract {
    void returnUserInfo(LoginBean bean);
}
