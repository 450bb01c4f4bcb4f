/*
 * Wraps a list of yyyy-MM-dd date strings; the setter stores the list reference as given and the
 * getter returns that same reference.
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.List;

/**
 * 日期列表（yyyy-MM-dd）
 */
public class DateListDTO {

    private List<String> dateList;

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
