package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;

/**
 * 训练评价
 */
public interface TrainingEvaluateFragmentContract extends BaseContract {

    // 查询学生课程
    void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo);
}
