/*
 * Read-only time range whose hours and minutes are kept as separate strings, so callers must join
 * or parse them. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.talmetor.jky.bean;

import java.io.Serializable;

/**
 * 课程时段：开始、结束的时和分
 */
public class TimeslotDTO implements Serializable {
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;

    public String getStartHour() {
        return startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }
}
