/*
 * Reports this LinearLayout's width and height to a listener after every layout pass, whether or
 * not the size changed.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 每次布局后把自己的宽高告诉 OnLayoutClick
 */
public class MyLinearLayout extends LinearLayout {

    public interface OnLayoutClick {
        void onLayout(int width, int height);
    }

    private OnLayoutClick mOnLayoutClick;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLayoutClickListener(OnLayoutClick onLayoutClick) {
        this.mOnLayoutClick = onLayoutClick;
        // Requesting a layout means a listener set after the view was already laid out still
        // receives the current size.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children are laid out first, so getWidth and getHeight are final when the listener
        // runs.
        super.onLayout(changed, l, t, r, b);
        if (mOnLayoutClick != null) {
            mOnLayoutClick.onLayout(getWidth(), getHeight());
        }
    }
}
