package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.StudentHope;

import java.util.List;

/**
 * 约班
 */
public interface AboutClassFragmentContract extends BaseContract {

    /*
    * 约班的时候查询可预约的课程
    * */
    void returnEffectiveCourse(List<CourseRecord> courseRecord);

    /**
     * 是否弹出获取任务状态界面
     */
    void returnStudentHopeFindById(StudentHope studentHope);
}
