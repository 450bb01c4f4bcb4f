/*
 * Gives callers one place to get the TTAdSdk ad manager, fetched from the SDK on each call.
 */
package com.talmetor.jky.base;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的入口
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
