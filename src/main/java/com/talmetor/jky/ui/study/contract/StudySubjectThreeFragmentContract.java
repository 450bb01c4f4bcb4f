/*
 * Declares the callbacks a subject-three study view receives: user info, class dates as strings,
 * course progress, and the student-hope record that decides whether a task-status prompt appears.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.StudentHope;

import java.util.List;

/**
 * 科目三学习
 */
public interface StudySubjectThreeFragmentContract extends BaseContract {


    /**
     * Delivers the user-information result, typed as LoginBean.
     */
    void returnUserInfo(LoginBean loginBean);

    /**
     * 查询班课时间
     *
     * @param courseDate List<String>
     */
    void returnQueryStudentDate(List<String> courseDate);

    /**
     * 查询班课完成进度
     *
     * @param courseProgressList List<CourseProgress>
     */
    void returnQueryCourseProgress(List<CourseProgress> courseProgressList);

    /**
     * 是否弹出获取任务状态界面
     */
    void returnStudentHopeFindById(StudentHope studentHope);
}
