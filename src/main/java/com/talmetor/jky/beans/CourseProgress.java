/*
 * Used and total class hours kept as strings, so any ratio needs parsing first.
 */
package com.talmetor.jky.beans;

/**
 * 科目学时进度
 */
public class CourseProgress {
    private String usedClassHour;
    private String totalClassHour;

    public String getUsedClassHour() {
        return usedClassHour;
    }

    public String getTotalClassHour() {
        return totalClassHour;
    }
}
