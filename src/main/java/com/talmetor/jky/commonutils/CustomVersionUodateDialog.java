/*
 * Dialog that, when constructed, drops the title bar, places its window by the given gravity and
 * sizes it to full width by content height; callers provide the content afterwards.
 */
package com.talmetor.jky.commonutils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义样式的对话框，内容由调用者放入（setContentView 或直接 inflate 到 DecorView 上），
 * 窗口宽度占满屏幕、按 gravity 放置
 */
public class CustomVersionUodateDialog extends Dialog {

    public CustomVersionUodateDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        // requestWindowFeature must run before any content is added, so it comes here, ahead of
        // any later setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // If there is no window, gravity and size stay at the theme's values.
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
