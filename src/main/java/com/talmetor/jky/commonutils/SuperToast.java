/*
 * Shows toasts from any thread: show displays the toast directly on the main thread and otherwise
 * posts it to a main-looper handler created on first use. getToast only builds an unshown toast
 * for the caller to adjust. Every toast uses the application context, and a blank message or a
 * missing context is dropped without notice.
 */
package com.talmetor.jky.commonutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.talmetor.jky.base.BaseApplication;

/**
 * Toast 提示，可以在任意线程调用
 */
public class SuperToast {

    /**
     * getToast 的位置：2 居中，其他为系统默认位置
     */
    public static final int POSITION_CENTER = 2;

    private static Handler sHandler;

    public static void showShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 生成一个未显示的 Toast，duration 为 Toast.LENGTH_SHORT / LENGTH_LONG
     */
    public static Toast getToast(String message, int duration, int position) {
        // Unlike show, no blank-message or null-context check, and Toast.makeText needs a thread
        // with a Looper.
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), message, duration);
        if (position == POSITION_CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }

    private static void show(final String message, final int duration) {
        // Captured once, so the posted Runnable uses the same context that passed the null check.
        final Context context = BaseApplication.getAppContext();
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        // Toast.makeText needs a Looper thread; posting to the main handler covers worker threads
        // that have none.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            // The class lock makes background callers that race here create a single handler.
            synchronized (SuperToast.class) {
                if (sHandler == null) {
                    sHandler = new Handler(Looper.getMainLooper());
                }
            }
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }
}
