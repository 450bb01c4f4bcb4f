/*
 * Static helpers over the one private preferences file "jky_config": every overload ends in
 * getSp(context), and those without a Context use BaseApplication.getAppContext(). Writes go
 * through apply, which updates the in-memory copy at once and saves to disk in the background, so
 * a read right after a put sees the new value, but a process kill before the save can lose it.
 */
package com.talmetor.jky.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetor.jky.base.BaseApplication;

/**
 * SharedPreferences 存取工具，不带 Context 的方法使用应用的 Context
 */
public class SharePreferencesUtils {

    /**
     * 保存配置的文件名
     */
    public static final String SP_NAME = "jky_config";

    /**
     * Android keeps one SharedPreferences object per name within a process, so calling this on
     * every access returns the same instance without reading the file again.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static Context appContext() {
        // If this returns null, getSp throws NullPointerException for every method without a
        // Context.
        return BaseApplication.getAppContext();
    }

    /**
     * 没有保存过时返回空字符串
     */
    public static String getString(String key) {
        return getString(appContext(), key, "");
    }

    public static String getString(String key, String defValue) {
        return getString(appContext(), key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    /**
     * A key stored with another type, such as an int, throws ClassCastException here instead of
     * returning defValue.
     */
    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(appContext(), key, value);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(appContext(), key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        // false when the key was never stored.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(appContext(), key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 0
     */
    public static int getInt(String key) {
        return getInt(appContext(), key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        putInt(appContext(), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }
}
