/*
 * Helpers that start activities from any Context, start one for a result, or return to the home
 * tab screen. They only build and fire Intents and keep no state of their own.
 */
package com.talmetor.jky.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talmetor.jky.app.CustomeString;

/**
 * 页面跳转
 */
public class UiUtil {

    /**
     * 首页（底部页签），按类名打开，工具类不依赖首页的代码
     */
    private static final String HOME_ACTIVITY = "com.talmetor.jky.ui.main.activity.HomeActivity2";

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    /**
     * Copies the bundle's extras onto the intent only when one is given, so the two-argument
     * overload simply passes null.
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context such as the application has no task to start into, so Android
        // requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 回到首页并切换到第 tab 个页签（HomeActivity2.onNewIntent 读 CustomeString.HOME_TAB_INDEX）
     */
    public static void openActivityToMain(Activity activity, int tab) {
        Intent intent = new Intent();
        // The class is named by a string, so this helper compiles without a reference to the home
        // screen class.
        intent.setClassName(activity, HOME_ACTIVITY);
        // With CLEAR_TOP plus SINGLE_TOP, the screens above an existing home instance are closed
        // and that instance gets the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(CustomeString.HOME_TAB_INDEX, tab);
        activity.startActivity(intent);
    }
}
