package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.SchoolEmployeeInfo;

import java.util.ArrayList;

/**
 * 拟定上车计划
 */
public interface CoachGroupContract extends BaseContract {

    /*
    * 查询推荐教练与班课教练
    * */
    void returnCoachs(ArrayList<SchoolEmployeeInfo> schoolEmployeeInfo);
}
