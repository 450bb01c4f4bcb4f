package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;

/**
 * 训练缺课
 */
public interface TrainingAbsentFragmentContract extends BaseContract {

    // 查询学生课程
    void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo);
}
