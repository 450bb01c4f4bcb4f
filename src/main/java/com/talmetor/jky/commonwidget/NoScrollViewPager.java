/*
 * A ViewPager whose swipe paging can be turned off at runtime. When scrolling is disabled, both
 * touch hooks report the event as unhandled, so child views still receive touches, but the pager
 * never starts a drag.
 */
package com.talmetor.jky.commonwidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭手势滑动的 ViewPager，setScanScroll(false) 后只能通过 setCurrentItem 切换
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until setScanScroll(false) is
     * called.
     */
    private boolean isCanScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the superclass entirely when scrolling is off, so no drag
        // tracking state is built up.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
