/*
 * Read-only view of one evaluation: the student's name, the text, separate coach and course
 * scores, and the creation time. All of them are strings, so any numeric use of the scores needs
 * parsing by the caller.
 */
package com.talmetor.jky.beans;

/**
 * 学员对教练 / 课程的评价
 */
public class SystemCourseEstimate {
    private String studentName;
    private String content;
    private String coachScore;
    private String courseScore;
    private String createTime;

    public String getStudentName() {
        return studentName;
    }

    public String getContent() {
        return content;
    }

    public String getCoachScore() {
        return coachScore;
    }

    public String getCourseScore() {
        return courseScore;
    }

    public String getCreateTime() {
        return createTime;
    }
}
