/*
 * Returns a device identifier that stays fixed once stored: the first call saves ANDROID_ID, or a
 * random UUID when that is empty, in private preferences, and later calls return the saved value.
 */
package com.talmetor.jky.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：取 ANDROID_ID，没有时生成一个 UUID 并保存，之后一直用同一个
 */
public class getUidUtils {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_DEVICE_ID = "deviceId";

    public static String readDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // A random UUID without dashes is 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        // apply writes asynchronously, but the value is returned at once and later reads in this
        // process see it through the cached preferences.
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        return deviceId;
    }
}
