/*
 * Wraps a list of SpecialPractice entries read through its getter; nothing here assigns the field.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

/**
 * 缓存的专项练习列表
 */
public class SpecialChapterBean {

    private List<SpecialPractice> specialPracticeList;

    public List<SpecialPractice> getSpecialPracticeList() {
        return specialPracticeList;
    }
}
