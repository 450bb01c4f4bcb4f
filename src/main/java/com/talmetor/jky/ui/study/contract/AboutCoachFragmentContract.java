package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.SchoolTrainingGround;
import com.talmetor.jky.beans.StartEndDate;

/**
 * 选择教练 绑定下一步
 */
public interface AboutCoachFragmentContract extends BaseContract {

    /**
     * 返回查询训练场
     */
    void returnSchoolTrainingGround(PageInfo<SchoolTrainingGround> schoolTrainingGroundPageInfo);


    // 根据条件查询老师信息
    void returnSchoolEmployeeInfo(PageInfo<SchoolEmployeeInfo> employeeInfoPageInfo);
    /*
        * 获取上课日期范围
        * */
    void returnAvaiableDateArea(StartEndDate startEndDate);
}
