/*
 * Read-only code and name of one training subject. It implements Serializable, so it can be
 * written with standard Java serialization.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 培训科目
 */
public class CourseSubjectDTO implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
