package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.TimeSlot;

/**
 * 查询可预约班课时间
 */
public interface SchoolTimeContract extends BaseContract {
    /**
     * 返回查询
     * @param timeSlotPageInfo pagerInfo
     */
    void returnQueryTimeSlot(PageInfo<TimeSlot> timeSlotPageInfo);

    /**
     * 报名班课成功返回
     */
    void returnStudentHopeUpdate();
}
