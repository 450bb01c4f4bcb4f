/*
 * Declares callbacks for a school's selectable time range and for a finished student-hope update.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.StartEndTime;

/**
 * 查询可选时段时间区间
 */
public interface SchoolTimeChoiceContract extends BaseContract {
    /**
     * 返回查询
     *
     */
     void returnQueryTimeAreaSchool(StartEndTime startEndTime);

    /**
     * Takes no argument; the call itself signals that the update returned.
     */
    void returnStudentHopeUpdate();
}
