/*
 * Click listener base that drops a click arriving less than MIN_CLICK_DELAY_TIME after the last
 * accepted one. Each instance keeps its own last-click time.
 */
package com.talmetor.jky.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击：与上一次有效点击间隔不足 MIN_CLICK_DELAY_TIME 的点击被忽略
 * （按开机时长计时，时间没有前进时不算连续点击）
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Zero means no accepted click yet, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        long delta = currentTime - lastClickTime;
        // Example: accepted at 5000, click at 5600 (delta 600) is dropped and lastClickTime stays
        // 5000, so a click at 6100 (delta 1100) passes.
        if (lastClickTime != 0 && delta > 0 && delta < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
