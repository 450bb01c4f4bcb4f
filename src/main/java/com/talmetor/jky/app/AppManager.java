/*
 * Tracks live activities in one static stack so that any code can close pages by class.
 * BaseActivity adds itself in onCreate and removes itself in onDestroy. The two finish methods
 * remove each matching activity from the stack and then call finish on it.
 */
package com.talmetor.jky.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：用于整体退出或关闭指定页面
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice if it is added again.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈中移除 Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类名的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy, so removing entries from the stack inside it does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The class must match exactly, so a subclass of cls is not closed.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭除指定类名外的所有 Activity
     */
    public void finishAllActivity(Class<?> except) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // With a null except, no class is equal to it, so every tracked activity is closed.
            if (!activity.getClass().equals(except)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
