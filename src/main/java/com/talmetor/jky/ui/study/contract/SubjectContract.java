/*
 * Declares callbacks for a student's course subjects, delivered as a list, and for confirming that
 * a continue-training request was added.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseSubject;

import java.util.List;

/**
 * 继续训练
 */
public interface SubjectContract extends BaseContract {

    void returnStudentCourseSubject(List<CourseSubject> courseSubject);

    /**
     * 添加继续训练返回
     */
    void returnStudentHopeUpdate();
}
