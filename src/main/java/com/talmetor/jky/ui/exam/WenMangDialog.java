/*
 * Builds and shows a dialog that asks for a name, a phone number and a verification code.
 * getDialog inflates the layout, creates the AlertDialog, lets initDialogView look up the views
 * and attach listeners, then shows the dialog. Each input has a clear icon that its text watcher
 * shows only while the field holds text, and that its focus listener also hides when the field
 * loses focus. The get-code view checks the phone number and the network before starting a
 * TimeCount on itself. The login view checks that all three fields are non-empty before dismissing
 * the dialog.
 */
package com.talmetor.jky.ui.exam;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.utils.TimeCount;

public class WenMangDialog {
    private TextView mTvTitle;
    private EditText mEtName;
    private ImageView mClearIvName;
    private EditText mEtCellphone;
    private ImageView mClearIvPhone;
    private EditText mEtCode;
    private ImageView mClearIvCode;
    private TextView mGetcodes;
    private LinearLayout mLoginAccountPasswordLl2;
    private TextView mLoginTv;
    /**
     * Countdown tied to the get-code view. initDialogView replaces it on every call, so each
     * dialog setup gets its own instance.
     */
    private TimeCount time;
    /**
     * Built in getDialog before initDialogView runs, so the login listener always has a dialog to
     * dismiss.
     */
    private AlertDialog alertDialog;

    /**
     * Order matters here. The dialog is created before initDialogView so the field is set when the
     * login handler dismisses it, and listeners are attached before show. Returning this gives the
     * caller a handle on the dialog.
     */
    public WenMangDialog getDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_wen_mang, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(view);
        this.alertDialog = alertDialog.create();
        initDialogView(view, context);
        this.alertDialog.show();
        return this;
    }


    /**
     * Expects a view inflated from dialog_wen_mang, because every lookup below is cast and then
     * used directly. The context is kept by the get-code listener for its network check.
     */
    public void initDialogView(View v, Context context) {
        time = new TimeCount(60000, 1000);
        mTvTitle = (TextView) v.findViewById(R.id.tv_title);
        mEtName = (EditText) v.findViewById(R.id.et_name);
        mClearIvName = (ImageView) v.findViewById(R.id.clear_iv_name);
        mEtCellphone = (EditText) v.findViewById(R.id.et_cellphone);
        mClearIvPhone = (ImageView) v.findViewById(R.id.clear_iv_phone);
        mEtCode = (EditText) v.findViewById(R.id.et_code);
        mClearIvCode = (ImageView) v.findViewById(R.id.clear_iv_code);
        mGetcodes = (TextView) v.findViewById(R.id.tv_get_codes);
        mLoginAccountPasswordLl2 = (LinearLayout) v.findViewById(R.id.login_account_password_ll2);
        mLoginTv = (TextView) v.findViewById(R.id.login_tv);

        // Runs on every edit, including setText calls. Typing "a" shows the clear icon, and
        // deleting back to "" hides it.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mClearIvName.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Leaving the field hides the icon even if text remains. Regaining focus with text shows
        // it again.
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View b, boolean hasFocus) {
                if (mEtName.getText().toString().length() > 0 && hasFocus) {
                    mClearIvName.setVisibility(View.VISIBLE);
                } else {
                    mClearIvName.setVisibility(View.GONE);
                }
            }
        });
        // Same show-while-non-empty rule as the name field, applied to the phone number.
        mEtCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mClearIvPhone.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtCellphone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEtCellphone.getText().toString().length() > 0 && hasFocus) {
                    mClearIvPhone.setVisibility(View.VISIBLE);
                } else {
                    mClearIvPhone.setVisibility(View.GONE);
                }
            }
        });
        // Same rule again for the verification code field.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mClearIvCode.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEtCode.getText().toString().length() > 0 && hasFocus) {
                    mClearIvCode.setVisibility(View.VISIBLE);
                } else {
                    mClearIvCode.setVisibility(View.GONE);
                }
            }
        });
        // Setting empty text fires the code field's watcher, and that watcher hides this icon
        // because the length becomes 0.
        mClearIvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtCode.setText("");
            }
        });
        mClearIvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtName.setText("");
            }
        });
        mClearIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtCellphone.setText("");
            }
        });
        // Phone validation runs first and shows its own message on failure. The network check
        // comes next, and the countdown starts only when both pass.
        mGetcodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPhone()) {
                    if (!NetWorkUtils.isNetworkConnected(context)) {
                        SuperToast.showShortMessage("暂无网络连接...");
                        return;
                    }
                    clickGetCode(mGetcodes);
                }
            }
        });

        // Checks run in a fixed order: name, then phone, then code. The first empty field shows
        // its message and stops the handler, and only three non-empty fields dismiss the dialog.
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mEtName.getText().toString())) {
                    SuperToast.showShortMessage("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mEtCellphone.getText().toString())) {
                    SuperToast.showShortMessage("手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mEtCode.getText().toString())) {
                    SuperToast.showShortMessage("验证码不能为空");
                    return;
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * 点击获取验证码
     */
    private void clickGetCode(TextView v) {
        // The view is handed to the timer before start, so the timer already has it when counting
        // begins.
        time.setBtnGetCode(v);
        time.start();
    }

    /**
     * 注销倒计时
     */
    private void onCancel() {
        // Stops the timer first, then puts the view back into a clickable state labelled for
        // requesting again, with its background and white text restored.
        time.cancel();
        mGetcodes.setText("重新获取");
        mGetcodes.setClickable(true);
        mGetcodes.setBackgroundResource(R.drawable.bg_3_ecf7f1_ffffff);
        mGetcodes.setTextColor(Color.WHITE);
    }

    /**
     * 检测手机号码可用性
     */
    private boolean checkPhone() {
        // The empty check comes before the format check so that empty input gets the specific
        // prompt. The method returns true only when both checks pass, and each failure shows a
        // message first.
        String phone = mEtCellphone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            SuperToast.showShortMessage("请输入手机号才能获取验证码");
            return false;
        }
        if (!StringUtils.isMobileNO(phone)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }
        return true;
    }


}
