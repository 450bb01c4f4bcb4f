/*
 * Guesses the phone vendor's system from system properties, the build display string and the
 * manufacturer name. Each check is an OR, so either sign is enough, and every property read goes
 * through getProp.
 */
package com.talmetor.jky.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 判断手机厂商系统（选择应用市场、打开通知设置用）
 */
public class OsHelper {

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        // Build.DISPLAY is guarded against null before lowercasing.
        return (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"))
                || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"))
                || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version"))
                || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean is360() {
        // Only the manufacturer name is checked here, with two accepted names.
        return "360".equalsIgnoreCase(Build.MANUFACTURER) || "qiku".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 读系统属性（android.os.SystemProperties），读不到返回 ""
     */
    private static String getProp(String name) {
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection; any
            // lookup or invocation failure yields "", which the checks treat as absent.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object value = clazz.getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }
}
