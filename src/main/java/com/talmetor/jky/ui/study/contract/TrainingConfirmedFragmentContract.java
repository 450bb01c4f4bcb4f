package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;

/**
 * 已确认训练
 */
public interface TrainingConfirmedFragmentContract extends BaseContract {
    // 查询学生课程
    void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo);

    /**
     * 取消课程 返回信息
     */
    void returnCancelCourseResult(NullBean nullBean, int position);
}
