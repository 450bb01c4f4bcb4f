/*
 * One booking time slot as a code plus an information text, both read-only here.
 */
package com.talmetor.jky.beans;

/**
 * 驾校的约课时段
 */
public class TimeSlot {
    private String code;
    private String information;

    public String getCode() {
        return code;
    }

    public String getInformation() {
        return information;
    }
}
