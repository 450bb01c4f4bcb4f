/*
 * Draws grid lines between RecyclerView cells. getItemOffsets reserves a right and a bottom strip
 * of space pixels for every item, and onDraw fills those strips with the paint colour beneath the
 * items.
 */
package com.talmetor.jky.ui.study.excel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 表格分隔线：每个格子右边和下边留出 space 像素，用 color 填充
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint;

    public GridItemDecoration(Context context, int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the right and bottom sides are reserved, so the first row and column get no top or
        // left line.
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The right strip extends space below the cell's bottom to fill the corner. For
            // example, with space 2, a child at 0..100 by 0..50 paints 100..102 by 0..52, then the
            // bottom strip at 0..100 by 50..52.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
