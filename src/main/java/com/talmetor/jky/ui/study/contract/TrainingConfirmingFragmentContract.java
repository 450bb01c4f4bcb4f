package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

/**
 * 待确认训练
 */
public interface TrainingConfirmingFragmentContract extends BaseContract {
    // 查询学生课程
    void returnQueryCourseRecord(List<CourseRecord> courseRecordPageInfo);

    // 保存 返回结果
    void returnSaveBusinessClassStatus(NullBean nullBean);
}
