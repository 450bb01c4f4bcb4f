/*
 * Holds the date text and week text for one date header column; the grid adapter reads both when
 * it fills a header cell.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

/*
 * 功能：日期时间属性类
 */

public class DateInfo {

    private String Date;

    private String week;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
