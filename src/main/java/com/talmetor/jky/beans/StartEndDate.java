/*
 * Holds a bookable date range as two plain strings, with no parsing or check that start comes
 * before end.
 */
package com.talmetor.jky.beans;

/**
 * 可约课的起止日期
 */
public class StartEndDate {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
