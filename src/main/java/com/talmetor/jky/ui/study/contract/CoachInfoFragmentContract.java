package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.SchoolEmployeeInfo;

/**
 * 约班
 */
public interface CoachInfoFragmentContract extends BaseContract {

    /*
    * 通过教练ID查询教练
    * */
    void returnfindCoachById(SchoolEmployeeInfo SchoolEmployeeInfo);
}
