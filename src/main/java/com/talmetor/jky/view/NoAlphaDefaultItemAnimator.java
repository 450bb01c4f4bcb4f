/*
 * Skips change animations while keeping the add, remove and move animations of
 * DefaultItemAnimator.
 */
package com.talmetor.jky.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * 刷新条目时不做透明度渐变的动画（防止图片列表刷新时闪烁）
 */
public class NoAlphaDefaultItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // 改变不做动画，直接结束
        if (oldHolder != null) {
            // Both holders are reported finished at once, true for the old item and false for the
            // new one; the identity check keeps one holder from being finished twice.
            dispatchChangeFinished(oldHolder, true);
        }
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        // Returning false tells RecyclerView there is no pending animation to run.
        return false;
    }
}
