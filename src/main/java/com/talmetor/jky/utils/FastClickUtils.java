package com.talmetor.jky.utils;

import android.content.Context;
import android.os.SystemClock;

import com.talmetor.jky.base.BaseApplication;

/**
 * 防止重复点击：距上一次放行的点击不足间隔时返回 true（调用者忽略这次点击）。
 * 按开机时长计时；时间没有前进时不算重复点击，新的 Application 重新计时。
 */
public class FastClickUtils {

    private static final int DEFAULT_INTERVAL = 1000;
    private static long lastClickTime = 0;
    private static Context sApplication;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int intervalMs) {
        Context application = BaseApplication.getAppContext();
        if (application != sApplication) {
            sApplication = application;
            lastClickTime = 0;
        }
        long now = SystemClock.uptimeMillis();
        long delta = now - lastClickTime;
        if (lastClickTime != 0 && delta > 0 && delta < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
