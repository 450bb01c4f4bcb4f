/*
 * Changes how long a ViewPager page scroll takes by swapping the pager's private scroller for a
 * FixedSpeedScroller with the given duration.
 */
package com.talmetor.jky.ui.exam;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

public class CommonUtils {

	private static FixedSpeedScroller mScroller = null;

	/**
	 * 通过反射改变Scroller的滑动速度
	 * @Title: controlViewPagerSpeed
	 */
	public static void controlViewPagerSpeed(Context context, ViewPager viewpager, int time) {
		// If the private field cannot be found or set, the stack trace is printed and the pager
		// keeps its own scroller.
		try {
			Field mField;
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(context, new AccelerateInterpolator());
			mScroller.setmDuration(time);
			mField.set(viewpager, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
