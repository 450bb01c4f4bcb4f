/*
 * Holds one preferred time period twice, as display strings and as integers. The four setters are
 * independent, so a caller that changes startTime must also update startTimeNum. The -1 unset
 * marker has to be set explicitly, because a new object's int fields start at 0.
 */
package com.talmetor.jky.beans;

/**
 * 约课期望的一个时间段（"HH:mm"，未选时 Num 为 -1）
 */
public class TimeChoice {
    private String startTime;
    private String endTime;
    private int startTimeNum;
    private int endTimeNum;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStartTimeNum() {
        return startTimeNum;
    }

    public void setStartTimeNum(int startTimeNum) {
        this.startTimeNum = startTimeNum;
    }

    public int getEndTimeNum() {
        return endTimeNum;
    }

    public void setEndTimeNum(int endTimeNum) {
        this.endTimeNum = endTimeNum;
    }
}
