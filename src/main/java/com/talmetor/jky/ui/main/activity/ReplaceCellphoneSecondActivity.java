/*
 * Second step of moving an account to a new mobile number: the user types the new number, asks for
 * an SMS code and then confirms with that code. The get-code tap checks the number locally, starts
 * the resend countdown and asks VALIDATEIDCARD whether the number is free; only then does it ask
 * VALIDATECELLPHONE to send the code. The finish tap checks both fields and verifies the code
 * through VALIDATEDSMSNO. On success it calls UPDATECUSTOMERUID with the old uid from the
 * launching intent and returns the new number as the "newuid" result. Every request goes through
 * Answer, which closes the progress dialog and routes the reply by status code.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.ReturnResultDTO;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TimeCount;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * description: 绑定新手机号二
 */
public class ReplaceCellphoneSecondActivity extends BaseActivity {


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
     * Old account uid from the launching intent's "olduid" extra. It stays null when the extra is
     * absent or empty, and that value is what updateCustomerUid sends as nowUid.
     */
    String olduid;
    /**
     * Resend countdown for the get-code text. It is created in initView and cancelled in
     * onDestroy, so onDestroy relies on onCreate having reached initView.
     */
    TimeCount time;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }



    /**
     * Sets the title, creates the countdown and gives each input a watcher that shows the field's
     * clear icon while it holds text and hides the icon when the field is empty. Tapping the icon
     * empties the field, which fires the watcher again and hides the icon.
     */
    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("绑定新手机");
        time = new TimeCount(60000, 1000);
        // 输入框监听：有内容时显示清除按钮
        mZh_et_cellphone.addTextChangedListener(new TextWatcher() {
            // beforeTextChanged sees the text as it was before the edit, so its choice is
            // provisional; onTextChanged follows with the new text and decides the final state.
            // Typing the first digit into an empty field: before sees "" and hides the icon, then
            // on sees "1" and shows it.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (!TextUtils.isEmpty(s)) {
                    if (clear_iv_account1 != null) {
                        clear_iv_account1.setVisibility(View.VISIBLE);
                        // Each change installs a new listener in place of the previous one; every
                        // one of them clears the same field.
                        clear_iv_account1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mZh_et_cellphone != null) {
                                    mZh_et_cellphone.getText().clear();
                                }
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
                                if (mZh_et_cellphone != null) {
                                    mZh_et_cellphone.getText().clear();
                                }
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
        // Same show/hide pattern for the code field and its own clear icon, clear_iv_password1.
        mYzm_et_cellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (!TextUtils.isEmpty(s)) {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.VISIBLE);
                        clear_iv_password1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mYzm_et_cellphone != null) {
                                    mYzm_et_cellphone.getText().clear();
                                }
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
                                if (mYzm_et_cellphone != null) {
                                    mYzm_et_cellphone.getText().clear();
                                }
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
     * An empty-string extra is treated like a missing one, leaving olduid null.
     */
    private void initData() {

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (!StringUtils.isEmpty(intent.getExtras().getString("olduid"))) {
                olduid = intent.getExtras().getString("olduid");
            }
        }


    }

    @Override
    @OnClick({R.id.replace_uid_tv, R.id.tv_get_codes})
    public void onClick(View v) {
        // Both ids are wired to this method in the view binder, so the switch on the view id is
        // what separates the two actions.
        switch (v.getId()) {

            case R.id.tv_get_codes://发送验证码
                // The local number checks and the network check come first, so a bad number or no
                // connection neither starts the countdown nor sends a request.
                if (checkPhone()) {
                    String phonenumber = mZh_et_cellphone.getText().toString();
                    if (!NetWorkUtils.isNetworkConnected(ReplaceCellphoneSecondActivity.this)) {
                        SuperToast.showShortMessage("暂无网络连接...");
                        return;
                    }
                    // The countdown starts before either request is answered, so it keeps running
                    // even when the number lookup is refused.
                    clickGetCode(mGetcodes);
                    validateIdCard(phonenumber);
                }
                break;

            case R.id.replace_uid_tv://完成

                // Both texts are read as typed; checkUsermsg decides whether they are usable.
                String cellPhone = mZh_et_cellphone.getText().toString();
                String validatedCode = mYzm_et_cellphone.getText().toString();
                if (checkUsermsg(cellPhone, validatedCode)) {

                    checkCellAndCode(cellPhone, validatedCode);

                }

                break;

            default:
                break;
        }
    }


    /**
     * Shows a cancellable progress dialog and sends the number and code to VALIDATEDSMSNO. On
     * status "0" it moves on to updateCustomerUid with the stored old uid; any other status shows
     * its message in a dialog through Answer.
     */
    private void checkCellAndCode(String cellphone, String smscode) {


        CustomProgress.show(this, "正在进行校验...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing alone would leave the request running; cancelling it by its
                // VALIDATEDSMSNO tag ends the check as well.
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.VALIDATEDSMSNO);
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", cellphone);
        map.put("validatedCode", smscode);
        // The right code binds the new number to the account of the old one.
        JqrjlApi.get(JqrjlApi.VALIDATEDSMSNO, map, new Answer<ReturnResultDTO>("0") {
            @Override
            void onAccepted(ReturnResultDTO response) {
                updateCustomerUid(olduid, cellphone);
            }
        });
    }


    /**
     * 组装并发送更换绑定手机号的请求
     */
    private void updateCustomerUid(String olduid, String newUid) {
        // Defaults apply when nothing is stored: "001" for the registration id and an empty string
        // for the location.
        String registrationId = SharePreferencesUtils.getString(this, "RegistrationId", "001");
        String phoneModel = TDevice.phoneModel();
        String ip = TDevice.getIPAddress(this);

        String localAddress = SharePreferencesUtils.getString(this, "localaddress", "");

        Map<String, String> map = new HashMap<>();
        map.put("nowUid", olduid);
        map.put("futureUid", newUid);
        map.put("registerID", registrationId);
        map.put("phoneModel", phoneModel);
        map.put("networkIP", ip);
        map.put("location", localAddress);
        // BindCellPoneShowActivity hands "newuid" on to its own caller.
        JqrjlApi.get(JqrjlApi.UPDATECUSTOMERUID, map, new Answer<ReturnResultDTO>("0") {
            @Override
            void onAccepted(ReturnResultDTO response) {
                SuperToast.showShortMessage(response.getMsg());
                // Only a successful update sets a result, so finishing any other way leaves the
                // caller with the default cancelled result.
                setResult(RESULT_OK, new Intent().putExtra("newuid", newUid));
                finish();
            }
        });
    }


    /**
     * Shows a refused request's message in a titled dialog whose only button closes it; Answer
     * uses it for every status that is not the accepted one.
     */
    private void showSureFail(String message) {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * 检查手机号和验证码 不能为空
     */
    private boolean checkUsermsg(String account, String code) {

        // Checks run in order and stop at the first failure: empty number, then empty code, then
        // the number's format. For example, "" with any code reports the missing number. "123"
        // with code "4567" passes the first two checks and fails the format check.
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (StringUtils.isEmpty(code)) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!StringUtils.isMobileNO(account)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }

        return true;
    }


    /**
     * 点击获取验证码
     */
    private void clickGetCode(TextView getcode) {
        time.setBtnGetCode(getcode);
        time.start();
    }


    /**
     * 验证手机号
     */
    private boolean checkPhone() {
        // Same number checks as checkUsermsg without the code, and with its own empty-number
        // message.
        String phoneNumStr = mZh_et_cellphone.getText().toString();
        if (StringUtils.isEmpty(phoneNumStr)) {
            SuperToast.showShortMessage("请输入手机号才能获取验证码");
            return false;
        }

        if (!StringUtils.isMobileNO(phoneNumStr)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }

        return true;
    }


    /**
     * 显示检测进度并发送请求
     */

    private void validateIdCard(String cellphone) {
        //显示对话框
        CustomProgress.show(this, "正在进行检测...", true, null);
        Map<String, String> map = new HashMap<>();
        // The phone number serves as the customer uid here, just as it becomes futureUid in
        // updateCustomerUid.
        map.put("customerUid", cellphone);
        // Only a number no customer has yet (status New, "00001") is sent a code.
        JqrjlApi.get(JqrjlApi.VALIDATEIDCARD, map, new Answer<ReturnResultDTO>("00001") {
            @Override
            void onAccepted(ReturnResultDTO response) {
                // Any status other than "00001" ends the chain in showSureFail, so no code request
                // is made.
                validateCellphone(cellphone);
            }
        });
    }


    /**
     * 显示检测进度并发送请求
     */
    private void validateCellphone(String cellphone) {

        //显示对话框
        CustomProgress.show(this, "正在进行检测...", true, null);

        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", cellphone);
        // On status "0" the server's message is shown as a toast and nothing else changes; the
        // user next types the code and taps finish.
        JqrjlApi.get(JqrjlApi.VALIDATECELLPHONE, map, new Answer<ReturnResultDTO>("0") {
            @Override
            void onAccepted(ReturnResultDTO response) {
                SuperToast.showShortMessage(response.getMsg());
            }
        });
    }


    /**
     * 显示提示对话框
     */
    private void showDialogNotice(String content) {
        // Same dialog as showSureFail, but the title comes from the dialog_notice string resource.
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);

        builder.setTitle(R.string.dialog_notice);

        builder.setMessage(content);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * The answer of a legacy call: the progress closes; the status of code accepted goes on to
     * onAccepted, any other shows its message. Each call names T, where BeanCallBack reads it.
     */
    private abstract class Answer<T extends ReturnResultDTO> extends BeanCallBack<T> {
        /**
         * Status code that counts as success for this call, compared by equals with the reply's
         * status code. It is "0" for three of the calls here and "00001" for the number lookup.
         */
        private final String accepted;

        Answer(String accepted) {
            this.accepted = accepted;
        }

        abstract void onAccepted(T response);

        @Override
        public void onError(Call call, Exception e, int id) {
            CustomProgress.gone();
            // A null call still gets the failure toast. Only a call marked cancelled stays silent,
            // as when the progress dialog in checkCellAndCode is cancelled.
            if (call == null || !call.isCanceled()) {
                SuperToast.showShortMessage("请求失败，请稍后重试");
            }
        }

        @Override
        public void onResponse(T response, int id) {
            CustomProgress.gone();
            // A null reply only closes the progress dialog, with no message and no next step.
            if (response != null) {
                if (response.getStatus().getCode().equals(accepted)) {
                    onAccepted(response);
                } else {
                    showSureFail(response.getMsg());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.replace_cellphone_second_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing else in this class stops the countdown, so it is cancelled here together with
        // the screen.
        time.cancel();
    }
}
