/*
 * Extends the ViewPager so that setNoScroll both blocks swiping, through the parent's
 * setScanScroll, and turns off the page-change animation of setCurrentItem(int).
 */
package com.talmetor.jky.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talmetor.jky.commonwidget.NoScrollViewPager;

/**
 * 可禁止手势滑动的 ViewPager；禁止时切页也不带滑动动画
 */
public class NoScrollAnimViewPager extends NoScrollViewPager {

    private boolean noScroll = false;

    public NoScrollAnimViewPager(Context context) {
        super(context);
    }

    public NoScrollAnimViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
        setScanScroll(!noScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Pages scroll smoothly only while swiping is allowed; the two-argument setCurrentItem is
        // not overridden and uses the flag it is given.
        super.setCurrentItem(item, !noScroll);
    }
}
