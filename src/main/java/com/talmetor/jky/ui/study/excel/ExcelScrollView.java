/*
 * A ScrollView that leaves sideways touch moves to its children, intercepting a move only after it
 * has travelled more than 20 px vertically from the touch-down point. It also reports every scroll
 * change to an optional listener.
 */
package com.talmetor.jky.ui.study.excel;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ExcelScrollView extends ScrollView {

    public ExcelScrollView(Context context) {
        super(context, null);
    }

    public ExcelScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                 // Adding 0.5 before the int cast rounds positive coordinates to the nearest
                 // pixel; the down position is kept for the move check.
                 mInitialTouchX = (int)(ev.getX() + 0.5f);
                 mInitialTouchY = (int)(ev.getY() + 0.5f);
                 return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                final int dx = (int)(ev.getX() + 0.5f);
                final int dy = (int)(ev.getY() + 0.5f);
                // only intercept once the vertical move exceeds 20px
                return Math.abs(dy - mInitialTouchY) > 20 && super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }


    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Optional; while it is null, scroll changes are not reported.
     */
    private ScrollViewListener scrollViewListener;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    interface ScrollViewListener {
        void onScrollChanged(ExcelScrollView scrollView, int x, int y, int oldx, int oldy);
    }


    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Passes each new and old scroll position to the listener when one is set.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
