/*
 * The coach timetable presenter, with no behaviour beyond BasePresenter.
 */
package com.talmetor.jky.ui.study.excel;

import com.talmetor.jky.base.BasePresenter;

public class CoachExcelPresenter extends BasePresenter<CoachExcelContract> {
}
