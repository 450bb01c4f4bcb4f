/*
 * Slides views in from and out to their bottom edge for bottom sheets. slideToDown also reports
 * completion after the fixed DURATION, which the error-question dialog relies on to close its
 * window.
 */
package com.talmetor.jky.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹框的滑入 / 滑出动画
 */
public class AnimationUtils {

    /**
     * Milliseconds; shared by both slides and by the delayed completion callback.
     */
    public static final long DURATION = 300;

    public interface AnimationListener {
        void onFinish();
    }

    /**
     * 从下方滑入
     */
    public static void slideToUp(View view) {
        // Offsets are fractions of the view's own height, so 1.0 starts one full height below its
        // place and 0.0 ends where the layout put it.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(DURATION);
        view.startAnimation(slide);
    }

    /**
     * 向下滑出，DURATION 之后回调 listener
     */
    public static void slideToDown(View view, final AnimationListener listener) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setDuration(DURATION);
        // Keeps the view at the end position after the animation, so it does not jump back into
        // sight before the caller removes it.
        slide.setFillAfter(true);
        view.startAnimation(slide);
        // Completion is timed with a main-thread handler instead of an animation listener, so
        // onFinish runs on the main thread after DURATION even if the animation never ran.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }, DURATION);
    }
}
