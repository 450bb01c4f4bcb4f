/*
 * Reports whether the screen has a display cutout, read from the window insets of the activity's
 * decor view.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * 屏幕适配：是否刘海屏
 */
public class ScreenAdapterUtil {

    /**
     * Android 9 起按窗口的 DisplayCutout 判断；更早的系统或窗口尚未附着时返回 false
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached to a window, so a call made in
        // onCreate returns false; call it once the view is attached.
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && cutout.getBoundingRects() != null && !cutout.getBoundingRects().isEmpty();
    }
}
