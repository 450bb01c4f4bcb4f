/*
 * Plain holder of three integer counters and a list of TiKuRecord entries. It applies no defaults
 * or checks. The four-argument constructor keeps the list reference it is given, so later changes
 * to that list show up here.
 */
package com.talmetor.jky.ui.exam.bean;

import com.talmetor.jky.ui.exam.db.TiKuRecord;

import java.util.List;

public class MockTestBean {

    private int testNum;
    private int qualifiedNum;
    private int qualified;

    /**
     * Package-private, so classes in the same package can also read and assign it directly.
     */
    List<TiKuRecord> list;

    public List<TiKuRecord> getList() {
        return list;
    }

    public void setList(List<TiKuRecord> list) {
        this.list = list;
    }

    /**
     * Arguments are stored in the same order as the fields are declared; the no-argument
     * constructor leaves every counter at 0 and the list null.
     */
    public MockTestBean(int testNum, int qualifiedNum, int qualified,List<TiKuRecord> list) {
        this.testNum = testNum;
        this.qualifiedNum = qualifiedNum;
        this.qualified = qualified;
        this.list = list;
    }

    public MockTestBean() {

    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public int getQualifiedNum() {
        return qualifiedNum;
    }

    public void setQualifiedNum(int qualifiedNum) {
        this.qualifiedNum = qualifiedNum;
    }

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }
}
