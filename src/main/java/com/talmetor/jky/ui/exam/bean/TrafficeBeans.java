/*
 * Wraps a list of TrafficBean entries behind a getter and setter, so the whole list is read or
 * replaced as one field.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

/**
 * raw下各类交通标志的列表
 */
public class TrafficeBeans {

    private List<TrafficBean> list;

    public List<TrafficBean> getList() {
        return list;
    }

    public void setList(List<TrafficBean> list) {
        this.list = list;
    }
}
