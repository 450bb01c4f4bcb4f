/*
 * A subject name with its list of videos. Both this class and its element class are Serializable,
 * so a whole subject can be put in an Intent, provided the list itself is a serializable
 * implementation.
 */
package com.talmetor.jky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 科目：视频列表（随 Intent 传给播放页）
 */
public class VideoModelCarKindSubject implements Serializable {

    private String subjectName;
    private List<VideoModelCarKindContent> content;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<VideoModelCarKindContent> getContent() {
        return content;
    }

    public void setContent(List<VideoModelCarKindContent> content) {
        this.content = content;
    }
}
