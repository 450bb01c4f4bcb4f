package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;

import java.util.List;

/**
 * 教练列表
 */
public interface CoachesActivityContract extends BaseContract {

    /**
     * 返回查询绑定教练列表
     */
    void returnSchoolEmployeeInfo(PageInfo<SchoolEmployeeInfo> schoolEmployeeInfoPageInfo);

    /**
     * 报名班课成功返回
     */
    void returnStudentHopeUpdate();

    /**
     * 查询可预约的教练
     */
    void returnQueryCoachCanOrderCourse(List<SchoolEmployeeInfo> schoolEmployeeInfoList);
}
