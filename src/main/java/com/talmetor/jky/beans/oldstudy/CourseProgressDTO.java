/*
 * Pairs a subject code with a name and a status string, all settable. Callers match the subject by
 * the code's ending and compare status as text, such as PASS.
 */
package com.talmetor.jky.beans.oldstudy;

/**
 * 科目进度：科目编码（以 course1/course2/course3 结尾）与状态（PASS 等）
 */
public class CourseProgressDTO {

    private String code;
    private String name;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
