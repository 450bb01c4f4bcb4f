package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SettingCourseOriginalBean;

import java.util.List;

/**
 * 确认服务内容
 */
public interface ConfirmationServiceContentActivityContract extends BaseContract {

    /**
     * 返回查询学员
     */
    void returnQueryStudent(List<SettingCourseOriginalBean> settingCourseOriginalBeans);

    /**
     * 返回确认服务
     */
    void returnConfirmStudentCourse(NullBean confirmCourseServiceFlag);
}
