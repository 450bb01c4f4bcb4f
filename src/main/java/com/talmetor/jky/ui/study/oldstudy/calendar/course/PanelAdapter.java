/*
 * Contract for a two-axis grid: row and column counts, a view type per cell (0 unless overridden),
 * and holder creation and binding addressed by row and column.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.course;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/*
 * 功能：adapter功能抽象类
 */

public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);

}
