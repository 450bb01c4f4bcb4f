/*
 * One calendar cell: a label plus selected and shown flags. Both flags start false, so a new cell
 * is hidden and unselected until set.
 */
package com.talmetor.jky.beans;

/**
 * 约教练日历中的一天
 */
public class AboutCoachGridBean {
    private String name;
    private boolean isSelect;
    private boolean isShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }
}
