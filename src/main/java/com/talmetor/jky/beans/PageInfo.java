/*
 * Generic read-only page of results: the items of type T, the total count, the page count, the
 * next page number and a last-page flag that callers can use to stop paging.
 */
package com.talmetor.jky.beans;

import java.util.List;

/**
 * 分页数据：当前页的列表和分页信息
 */
public class PageInfo<T> {
    private List<T> list;
    private int total;
    private int pages;
    private int nextPage;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
