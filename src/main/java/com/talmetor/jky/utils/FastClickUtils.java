/*
 * Throttles clicks with one timestamp shared by all callers and all intervals, guarded by the
 * class lock.
 */
package com.talmetor.jky.utils;

import android.os.SystemClock;

/**
 * 防止重复点击：距上一次放行的点击不足间隔时返回 true（调用者忽略这次点击）。
 * 按开机时长计时；时间没有前进时不算重复点击。
 */
public class FastClickUtils {

    private static final int DEFAULT_INTERVAL = 1000;
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int intervalMs) {
        long now = SystemClock.uptimeMillis();
        long delta = now - lastClickTime;
        // A timestamp of 0 means no click has passed yet, so the first click is always allowed; a
        // blocked click leaves the timestamp unchanged.
        if (lastClickTime != 0 && delta > 0 && delta < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
