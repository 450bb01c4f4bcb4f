/*
 * Stores a student's booking preferences as four joined code strings plus the student id. Only the
 * four preference strings have setters, so callers build each joined string themselves. Nothing
 * here splits or validates the codes.
 */
package com.talmetor.jky.beans;

/**
 * 学员的约课期望：科目、日期（星期）、时段、教练，各为逗号分隔的编码
 */
public class StudentHope {
    private String studentId;
    private String subjects;
    private String dates;
    private String times;
    private String coachs;

    public String getStudentId() {
        return studentId;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getCoachs() {
        return coachs;
    }

    public void setCoachs(String coachs) {
        this.coachs = coachs;
    }
}
