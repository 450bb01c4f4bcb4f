/*
 * Delegates to the utils package's DisplayUtil; the height comes from its getScreenHeightH, whose
 * result is defined there.
 */
package com.talmetor.jky.commonutils;

import android.app.Activity;

/**
 * 屏幕尺寸（同 utils.DisplayUtil）
 */
public class DisplayUtil {

    public static int getScreenWidth(Activity activity) {
        return com.talmetor.jky.utils.DisplayUtil.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return com.talmetor.jky.utils.DisplayUtil.getScreenHeightH(activity);
    }
}
