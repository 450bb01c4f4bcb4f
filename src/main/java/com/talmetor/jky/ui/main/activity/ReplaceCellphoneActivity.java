/*
 * Screen for entering a new phone number and its verification code. The get-code action checks the
 * number and the network, then starts a 60-second countdown on the get-code text before
 * validateCellphone runs. The replace action checks that both fields are filled and the number is
 * well formed before checkCellAndCode runs. Text watchers show each field's clear icon only while
 * the field holds text. The previous uid may arrive in the "olduid" extra, and onDestroy stops the
 * countdown before unbinding the views.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TimeCount;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.HashMap;
import java.util.Map;

public class ReplaceCellphoneActivity extends BaseActivity {
    @Bind(R.id.replace_uid_tv)
    TextView mReplace_uid_tv;
    @Bind(R.id.zh_et_cellphone)
    EditText mZh_et_cellphone;
    @Bind(R.id.yzm_et_cellphone)
    EditText mYzm_et_cellphone;
    @Bind(R.id.clear_iv_password1)
    ImageView clear_iv_password1;
    @Bind(R.id.clear_iv_account1)
    ImageView clear_iv_account1;
    @Bind(R.id.tv_get_codes)
    TextView mGetcodes;
    /**
     * Countdown of 60000 ms in 1000 ms steps, created in initView and attached to the get-code
     * text only when a code is requested.
     */
    TimeCount time;
    /**
     * Uid passed in by the caller; it stays null when the extra is missing or StringUtils.isEmpty
     * holds for it.
     */
    String olduid;

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏透明和间距处理
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initData();
        initView();
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(ReplaceCellphoneActivity.this);
        titleBar.setTitleText("更换手机号码");
        time = new TimeCount(60000, 1000);
        // beforeTextChanged sees the old text and onTextChanged the new one, and onTextChanged
        // runs later, so after each edit the clear icon follows the new text: deleting the last
        // digit hides it.
        mZh_et_cellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s)) {
                    // The bound fields are null after ButterKnife.unbind in onDestroy; this check
                    // skips the icon update in that case.
                    if (clear_iv_account1 != null) {
                        clear_iv_account1.setVisibility(View.VISIBLE);
                        // A new listener is set on every edit while the field is non-empty; each
                        // one empties the phone number field.
                        clear_iv_account1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mZh_et_cellphone != null)
                                    mZh_et_cellphone.getText().clear();
                            }
                        });
                    }
                } else {
                    if (clear_iv_account1 != null) {
                        clear_iv_account1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {

                    if (clear_iv_account1 != null) {
                        clear_iv_account1.setVisibility(View.VISIBLE);
                        clear_iv_account1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mZh_et_cellphone != null)
                                    mZh_et_cellphone.getText().clear();
                            }
                        });
                    }
                } else {
                    if (clear_iv_account1 != null) {
                        clear_iv_account1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same scheme for the code field and its clear icon clear_iv_password1.
        mYzm_et_cellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (!TextUtils.isEmpty(s)) {

                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.VISIBLE);
                        clear_iv_password1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mYzm_et_cellphone != null)
                                    mYzm_et_cellphone.getText().clear();

                            }
                        });
                    }
                } else {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.VISIBLE);
                        clear_iv_password1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mYzm_et_cellphone != null)
                                    mYzm_et_cellphone.getText().clear();

                            }
                        });
                    }
                } else {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 通过意图来获取到跳转过来的数据
     */
    private void initData() {
        Intent intent = this.getIntent();
        // getExtras is null when the intent carries no extras, and then olduid is left unset.
        if (intent.getExtras() != null) {
            if (!StringUtils.isEmpty(intent.getExtras().getString("olduid"))) {
                olduid = intent.getExtras().getString("olduid");
            }
        }
    }

    @Override
    @OnClick({R.id.iv_title_back, R.id.replace_uid_tv, R.id.tv_get_codes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Both fields are read as typed, without trimming, and checked before checkCellAndCode
            // is called.
            case R.id.replace_uid_tv:
                String cellphone = mZh_et_cellphone.getText().toString();
                String codes = mYzm_et_cellphone.getText().toString();
                if (checkUsermsg(cellphone, codes)) {
                    checkCellAndCode(cellphone, codes);
                }
                break;
            case R.id.tv_get_codes:
                // The number is checked before the network, so a bad number gets its own toast
                // even when offline; the countdown starts before validateCellphone runs.
                if (checkPhone()) {
                    String cellphone1 = mZh_et_cellphone.getText().toString();
                    if (!NetWorkUtils.isNetworkConnected(ReplaceCellphoneActivity.this)) {
                        SuperToast.showShortMessage("暂无网络连接...");
                        return;
                    }
                    clickGetCode(mGetcodes);
                    validateCellphone(cellphone1);
                }
                break;
        }
    }

    private void checkCellAndCode(String cellPhone, String validatedCode){

        Map map = new HashMap();
        map.put("cellPhone", cellPhone);
        map.put("validatedCode", validatedCode);
    }
    private void updateCustomerUid(String nowUid, String futureUid) {
        String registrationId = SharePreferencesUtils.getString(ReplaceCellphoneActivity.this, "RegistrationId", "001");
        String phoneModel = TDevice.phoneModel();
        String networkIP = TDevice.getIPAddress(ReplaceCellphoneActivity.this);
        String location = SharePreferencesUtils.getString(ReplaceCellphoneActivity.this, "localaddress", "");

        Map map = new HashMap();
        map.put("nowUid", nowUid);
        map.put("futureUid", futureUid);
        map.put("registerID", registrationId);
        map.put("phoneModel", phoneModel);
        map.put("networkIP", networkIP);
        map.put("location", location);
    }

    /**
     * Shows a one-button dialog titled "提示" whose button only dismisses it.
     */
    private void showSureFail(String sure) {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(sure);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Checks in a fixed order and stops at the first failure with its own toast: empty number,
     * then empty code, then number format. With both fields empty, only the missing number is
     * reported.
     */
    private boolean checkUsermsg(String cellphone, String codes) {
        if (StringUtils.isEmpty(cellphone)) {
            SuperToast.showShortMessage("请填写手机号");
            return false;
        }
        if (StringUtils.isEmpty(codes)) {
            SuperToast.showShortMessage("请填写验证码");
            return false;
        }
        if (!StringUtils.isMobileNO(cellphone)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }
        return true;
    }


    /**
     * The text view is handed to the countdown before the countdown is started.
     */
    private void clickGetCode(TextView tv) {
        time.setBtnGetCode(tv);
        time.start();
    }

    /**
     * Same number checks as checkUsermsg, without the code, reading the number straight from the
     * field with its own empty-field message.
     */
    private boolean checkPhone() {
        String cellphone = mZh_et_cellphone.getText().toString();
        if (StringUtils.isEmpty(cellphone)) {
            SuperToast.showShortMessage("请输入手机号才能获取验证码");
            return false;
        }
        if (!StringUtils.isMobileNO(cellphone)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void validateCellphone(String cellPhone ) {
        CustomProgress.show(ReplaceCellphoneActivity.this, "正在进行检测...", true, null);
        Map map = new HashMap();
        map.put("cellPhone",cellPhone);
    }

    /**
     * Same one-button dialog as showSureFail, but its title comes from the string resource
     * dialog_notice.
     */
    private void showDialogNotice(String message) {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle(R.string.dialog_notice);
        builder.setMessage(message);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is gone; unbind then
        // sets the bound view fields to null.
        time.cancel();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.replace_cellphone_activity;
    }

}
