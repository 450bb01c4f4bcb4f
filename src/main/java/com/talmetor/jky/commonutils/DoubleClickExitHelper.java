/*
 * Double-back-to-exit helper driven from an Activity's onKeyDown: the first back press sets a
 * flag, shows a toast and schedules a reset 2000 ms later; a second press while the flag is still
 * set finishes the Activity.
 */
package com.talmetor.jky.commonutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

/**
 * 双击返回键退出：第一次按返回键提示，2 秒内再按一次退出
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private boolean isOnKeyBacking;
    /**
     * Bound to the main looper, so the reset runs on the UI thread, the same thread that delivers
     * key events, and the flag needs no locking.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Activity onKeyDown 事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys return false so the Activity goes on to handle them normally.
            return false;
        }
        if (isOnKeyBacking) {
            // Cancels the pending reset so it does not run after the Activity is finishing.
            mHandler.removeCallbacks(onBackTimeRunnable);
            mActivity.finish();
            return true;
        }
        isOnKeyBacking = true;
        SuperToast.showShortMessage("再按一次退出程序");
        mHandler.postDelayed(onBackTimeRunnable, EXIT_INTERVAL);
        return true;
    }
}
