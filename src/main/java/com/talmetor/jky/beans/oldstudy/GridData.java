/*
 * One page of a table: rows holds only the current page's items, while records holds the total
 * count across all pages, not rows.size().
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.List;

/**
 * 分页表格数据：当前页的行与总条数
 */
public class GridData<T> {

    private List<T> rows;
    private int records;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }
}
