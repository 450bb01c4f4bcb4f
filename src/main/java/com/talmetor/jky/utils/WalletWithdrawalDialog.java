/*
 * Builds a full-screen, dimmed AlertDialog from dialog_wallet_withdrawal and sets its title, tip,
 * content, two text fields and two buttons from a type code. getDialog must be called first: it
 * creates the dialog and fills the view fields. Every setter and getter checks those fields for
 * null, so before getDialog they do nothing or return empty strings. The setters return the same
 * instance so they can be chained before showMyDialog.
 */
package com.talmetor.jky.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;

public class WalletWithdrawalDialog {
    private AlertDialog alertDialog;
    private EditText mEtName;
    private EditText mEtNameId;
    private TextView mCancelTv;
    private TextView mSubmitTv;
    private LinearLayout llEdit;
    private LinearLayout llRoot;
    private TextView mTvTitle;
    private TextView tvTipContent;
    private TextView tvContent;

    /**
     * Each call replaces the stored dialog and views, so a dialog built earlier by the same
     * instance can no longer be shown or cancelled through it.
     */
    public WalletWithdrawalDialog getDialog(Context context, int type) {
        final View inflate = View.inflate(context, R.layout.dialog_wallet_withdrawal, null);
        //自定义对话框
        alertDialog = new AlertDialog.Builder(context)
                .setView(inflate).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Both sizes are MATCH_PARENT, and FLAG_DIM_BEHIND with 0.6 darkens the screen behind;
            // the transparent window background removes the default frame, so only the background
            // drawn on ll_root shows.
            layoutParams.dimAmount = 0.6f;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initDialogView(inflate, type);
        return this;
    }

    public void showMyDialog() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }


    public void initDialogView(View inflate, int type) {
        llRoot = inflate.findViewById(R.id.ll_root);
        llEdit = inflate.findViewById(R.id.ll_edit);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mEtName = inflate.findViewById(R.id.et_name);
        mEtNameId = inflate.findViewById(R.id.et_name_id);
        mCancelTv = inflate.findViewById(R.id.cancel_tv);
        mSubmitTv = inflate.findViewById(R.id.tv_submit);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvTipContent = inflate.findViewById(R.id.tv_tip_content);
        // Passes the FCFCFC color and 12 dp converted to pixels for the current screen density.
        llRoot.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_FCFCFC, ConvertUtils.dp2px(12), 0, 0));
        // Type 1 shows only the content text and the cancel button, hiding submit and the input
        // area. Type 2 hides et_name and keeps et_name_id for a phone number. Type 3 hides the
        // input area and relabels the submit button. Any other type keeps the layout as inflated.
        if (type == 1) {
            tvContent.setVisibility(View.VISIBLE);

            mSubmitTv.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        } else if (type == 2) {//转赠Dialog
            mTvTitle.setText("请输入转赠手机号");
            mEtNameId.setHint("");
            mEtName.setVisibility(View.GONE);
            tvTipContent.setVisibility(View.VISIBLE);
            tvTipContent.setText("转赠手机号需注册【驾考学院】才可以使用优惠券。");
            mSubmitTv.setText("确定");
            mCancelTv.setText("取消");
        } else if (type == 3) {//服务激活Dialog
            mTvTitle.setText("激活优惠券");
            tvTipContent.setVisibility(View.VISIBLE);
            tvTipContent.setText("激活完需在12小时完成驾校报名，超过12小时优惠券过期不可使用。");
            llEdit.setVisibility(View.GONE);
            mSubmitTv.setText("激活");
            mCancelTv.setText("取消");
        }
        // This is the default cancel action; setRightListener replaces it, because a view keeps
        // one click listener, so a caller's handler must then dismiss the dialog itself.
        mCancelTv.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Left means the submit button here, and right means the cancel button.
     */
    public WalletWithdrawalDialog setLeftListener(View.OnClickListener onClickListener) {
        if (mSubmitTv != null) {
            mSubmitTv.setOnClickListener(onClickListener);
        }
        return this;
    }

    public WalletWithdrawalDialog setRightListener(View.OnClickListener onClickListener) {
        if (mCancelTv != null) {
            mCancelTv.setOnClickListener(onClickListener);
        }
        return this;
    }

    public WalletWithdrawalDialog setTitle(String s) {
        if (mTvTitle != null) {
            mTvTitle.setText(s);
        }
        return this;
    }

    public WalletWithdrawalDialog setTipContentTitle(String tip) {
        if (tvTipContent != null) {
            tvTipContent.setText(tip);
        }
        return this;
    }

    public WalletWithdrawalDialog setLiftBtnText(String btnText) {
        if (mSubmitTv != null) {
            mSubmitTv.setText(btnText);
        }
        return this;
    }

    public WalletWithdrawalDialog setRightBtnText(String btnText) {
        if (mCancelTv != null) {
            mCancelTv.setText(btnText);
        }
        return this;
    }

    public WalletWithdrawalDialog setContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
        return this;
    }

    /**
     * Reads et_name_id, the field still shown in type 2; getSecondEditText reads et_name. Both
     * return an empty string before getDialog.
     */
    public String getFirstEditText() {
        String name = "";
        if (mEtNameId != null) {
            name = mEtNameId.getText().toString();
        }
        return name;
    }

    public String getSecondEditText() {
        String content = "";
        if (mEtName != null) {
            content = mEtName.getText().toString();
        }
        return content;
    }

    public EditText getmEtName() {
        return mEtName;
    }

    public EditText getmEtNameId() {
        return mEtNameId;
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener on the dialog runs as it closes.
     */
    public void goCancel() {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }
}
