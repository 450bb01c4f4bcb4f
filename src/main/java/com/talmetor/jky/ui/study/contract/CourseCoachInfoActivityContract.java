package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;

/**
 * 添加排班教练选择信息
 */
public interface CourseCoachInfoActivityContract extends BaseContract {

    /**
     * 添加单条排班，返回课程id
     */
    void returnAddCourse(Integer integer);

    /**
     * 自动约班课 数据异常返回
     */
    void rerurnAddCourseFailReason(String failReason);
}
