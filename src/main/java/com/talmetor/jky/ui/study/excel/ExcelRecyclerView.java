/*
 * A RecyclerView whose horizontal fling speed is multiplied by a settable scale, leaving vertical
 * flings unchanged.
 */
package com.talmetor.jky.ui.study.excel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ExcelRecyclerView extends RecyclerView {

    public ExcelRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ExcelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
    }

    /**
     * Starts at 0, so horizontal flings carry no velocity until setflingScale is called; for
     * example, a 3000 px/s fling with scale 0.5 becomes 1500.
     */
    private double scale;

    public void setflingScale(double scale) {
        this.scale = scale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * scale), velocityY);
    }
}
