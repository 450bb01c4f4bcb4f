/*
 * Lets a nested scroll view decide per gesture whether to scroll itself or leave the gesture to
 * its children. onInterceptTouchEvent records the screen position on ACTION_DOWN. On each
 * ACTION_MOVE it hands mostly horizontal drags to the children and takes vertical drags that pass
 * the touch slop; other events fall through to the default interception.
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyNestedScrollView extends NestedScrollView {
    private int mLastMotionX;
    private int mLastMotionY;
    /**
     * Touch slop scaled for the display, read in every constructor.
     */
    private int mTouchSlop;

    public MyNestedScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int curY = (int) ev.getRawY();
                // mLastMotionX and mLastMotionY are set only on ACTION_DOWN, so offsets are totals
                // since the finger went down: with a slop of 24, a down at (100,200) then a move
                // to (130,210) returns false, while a move to (105,240) returns true.
                int dy = y - mLastMotionY;
                // leave mostly horizontal drags to the children
                if (Math.abs(x - mLastMotionX) > Math.abs(dy)) {
                    return false;
                }
                if (Math.abs(curY - mLastMotionY) > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
