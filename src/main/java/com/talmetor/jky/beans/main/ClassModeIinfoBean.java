/*
 * Read-only title and H5 content string; the content is returned as stored for the caller to
 * display.
 */
package com.talmetor.jky.beans.main;

/**
 * 按类型查询的说明（标题和 H5 内容）
 */
public class ClassModeIinfoBean {
    private String title;
    private String infoContent;

    public String getTitle() {
        return title;
    }

    public String getInfoContent() {
        return infoContent;
    }
}
