/*
 * Builds a message dialog from a custom layout with up to two buttons. The Builder collects texts
 * and listeners; create makes the dialog, lets setUp install the layout, title, message and
 * positive button, then binds the negative button and hides the divider unless both buttons are
 * shown. bindButton hides any button whose text is null, and passes the matching BUTTON_ constant
 * to a listener.
 */
package com.talmetor.jky.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 提示框：标题、内容、确定 / 取消两个按钮。
 * 按钮有监听时只回调监听（由监听决定是否关闭），没有监听时点击关闭弹框。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Package-visible so that CustomSureDialog.Builder can reuse the context and the positive
         * text.
         */
        final Context context;
        private String title;
        private CharSequence message;
        String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            // Resolves a string resource id through the builder's context at once.
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            TextView tvPositive = setUp(dialog, R.layout.dialog_custom, positiveButtonText);
            TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_dialog_negative);
            bindButton(dialog, tvNegative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider separates the two buttons, so it is hidden as soon as either one is
            // gone.
            if (tvPositive.getVisibility() == View.GONE || tvNegative.getVisibility() == View.GONE) {
                dialog.findViewById(R.id.v_dialog_button_divider).setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * 无标题栏、透明背景的弹框，填上标题、内容和确定按钮（按钮文字为 null 时不显示），返回确定按钮
         */
        TextView setUp(Dialog dialog, int layoutId, String positiveText) {
            // The platform requires window features to be requested before setContentView adds
            // content, or it throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background removes the default dialog frame so only the
                // layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
            // A null or empty title hides the title view; the message is set even when it is null,
            // which leaves the view empty.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_dialog_positive);
            bindButton(dialog, tvPositive, positiveText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            return tvPositive;
        }
    }

    private static void bindButton(final Dialog dialog, TextView button, String text,
                                   final DialogInterface.OnClickListener listener, final int which) {
        // Only null hides a button; an empty string still shows a blank, clickable button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
