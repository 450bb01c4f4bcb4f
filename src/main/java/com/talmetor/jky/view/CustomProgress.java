/*
 * Shows a centred loading dialog with an optional message, plus a static show/gone pair that
 * tracks at most one dialog in sProgress. show first closes the tracked dialog through gone,
 * builds a new one and records it; gone clears the record and dismisses the dialog if it is
 * showing. Dialogs built directly with the constructor are not tracked.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 加载中的进度框。show 显示一个新的并记住它，gone 关闭最近显示的那个
 */
public class CustomProgress extends Dialog {

    /**
     * Holds the latest dialog returned by show, or null after gone.
     */
    private static CustomProgress sProgress;

    private TextView tvMessage;

    public CustomProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_progress);
        tvMessage = (TextView) findViewById(R.id.tv_progress_message);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Lightly dims the content behind the dialog, on a scale where 0 is no dimming and 1
            // is fully black.
            params.dimAmount = 0.2f;
            window.setAttributes(params);
        }
    }

    public void setMessage(String message) {
        // A null or empty message hides the text view, so the dialog shows no text.
        if (message == null || message.length() == 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    /**
     * 显示进度框，之前用 show 显示的进度框先关闭
     */
    public static CustomProgress show(Context context, String message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        gone();
        CustomProgress progress = new CustomProgress(context);
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(cancelListener);
        // On a finishing activity the dialog is not shown, but it is still recorded and returned;
        // gone then finds it not showing and only drops the record.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            progress.show();
        }
        sProgress = progress;
        return progress;
    }

    /**
     * 关闭 show 显示的进度框
     */
    public static void gone() {
        CustomProgress progress = sProgress;
        // The record is cleared first, so a second call to gone does nothing.
        sProgress = null;
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在的页面已经关闭
            }
        }
    }
}
