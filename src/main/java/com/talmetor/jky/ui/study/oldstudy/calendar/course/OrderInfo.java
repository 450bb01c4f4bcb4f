/*
 * Plain data holder for one timetable cell: an id, a guest name, begin and choice flags, and a
 * Status. Every field starts at its Java default, and id has a getter but no setter.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

/**
 * 课程表格子：一节课（时段 × 教练）
 */
public class OrderInfo {

    /**
     * BLANK 无课可约，CHECK_IN 可约
     */
    public enum Status {
        BLANK, CHECK_IN
    }

    private int id;
    private String guestName;
    private boolean begin;
    private boolean choice;
    /**
     * Stays null until setStatus is called.
     */
    private Status status;

    public int getId() {
        return id;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public boolean isBegin() {
        return begin;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
