/*
 * Groups course service items under one title, and each item in the list carries its own selection
 * flag.
 */
package com.talmetor.jky.beans;

import java.util.List;

/**
 * 课程服务内容：一组（标题）和组内各项
 */
public class SettingCourseOriginalBean {
    private String title;
    private List<SettingCoursesItemBean> list;

    public String getTitle() {
        return title;
    }

    public List<SettingCoursesItemBean> getList() {
        return list;
    }
}
