/*
 * Resizes the activity's content view to the visible area when the soft keyboard opens on
 * fullscreen or translucent-status pages. assistActivity creates an instance that registers a
 * global layout listener on the first child of android.R.id.content. On each layout pass
 * possiblyResizeChildOfContent compares the visible bottom edge with the root height, sets the
 * child's height to match, and remembers the last value to avoid repeat layouts.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（或透明状态栏）页面里 adjustResize 不起作用：软键盘弹出时把内容的高度改成可见区域的高度
 */
public class SoftKeyboardFixerForFullscreen {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * The instance stays reachable through the listener it registers, so nothing is returned; call
     * this after setContentView so the content child exists.
     */
    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // Assumes the content child sits in a FrameLayout and therefore has
        // FrameLayout.LayoutParams.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame is used, not its height, so a status bar area at the top
        // does not shrink the content.
        int usableHeightNow = r.bottom;
        // Acting only on change stops requestLayout from retriggering this listener in a loop; the
        // first pass always runs because the previous value starts at 0.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height is taken as the keyboard, while smaller gaps
            // such as a navigation bar restore full height. Example: root 1920, visible bottom
            // 1100, gap 820 > 480, so the height becomes 1100.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
