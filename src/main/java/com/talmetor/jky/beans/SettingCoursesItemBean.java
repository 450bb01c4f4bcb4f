/*
 * One course service item. The id and name are read-only here, while the check flag starts false
 * and changes only through setCheck.
 */
package com.talmetor.jky.beans;

/**
 * 课程服务内容的一项
 */
public class SettingCoursesItemBean {
    private String id;
    private String name;
    /**
     * 是否选中（本地状态）
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
