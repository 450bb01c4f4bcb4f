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
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveButtonText;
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
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_dialog_message);
            TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_dialog_positive);
            TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_dialog_negative);
            View divider = dialog.findViewById(R.id.v_dialog_button_divider);

            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            tvMessage.setText(message);
            bindButton(dialog, tvPositive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, tvNegative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            if (tvPositive.getVisibility() == View.GONE || tvNegative.getVisibility() == View.GONE) {
                divider.setVisibility(View.GONE);
            }
            return dialog;
        }
    }

    static void bindButton(final Dialog dialog, TextView button, String text,
                           final DialogInterface.OnClickListener listener, final int which) {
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
