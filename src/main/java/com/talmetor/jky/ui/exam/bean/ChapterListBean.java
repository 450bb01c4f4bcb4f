/*
 * Wrapper that holds a list of Chapter objects behind a getter and setter; the list is null until
 * it is set.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

/**
 * raw/chapter 的章节列表
 */
public class ChapterListBean {

    private List<Chapter> list;

    public List<Chapter> getList() {
        return list;
    }

    public void setList(List<Chapter> list) {
        this.list = list;
    }
}
