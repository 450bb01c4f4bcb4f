/*
 * Holds one timetable header column: a name fixed at construction and a checked flag that starts
 * false and changes through setCheck.
 */
package com.talmetor.jky.beans;

/**
 * 课表表头的一列（日期）
 */
public class ExcelHeadBean {
    private String name;
    private boolean isCheck;

    public ExcelHeadBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
