/*
 * Declares the callbacks a subject-two study view receives for progress, assigned courses,
 * bookings, the booking plan, finding cars and today's exam. Two car callbacks share the
 * NearCarBean list type and each adds an int. That int is isFindCarByCourse for a car search and a
 * count for pending patrol tasks. An implementer must tell the two apart by method, not by
 * argument type.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.ArrangeCourseTypeBean;
import com.talmetor.jky.beans.BusinessExam;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NearCarBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.TodayCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目二学习
 */
public interface StudySubjectTwoFragmentContract extends BaseContract {

    /**
     * 查询班课完成进度
     *
     * @param courseProgressList List<CourseProgress>
     */
    void returnQueryCourseProgress(List<CourseProgress> courseProgressList);

    /**
     * 查询分配课程信息
     *
     * @param todayCourseBeanList List<TodayCourseBean>
     */
    void returnTodayCourseBeans(ArrayList<TodayCourseBean> todayCourseBeanList);

    /**
     * 约班
     *
     */
    void returnFindByStudent(List<CourseServiceConfirmationListBean> courseServiceConfirmationListBeanList);

    /**
     * 约班计划
     *
     * @param arrangeCourseTypeBean ArrangeCourseTypeBean
     */
    void returnArrangeCourseType(ArrangeCourseTypeBean arrangeCourseTypeBean);

    /**
     * 寻找车辆
     */
    void returnFindCar(List<NearCarBean> carBean, int isFindCarByCourse);

    /**
     * 科目二训练过程中   立即召车
     */
    void returnCallforcar(NullBean nullBean);

    /**
     * 科目二训练过程中   查询待巡回操作车辆
     */
    void returnUserTask(List<NearCarBean> carBean, int count);

    /**
     * Delivers today's exam as a single BusinessExam, not a list, so each call carries at most one
     * exam.
     */
    void returnTodayExam(BusinessExam businessExam);
}
