/*
 * Holds one student row for a partner's student list as strings. Each setter and getter turns null
 * into "", so no accessor returns null.
 */
package com.talmetor.jky.ui.superpartner.bean;

public class SpStudentBean {


    /**
     * spUserId :
     * studentId :
     * studentName :
     * days : 25162  总等级数相加求和
     * headPortrait :
     */

    private String spUserId;//	招聘用户id
    private String studentId;//	学生id
    private String studentName;//	学生姓名
    private String days;//	学习的总等级数（相加）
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
     * Unlike DistributionCenterStudentBean, a null days value reads as "" rather than "1". A
     * caller parsing this value must handle the empty string.
     */
    public String getDays() {
        return days==null?"":days;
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
