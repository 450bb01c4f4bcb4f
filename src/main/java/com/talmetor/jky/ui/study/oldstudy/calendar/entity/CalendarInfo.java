/*
 * One marked day for the month calendar, with public fields; month is 1-based, so
 * MonthView.iscalendarInfo adds one to its own month before comparing.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.entity;

/**
 * 日历上标记的一天：年、月（1-12）、日、说明文字与标记类型（2 约，1 休）
 */
public class CalendarInfo {

    public int year;
    public int month;
    public int day;
    public String des;
    public int rest;

    public CalendarInfo(int year, int month, int day, String des, int rest) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
        this.rest = rest;
    }
}
