/*
 * An empty view contract for the coach timetable, adding nothing to BaseContract.
 */
package com.talmetor.jky.ui.study.excel;

import com.talmetor.jky.base.BaseContract;

public interface CoachExcelContract extends BaseContract {
}
