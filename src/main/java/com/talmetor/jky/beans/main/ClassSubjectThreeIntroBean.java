/*
 * The H5 body is in contentText and the title is in remark, so read the title through getRemark.
 */
package com.talmetor.jky.beans.main;

/**
 * 科目介绍（H5 内容和标题）
 */
public class ClassSubjectThreeIntroBean {
    private String contentText;
    private String remark;

    public String getContentText() {
        return contentText;
    }

    public String getRemark() {
        return remark;
    }
}
