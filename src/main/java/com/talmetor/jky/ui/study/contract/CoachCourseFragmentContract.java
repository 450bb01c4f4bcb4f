package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CourseSchedulesForCoachVO;

import java.util.List;

/**
 * 约班
 */
public interface CoachCourseFragmentContract extends BaseContract {

    /*
   * 获取教练的出场规划
   * */
    void returnCourseByCoach(CourseSchedulesForCoachVO courseSchedulesForCoachVO);

    /*
  * 获取教练的上课日期范围
  * */
    void returnAvaiableDateAreaByCoach(List<String> courseWeekRec);

}
