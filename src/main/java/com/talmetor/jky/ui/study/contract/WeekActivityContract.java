package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;

/**
 * 查询星期情况
 */
public interface WeekActivityContract extends BaseContract {


    /**
     * 计划上车时间更新请求
     */
    void returnStudentHopeUpdate();
}
