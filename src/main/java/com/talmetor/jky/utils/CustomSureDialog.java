/*
 * A one-button dialog that reuses CustomDialog.Builder's setUp with its own layout.
 */
package com.talmetor.jky.utils;

import android.content.Context;

import com.talmetor.jky.R;

/**
 * 只有一个确定按钮的提示框（按钮文字默认"确定"），按钮规则同 CustomDialog
 */
public class CustomSureDialog extends CustomDialog {

    public CustomSureDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomSureDialog create() {
            CustomSureDialog dialog = new CustomSureDialog(context);
            // A null positive text falls back to "确定"; a negative text or listener set on this
            // builder has no effect, because create never binds it.
            setUp(dialog, R.layout.dialog_custom_sure, positiveButtonText == null ? "确定" : positiveButtonText);
            return dialog;
        }
    }
}
