/*
 * Shows a table that scrolls both ways, built eagerly from a PanelAdapter: a vertical ScrollView
 * wraps a HorizontalScrollView holding a vertical LinearLayout of horizontal row layouts. Setting
 * the adapter changes nothing on screen; notifyDataSetChanged must be called afterwards to build
 * the cells. Each rebuild throws away every cell and creates and binds a new ViewHolder for each
 * row and column, with no recycling even though RecyclerView holders are used.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 可上下左右滚动的课程表：按 PanelAdapter 的行列数逐格创建并绑定 ViewHolder
 */
public class ScrollablePanel extends FrameLayout {

    private PanelAdapter panelAdapter;
    private LinearLayout table;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        horizontalScrollView.addView(table);
        scrollView.addView(horizontalScrollView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
    }

    public void notifyDataSetChanged() {
        table.removeAllViews();
        // Clearing happens first, so a null adapter leaves an empty table.
        if (panelAdapter == null) return;
        for (int row = 0; row < panelAdapter.getRowCount(); row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < panelAdapter.getColumnCount(); column++) {
                // The row layout is passed as parent, and the view type comes from the adapter for
                // that exact cell.
                RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(rowLayout, panelAdapter.getItemViewType(row, column));
                panelAdapter.onBindViewHolder(holder, row, column);
                rowLayout.addView(holder.itemView);
            }
            table.addView(rowLayout);
        }
    }
}
