/*
 * Read-only learning stage with a name, an integer current status and the pass date as a string.
 */
package com.talmetor.jky.bean;

/**
 * 学车进度的一个阶段
 */
public class StudyProgress {
    private String name;
    private int currentStatus;
    private String passDate;

    public String getName() {
        return name;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getPassDate() {
        return passDate;
    }
}
