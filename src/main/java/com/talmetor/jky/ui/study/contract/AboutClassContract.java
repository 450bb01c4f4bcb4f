/*
 * Declares the result callbacks for the class-booking flow. Coach lists, the bookable date range,
 * selectable time-slot courses and schedules each arrive through their own method. The two
 * schedule callbacks pass a raw Gson JsonObject instead of a typed bean, so an implementer must
 * read those fields itself.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.MultipleAppBean;
import com.talmetor.jky.beans.ProductBean;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseContract, so an implementer must provide whatever that declares as well as the eight
 * callbacks here.
 */
public interface AboutClassContract extends BaseContract {

    /**
     * 学员潜力分析
     */
    void returnProductBean(ProductBean bean);

    /**
     * 返回拼车列表
     */
    void returnMultipleAppBean(MultipleAppBean bean,String message);
    /*
     * 绑定教练，查询个性化匹配的教练列表
     * */
    void returnCoachs(ArrayList<SchoolEmployeeInfo> schoolEmployeeInfo);
    /*
    * 获取上课日期范围
    * */
    void returnAvaiableDateArea(StartEndDate startEndDate);

    /*
     * 获取对应教练的上课日程
     * */
    void returnCourseSchedules4Calendar(JsonObject object);

    /*
    * 查询对应选中教练的可选教练
    * */
    void returnAvailableCoachs(ArrayList<SchoolEmployeeInfo> schoolEmployeeInfo);

    /*
   * 查询对应教练时间的可选课程
   * */
    void returnPickCourse(List<TimeSlotsExcelBean> timeSlotsExcelBean);

    /**
     * 获取教练某天的可选课程时间
     * */
    void returncourseSchedulesByCoachDate(JsonObject object);
}
