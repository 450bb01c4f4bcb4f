/*
 * Read-only pair of subject code and subject name, offered as a training choice.
 */
package com.talmetor.jky.beans;

/**
 * 学员可选的培训科目
 */
public class CourseSubject {
    private String subjectCode;
    private String subjectName;

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
