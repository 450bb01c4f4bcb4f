/*
 * Static helper that gives a RecyclerView a vertical, non-reversed linear layout and attaches the
 * given adapter in one call; it holds no state.
 */
package com.talmetor.jky.ui.community.ninegridlayout.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表的通用设置
 */
public class BaseHelper {

    /**
     * 竖直方向的线性列表，并挂上 adapter
     */
    public static void setLinearLayoutManagerVertical(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
