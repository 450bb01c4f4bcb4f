/*
 * Holds one student row for a distribution-centre list as strings. Every setter turns null into an
 * empty string, and every getter does the same for a null field, so callers never receive null.
 * The days getter is the one exception.
 */
package com.talmetor.jky.ui.superpartner.bean;

public class DistributionCenterStudentBean {

    /**
     * spUserId :
     * studentId :
     * studentName :
     * days : 461
     * headPortrait :
     */

    private String spUserId;//	招聘用户id
    private String studentId;//	学生id
    private String studentName;//	学生姓名
    private String days;//	学习的天数
    private String headPortrait;

    public String getSpUserId() {
        return spUserId==null?"":spUserId;
    }

    public void setSpUserId(String spUserId) {
        this.spUserId = spUserId==null?"":spUserId;
    }

    public String getStudentId() {
        return studentId==null?"":studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId==null?"":studentId;
    }

    public String getStudentName() {
        return studentName==null?"":studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName==null?"":studentName;
    }

    /**
     * A null field reads as "1" here, but setDays(null) stores "" and then reads back as "". So
     * "1" appears only when setDays was never called, for example when a field-filling library
     * skipped days.
     */
    public String getDays() {
        return days==null?"1":days;
    }

    public void setDays(String days) {
        this.days = days==null?"":days;
    }

    public String getHeadPortrait() {
        return headPortrait==null?"":headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait==null?"":headPortrait;
    }
}
