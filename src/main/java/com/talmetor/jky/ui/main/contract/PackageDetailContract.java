/*
 * Declares two callbacks for the package detail screen, one with user info and one with a list of
 * branch schools.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.SchoolBranch;

import java.util.List;

/**
 * PackageDetailActivity 接口
 */
public interface PackageDetailContract extends BaseContract {
    void returnUserInfo(LoginBean bean);
    void returnBranchSchoolById(List<SchoolBranch> bean);

}
