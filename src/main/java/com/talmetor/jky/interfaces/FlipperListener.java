/*
 * Gesture listener that turns horizontal flings on a ViewFlipper into page changes. A leftward
 * swipe shows the next child, and a rightward swipe shows the previous one. The four animations
 * are loaded once in the constructor and set on the flipper before each change. The
 * OnFlingListener is then told which way the flipper moved.
 */
package com.talmetor.jky.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.talmetor.jky.R;

/**
 * 在viewflipper上的滑动listener
 */
public class FlipperListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * The "left" pair serves next: the new view enters with right_fade_in and the old view leaves
	 * with left_fade_out.
	 */
	private  Animation slideLeftIn;
	private  Animation slideLeftOut;
	private  Animation slideRightIn;
	private  Animation slideRightOut;
	ViewFlipper viewFlipper;
	private OnFlingListener onFlingListener;

	public FlipperListener(Context context, ViewFlipper filpper,OnFlingListener mOnFlingListener) {
		this.viewFlipper = filpper;
		this.onFlingListener = mOnFlingListener;
		slideLeftIn = AnimationUtils.loadAnimation(context, R.anim.right_fade_in);
		slideLeftOut = AnimationUtils.loadAnimation(context, R.anim.left_fade_out);
		slideRightIn = AnimationUtils.loadAnimation(context, R.anim.left_fade_in);
		slideRightOut = AnimationUtils.loadAnimation(context, R.anim.right_fade_out);
	}
	public interface OnFlingListener {
		void showNext();
		void showPrevious();
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Any exception, such as one from a null e1, is swallowed, and the method falls through to
		// return false.
		try {
			// Too much vertical travel rejects the fling; e.g. y 200 to 350 is 150, which is over
			// 100, so it returns false.
			if (Math.abs(e1.getY() - e2.getY()) > 100)
				return false;
			// Leftward: start x minus end x must exceed 100 with speed over 50; e.g. x 400 to 250
			// gives 150, so it shows next.
			if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 50) {
				viewFlipper.setInAnimation(slideLeftIn);
				viewFlipper.setOutAnimation(slideLeftOut);
				viewFlipper.showNext();
				onFlingListener.showNext();
				return true;
			} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 50) {
				viewFlipper.setInAnimation(slideRightIn);
				viewFlipper.setOutAnimation(slideRightOut);
				viewFlipper.showPrevious();
				onFlingListener.showPrevious();
				return true;
			} 
		} catch (Exception e) {
		}
		// Flings shorter than 100 horizontally or slower than 50 are not consumed.
		return false;
	}
}
