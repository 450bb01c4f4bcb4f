/*
 * Wraps a list of LocalTikuNum entries; the getter returns the stored list, possibly null.
 */
package com.talmetor.jky.ui.exam;

import java.util.List;

public class LocalTikuNums {
    private List<LocalTikuNum> list;

    public List<LocalTikuNum> getList() {
        return list;
    }

    public void setList(List<LocalTikuNum> list) {
        this.list = list;
    }
}
