/*
 * Wraps a list of SpecialPractice entries, returned and replaced by reference without copying.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

public class SpecialPracticeList {

    /**
     * practiceType
     * practiceName
     * totalQuestionNum
     * completion
     */
    private List<SpecialPractice> list;

    public List<SpecialPractice> getList() {
        return list;
    }

    public void setList(List<SpecialPractice> list) {
        this.list = list;
    }
}
