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
 * 只有一个确定按钮的提示框，按钮规则同 CustomDialog
 */
public class CustomSureDialog extends Dialog {

    public CustomSureDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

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

        public CustomSureDialog create() {
            CustomSureDialog dialog = new CustomSureDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_sure);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_dialog_message);
            TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_dialog_positive);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            tvMessage.setText(message);
            CustomDialog.bindButton(dialog, tvPositive, positiveButtonText == null ? "确定" : positiveButtonText,
                    positiveButtonClickListener,
                    DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }
    }
}
