package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

/**
 * 选择上课日期
 */
public interface CourseDateActivityContract extends BaseContract {

    /**
     * 根据 日期，查询学员课程列表
     *
     */
    void returnStudentCourseByDate(List<CourseRecord> courseRecordList);


    /**
     * 删除课程返回结果
     */
    void returnCancelCourseResult(NullBean nullBean, int position);
}
