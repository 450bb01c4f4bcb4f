/*
 * Middle level of the video tree: a car kind name with its subjects. The getter returns the stored
 * list itself, so changes made through it affect this object.
 */
package com.talmetor.jky.bean;

import java.util.List;

/**
 * 车型：所含科目
 */
public class VideoModelCarKind {

    private String kindName;
    private List<VideoModelCarKindSubject> subject;

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public List<VideoModelCarKindSubject> getSubject() {
        return subject;
    }

    public void setSubject(List<VideoModelCarKindSubject> subject) {
        this.subject = subject;
    }
}
