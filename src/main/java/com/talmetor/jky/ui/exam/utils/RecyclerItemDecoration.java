/*
 * Adds itemSpace pixels below every item of a RecyclerView that lays out itemNum items per row,
 * and sets left to 0 for each item that starts a row.
 */
package com.talmetor.jky.ui.exam.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;//分隔线高度
    private int itemNum;//一行多少个

    /**
     * init fields
     *
     * @param itemSpace 分隔线高度
     * @param itemNum 一行多少个
     */
    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the bottom gap, including those in the last row.
        outRect.bottom = itemSpace;
        // itemNum must not be zero, or the modulo throws; with itemNum 3, positions 0, 3 and 6
        // count as the start of a row.
        if(parent.getChildLayoutPosition(view)%itemNum==0)
            outRect.left = 0;
    }

}
