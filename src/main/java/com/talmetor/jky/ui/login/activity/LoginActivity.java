/*
 * Runs the login screen, with three ways in: account and password, phone number and SMS code, or
 * third-party sign-in through the Umeng share API. onCreate styles the views, attaches input
 * watchers that turn the login button on and off, and reads launch extras that decide where to go
 * after success. Taps go to onViewClicked, which checks input and the agreement checkbox before
 * calling the presenter. The presenter replies through the LoginContract callbacks, which pass
 * successful results to saveLoginInfo. That method stores the user data in preferences and cache,
 * posts EventBus events, and then closes the screen or opens a follow-on screen according to
 * goBack, isGoCommunity and goPosition.
 */
package com.talmetor.jky.ui.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.EventBusLoginBean;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.activity.CommunityAboutMeActivity;
import com.talmetor.jky.ui.exam.activity.HistoryScoreActivity;
import com.talmetor.jky.ui.exam.activity.KaoLaMNTiKuActivity;
import com.talmetor.jky.ui.login.contract.LoginContract;
import com.talmetor.jky.ui.login.presenter.LoginPresenter;
import com.talmetor.jky.ui.main.activity.HWebViewNullActivity;
import com.talmetor.jky.ui.my.activity.BindPhoneActivity;
import com.talmetor.jky.ui.question.activity.QuestionsAboutMeActivity;
import com.talmetor.jky.ui.superpartner.activity.SuperPartnerActivity;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TimeCount;
import com.talmetor.jky.utils.getUidUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract {

    /*-----------------------登录相关控件 开始-----------------*/
    @Bind(R.id.zh_et)
    EditText mZh_et;
    @Bind(R.id.yzm_et)
    EditText mYzm_et;
    @Bind(R.id.zh_et_cellphone)
    EditText mZh_et_cellphone;
    @Bind(R.id.yzm_et_cellphone)
    EditText mYzm_et_cellphone;
    @Bind(R.id.tv_get_codes)
    TextView mGetcodes;
    /**
     * Countdown used for the get-code button. It is created in initView, restarted for each code
     * request and cancelled in onDestroy.
     */
    TimeCount time;
    @Bind(R.id.cellphone_login_rb)
    RadioButton cellphone_login_rb;
    @Bind(R.id.studentid_login_rb)
    RadioButton studentid_login_rb;
    @Bind(R.id.login_tv)
    TextView tvLogin;
    @Bind(R.id.iv_yan_jing)
    ImageView ivYanJing;
    @Bind(R.id.login_account_password_ll)
    LinearLayout login_account_password_ll;
    @Bind(R.id.login_account_password_ll2)
    LinearLayout login_account_password_ll2;
    @Bind(R.id.clear_iv_password)
    ImageView clear_iv_password;
    @Bind(R.id.clear_iv_account)
    ImageView clear_iv_account;

    @Bind(R.id.clear_iv_password1)
    ImageView clear_iv_password1;
    @Bind(R.id.clear_iv_account1)
    ImageView clear_iv_account1;

    @Bind(R.id.contract_checkbox)
    CheckBox mContract_checkbox;
    @Bind(R.id.forgetpassword_tv)
    TextView mForgetpassword_tv;
    /*-----------------------登录相关控件 结束-----------------*/

    private int goPosition = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    /**
     * initView sets up student-number mode and the eye icon's tag. After that, initData reads the
     * launch extras and attaches the text watchers.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The timer may never have been started, but cancelling it is still guarded against a null
        // field.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initPresenter() {
        // Hands this view to the presenter so its replies arrive at the return methods below.
        mPresenter.setVM(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The share API must exist before the QQ or WeChat buttons are tapped and before
        // onActivityResult forwards results to it.
        mShareAPI = UMShareAPI.get(this);
        // When extras exist, missing keys take Bundle defaults. loginPosition becomes 0, not 3,
        // and both flags become false. Only a launch with no extras at all keeps goPosition at 3,
        // which routes to the fourth tab.
        if (getIntent() != null && getIntent().getExtras() != null) {
            goPosition = getIntent().getExtras().getInt("loginPosition");
            goBack = getIntent().getExtras().getBoolean("goBack");
            isGoCommunity = getIntent().getExtras().getBoolean("isGoCommunity");
        }
        // Account watcher: login is enabled only when both account and password are non-empty. The
        // clear icon shows while there is text, and its click listener is set again on every
        // change, with the same effect each time.
        mZh_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    //变色
                    setLoginBtn(!StringUtils.isEmpty(mYzm_et.getText().toString()));
                    if (clear_iv_account != null) {
                        clear_iv_account.setVisibility(View.VISIBLE);
                        clear_iv_account.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //一键清除文字
                                if (mZh_et != null) {
                                    mZh_et.getText().clear();
                                }
                            }
                        });
                    }
                } else {
                    setLoginBtn(false);
                    if (clear_iv_account != null) {
                        clear_iv_account.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Password watcher: mirrors the account rule from the other side and shows the eye icon
        // only while a password is typed.
        mYzm_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivYanJing.setVisibility(View.VISIBLE);
                    setLoginBtn(!StringUtils.isEmpty(mZh_et.getText().toString()));
                } else {
                    setLoginBtn(false);
                    ivYanJing.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivYanJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the visibility state as a Boolean, set to false in initView. The
                // unboxing cast would fail if the tag were missing.
                boolean isOpen = (boolean) ivYanJing.getTag();
                if (isOpen) {
                    ivYanJing.setTag(false);
                    ivYanJing.setImageResource(R.mipmap.icon_yan_jing_close);
                    String str = mYzm_et.getText().toString();
                    // Swapping the transformation method shows or masks the characters. The
                    // selection is then moved to the end so the cursor stays after the last
                    // character.
                    mYzm_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mYzm_et.setSelection(str.length());
                } else {
                    ivYanJing.setTag(true);
                    ivYanJing.setImageResource(R.mipmap.icon_yan_jing_open);
                    mYzm_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    String str = mYzm_et.getText().toString();
                    mYzm_et.setSelection(str.length());
                }
            }
        });


        // Phone watcher: only an 11-character entry restyles the get-code button as active. Other
        // non-empty lengths leave the current style, so deleting one digit from 11 keeps the
        // active look. Emptying the field restores the inactive style and disables login.
        mZh_et_cellphone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty("" + s)) {
                    if (s.length() == 11) {
                        mGetcodes.setTextColor(ResourceUtils.getColor(R.color.color_6b6b6b));
                        mGetcodes.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_f2f2f2, ConvertUtils.dp2px(13), 0, 0));
                    }
                } else {
                    mGetcodes.setTextColor(ResourceUtils.getColor(R.color.color_828282));
                    mGetcodes.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_fafafa, ConvertUtils.dp2px(13), 0, 0));
                    setLoginBtn(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Code watcher: login is enabled exactly when the code has 6 characters (5 off, 6 on, 7
        // off). The phone field is not re-checked here; checkUsermsg checks it at tap time.
        // Emptying the field only hides the clear icon and leaves the login button unchanged.
        mYzm_et_cellphone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.VISIBLE);
                        clear_iv_password1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //一键清除文字
                                if (mYzm_et_cellphone != null) {
                                    mYzm_et_cellphone.getText().clear();
                                }
                            }
                        });
                    }
                    if (s.length() == 6) {
                        //变色
                        setLoginBtn(true);
                    } else {
                        setLoginBtn(false);
                    }
                } else {
                    if (clear_iv_password1 != null) {
                        clear_iv_password1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Clickability and background follow the same flag, so a dimmed button also ignores taps. The
     * button text is left alone.
     */
    private void setLoginBtn(boolean s) {
        tvLogin.setClickable(s);
        tvLogin.setBackgroundResource(s ? R.drawable.bg_10_login : R.drawable.bg_10_login_25touming);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // false matches the closed-eye state. The first tap on the icon therefore reveals the
        // password.
        ivYanJing.setTag(false);
        // A single timer instance is reused for every get-code request in this screen's lifetime.
        time = new TimeCount(60000, 1000);
        // The mode listener is attached only below, so this initial check fires no change
        // callback. The text sizes set in that callback are not applied at start-up.
        studentid_login_rb.setChecked(true);
        mForgetpassword_tv.setVisibility(View.VISIBLE);
        // Both branches use the same button text and differ only in which input block is visible.
        if (cellphone_login_rb.isChecked()) {
            //点击手机登录
            tvLogin.setText("登录");
            login_account_password_ll2.setVisibility(View.VISIBLE);
            login_account_password_ll.setVisibility(View.GONE);
        } else if (studentid_login_rb.isChecked()) {
            //点击学号登录
            tvLogin.setText("登录");
            login_account_password_ll2.setVisibility(View.GONE);
            login_account_password_ll.setVisibility(View.VISIBLE);
        }
        //设置手机号码或者是学号登录点击事件
        studentid_login_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    studentid_login_rb.setTextSize(26);
                    cellphone_login_rb.setTextSize(20);

                    //点击学号登录
                    login_account_password_ll2.setVisibility(View.GONE);
                    login_account_password_ll.setVisibility(View.VISIBLE);
                    mForgetpassword_tv.setVisibility(View.VISIBLE);
                    tvLogin.setText("登录");
                    //变色
                    boolean b = !StringUtils.isEmpty(mZh_et.getText().toString()) && !StringUtils.isEmpty(mYzm_et.getText().toString());
                    setLoginBtn(b);
                } else {
                    //变色
                    String phone = mZh_et_cellphone.getText().toString();
                    String yzm = mYzm_et_cellphone.getText().toString();
                    boolean b = !StringUtils.isEmpty(phone) && phone.length() == 11 && !StringUtils.isEmpty(yzm) && yzm.length() == 6;
                    setLoginBtn(b);
                    studentid_login_rb.setTextSize(20);
                    cellphone_login_rb.setTextSize(26);
                    //点击手机登录
                    mForgetpassword_tv.setVisibility(View.INVISIBLE);
                    login_account_password_ll2.setVisibility(View.VISIBLE);
                    login_account_password_ll.setVisibility(View.GONE);
                    tvLogin.setText("登录");
                }
            }
        });
        // Starts the get-code button in the same inactive style the phone watcher applies to an
        // empty field.
        mGetcodes.setTextColor(ResourceUtils.getColor(R.color.color_828282));
        mGetcodes.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_fafafa, ConvertUtils.dp2px(13), 0, 0));


    }


    /**
     * Most branches return at once when FastClickUtils reports a fast click. The checkbox row and
     * the start of the login branch run before or without that check.
     */
    @OnClick({R.id.iv_finish, R.id.tv_service_agreement, R.id.tv_qq_login, R.id.tv_wx_login,
            R.id.tv_get_codes, R.id.login_tv, R.id.forgetpassword_tv, R.id.tv_privacy_policy, R.id.rl_contract_checkbox
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://返回
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The soft keyboard is hidden before finishing so it does not stay over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.rl_contract_checkbox:
                // Tapping the whole row flips the checkbox, so the row acts as a larger hit area
                // for it.
                mContract_checkbox.setChecked(!mContract_checkbox.isChecked());
                break;
            case R.id.tv_get_codes://点击获取短信验证码
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //获取验证码
                if (checkPhone()) {
                    String phone = mZh_et_cellphone.getText().toString();//获取输入的手机号码
                    if (NetWorkUtils.isNetworkConnected(LoginActivity.this)) {
                        clickGetCode(mGetcodes);
                        mPresenter.getSMSNo(phone);
                    } else {
                        SuperToast.showShortMessage("暂无网络连接...");
                    }
                }
                break;
            case R.id.login_tv://登录按钮
                SharePreferencesUtils.getString(this, "RegistrationId");
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The agreement checkbox gates both login modes. The mode is read from the radio
                // buttons at tap time, and each mode passes its own pair of fields to
                // checkUsermsg.
                if (mContract_checkbox.isChecked()) {
                    if (cellphone_login_rb.isChecked()) {//手机登录
                        String phone = mZh_et_cellphone.getText().toString();
                        String code = mYzm_et_cellphone.getText().toString();
                        if (checkUsermsg(phone, code)) {
                            mPresenter.loginByVerificationCode(phone, code);
                        }
                    } else if (studentid_login_rb.isChecked()) {//学号登录
                        String account = mZh_et.getText().toString();
                        String password = mYzm_et.getText().toString();
                        if (checkUsermsg(account, password)) {
                            mPresenter.userLogin(account, password);
                        }
                    }
                } else {
                    SuperToast.showShortMessage("请勾选同意《驾考学院服务协议》及《隐私政策》后再登录");
                }
                break;
            case R.id.forgetpassword_tv://忘记密码
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                UiUtil.openActivity(LoginActivity.this, ForgetPasswordFirstActivity.class);
                break;
            case R.id.tv_wx_login://微信授权登录
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // A stored token means a session already exists. Third-party login is then refused
                // before any authorization request.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    Toast.makeText(this, "您已有账号登录，不要重复登录！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The authorization result arrives in umAuthListener. This depends on
                // onActivityResult forwarding results to mShareAPI.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
                } else {
                    Toast.makeText(this, "您的手机没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_qq_login://qq授权登录
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    Toast.makeText(this, "您已有账号登录，不要重复登录！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
                } else {
                    Toast.makeText(this, "您的手机没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_service_agreement://服务协议
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The web screen receives the page address and title through the weburl and
                // titleStr keys.
                Bundle mBundle = new Bundle();
                mBundle.putString("weburl", "http://203.0.113.10:83/privates/ysfw.html");
                mBundle.putString("titleStr", "驾考学院用户服务协议");
                UiUtil.openActivity(this, HWebViewNullActivity.class, mBundle);
                break;
            case R.id.tv_privacy_policy://隐私政策
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("weburl", "http://203.0.113.10:83/privates/ysys.html?1122");
                mBundle2.putString("titleStr", "隐私权政策");
                UiUtil.openActivity(this, HWebViewNullActivity.class, mBundle2);
                break;

        }
    }


    private String parr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";


    /**
     * 点击获取验证码
     *
     * @param button 变色按钮
     */
    private void clickGetCode(TextView button) {
        // The button is handed to the timer before start, so the countdown has a view to update.
        time.setBtnGetCode(button);
        //开始计时
        time.start();
    }

    /**
     * Empty and malformed numbers show the same message. StringUtils.isMobileNO decides what
     * counts as a phone number.
     */
    private boolean checkPhone() {
        String phone = mZh_et_cellphone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            SuperToast.showShortMessage("获取验证码失败，请检查手机号是否正确。");
            return false;
        }
        if (!StringUtils.isMobileNO(phone)) {
            SuperToast.showShortMessage("获取验证码失败，请检查手机号是否正确。");
            return false;
        }
        return true;
    }

    /**
     * 登录成功后自动关闭页面
     */
    private void loginsuccess() {
        // Returns result code 20 with an empty intent to whichever activity started this one for a
        // result. This is the default route in saveLoginInfo.
        Intent intent = new Intent();
        setResult(20, intent);
        finish();
    }

    /**
     * 检查手机号密码是否合法
     *
     * @return true 合法  false不合法
     **/
    private boolean checkUsermsg(String ph, String pw) {
        // Checks run in order: empty first field, then empty second field, then phone format in
        // phone mode only. For example, student mode with account "abc" and an empty password
        // stops at the password prompt. The messages depend on which radio button is checked.
        if (StringUtils.isEmpty(ph)) {
            if (studentid_login_rb.isChecked()) {
                SuperToast.showShortMessage("请输入账号");
            } else if (cellphone_login_rb.isChecked()) {
                SuperToast.showShortMessage("请输入手机号");
            }
            return false;
        }
        if (StringUtils.isEmpty(pw)) {
            if (studentid_login_rb.isChecked()) {
                SuperToast.showShortMessage("请填写密码");
            } else if (cellphone_login_rb.isChecked()) {
                SuperToast.showShortMessage("请填写验证码");
            }
            return false;
        }
        if (cellphone_login_rb.isChecked() && !StringUtils.isMobileNO(ph)) {
            SuperToast.showShortMessage("请输入正确的手机号");
            return false;
        }

        return true;
    }


    /**
     * Profile fields from the last third-party authorization are kept here until
     * returnThreePartyLoginBean forwards them to the bind-phone screen.
     */
    private String threeUid, threeGender, threeIconurl, threeName, type;

    @Override
    public void returnLoginBean(LoginBean result) {
        // A null result shows a failure toast. Anything else goes to the shared save-and-route
        // path.
        if (result != null) {
            saveLoginInfo(result);
        } else {
            SuperToast.showShortMessage("登录失败！");
        }
    }

    /**
     * 储存登录的数据
     *
     * @param data 登录返回数据
     */
    private void saveLoginInfo(LoginBean data) {
        // The device id is stored before the info check, so it is written even when the login is
        // rejected below for missing info.
        String deviceId = getUidUtils.readDeviceID(this);
        SharePreferencesUtils.putString(CustomeString.DEVICE_ID, deviceId);
        // Everything after this point requires a non-null info object with a non-empty id.
        // Otherwise only a failure toast is shown and the screen stays open.
        if (data.getInfo() != null && !StringUtils.isEmpty(data.getInfo().getId())) {
            //定义自定义Bugly上报
            String baseIp = "http://api.app.example/";
            if (baseIp.contains("api.app.example")) {
                CrashReport.setUserId("生产_" + data.getId());
            } else {
                CrashReport.setUserId("开发_" + data.getId());
            }
            SharePreferencesUtils.putBoolean("firstLogin", false);//关闭首次登录状态
            //调用JPush API设置Alias
            JPushInterface.setAlias(getApplicationContext(), 200, data.getId() + "");
            // The whole bean is cached as JSON under user_info, in addition to the individual
            // preference keys below.
            ACache.get(this).put("user_info", new Gson().toJson(data));
            SharePreferencesUtils.putString(this, CustomeString.TOKEN, data.getToken());
            SharePreferencesUtils.putString(this, CustomeString.SCHOOL_CODE, data.getSchool().getCode());
            SharePreferencesUtils.putString(this, CustomeString.ID, data.getInfo().getId());
            SharePreferencesUtils.putString(this, CustomeString.UID, data.getUid());
            SharePreferencesUtils.putString(this, CustomeString.CUSTOMER_UID, data.getUid());
            SharePreferencesUtils.putString(this, CustomeString.USER_ID, data.getInfo().getUserId());
            SharePreferencesUtils.putString(this, CustomeString.USER_NAME, data.getUsername());
            SharePreferencesUtils.putString(this, CustomeString.MOBILE, data.getInfo().getMobile());
            SharePreferencesUtils.putString(this, CustomeString.STUDENT_ID, data.getInfo().getStudentId());
            SharePreferencesUtils.putString(this, CustomeString.QUERY_TRACK_TYPE, data.getSchool().getQueryTrackType());
            // Set to true on every successful save, signalling that the school-related values were
            // just written.
            SharePreferencesUtils.putBoolean(this, CustomeString.IS_CHANGE_SCHOOL_ID, true);

            SharePreferencesUtils.putString(this, CustomeString.SCHOOL_NAME, data.getSchool().getName());
            SharePreferencesUtils.putString(this, CustomeString.SCHOOL_ID, data.getSchool().getId());
            SharePreferencesUtils.putString(this, CustomeString.VEHICLE_TYPE, data.getInfo().getVehicleType());
            // The vehicle type is written under two keys. TK_VEHICLE_TYPE is read back below for
            // routes 6 to 9.
            SharePreferencesUtils.putString(this, CustomeString.TK_VEHICLE_TYPE, data.getInfo().getVehicleType());
            SharePreferencesUtils.putString(this, CustomeString.LICENSE_TYPE, data.getInfo().getLicenseType());
            SharePreferencesUtils.putString(this, CustomeString.BINDING_TYPE, data.getInfo().getBindingType());
            SharePreferencesUtils.putString(this, CustomeString.TRAINING_STAGE, data.getInfo().getTrainingStage());
            SharePreferencesUtils.putString(this, CustomeString.SUBJECT, data.getInfo().getSubject());
            SharePreferencesUtils.putString(this, CustomeString.PRODUCT_ID, data.getInfo().getProductId());
            SharePreferencesUtils.putString(this, CustomeString.PASSENGER_NOTICE, data.getSchool().getPassengerNotice());
            SharePreferencesUtils.putString(this, CustomeString.USER_IMAGE, data.getInfo().getImage());
            SharePreferencesUtils.putString(this, CustomeString.CARD_NO, data.getInfo().getCardNo());
            SharePreferencesUtils.putString(this, CustomeString.CREATE_TIME, data.getInfo().getCreateTime());
            SharePreferencesUtils.putString(this, CustomeString.AGENT_CODE, data.getInfo().getAgentCode());
            SharePreferencesUtils.putString(this, CustomeString.IS_USED_CENTER_CONTROL, data.getSchool().getIsUsedCenterControl());
            SharePreferencesUtils.putString(this, CustomeString.ROBOT_CODE, data.getSchool().getRobotCode());
            SharePreferencesUtils.putString(this, CustomeString.NICK_NAME, data.getInfo().getNickname());
            SharePreferencesUtils.putString(this, CustomeString.REAL_NAME, data.getInfo().getRealname());
            // These two events are posted on every successful save, before any routing. The routes
            // below may post a further EventBusLoginBean.
            EventBus.getDefault().post(new EventBusLoginBean(2, CustomeString.TAB_ONE));
            EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
            // goBack overrides every other route: the screen simply closes.
            if (goBack) {
                finish();
                return;
            }
            // With isGoCommunity set, a sticky event of type 10001 is posted, so a subscriber
            // registered later still receives it. A tab-three event is also posted, then the
            // screen closes. The vehicle-type and school-id test only changes the order of the two
            // posts.
            if (!StringUtils.isEmpty(data.getInfo().getVehicleType()) && !StringUtils.isEmpty(data.getSchool().getId()) && isGoCommunity)
            {
                EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_THREE));
                EventBusBean busBean = new EventBusBean();
                busBean.setType(10001);
                EventBus.getDefault().postSticky(busBean);
                finish();
                return;
            }
            if (isGoCommunity) {
                EventBusBean busBean = new EventBusBean();
                busBean.setType(10001);
                EventBus.getDefault().postSticky(busBean);
                EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_THREE));
                finish();
                return;
            }
            // Routes by goPosition. Positions 0 to 3 post a tab event and close. Positions 4 and 5
            // open a screen but keep this one open. Positions 6 to 9 open score history or the
            // mock exam, with subject "1" for the even position and "4" for the odd one. Position
            // 10 opens the partner screen. Any other value returns result 20 through loginsuccess.
            switch (goPosition) {
                case 0:
                    EventBus.getDefault().post(new EventBusLoginBean(1, CustomeString.TAB_ONE));
                    finish();
                    break;
                case 1:
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_TWO));
                    finish();
                    break;
                case 2:
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_THREE));
                    finish();
                    break;
                case 3:
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_FOUR));
                    finish();
                    break;
                case 4:
                    UiUtil.openActivity(this, CommunityAboutMeActivity.class);
                    break;
                case 5:
                    UiUtil.openActivity(this, QuestionsAboutMeActivity.class);
                    break;
                case 6://成绩
                case 7:
                    String TK_vehicleType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
                    // Falls back to "car" when no type is stored. For example, position 7 with no
                    // stored type sends KM_Type "4" and CX_Type "car".
                    String CX_TYPE = StringUtils.isEmpty(TK_vehicleType) ? "car" : TK_vehicleType;
                    Bundle bundle = new Bundle();
                    bundle.putString(flag_Select_KM_Type, goPosition == 6 ? "1" : "4");
                    bundle.putString(flag_Select_CX_Type, CX_TYPE);
                    UiUtil.openActivity(mActivity, HistoryScoreActivity.class, bundle);
                    finish();
                    break;
                case 8://模拟考
                case 9:
                    String vehicleType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
                    String type = StringUtils.isEmpty(vehicleType) ? "car" : vehicleType;
                    Bundle mBundle = new Bundle();
                    mBundle.putString(flag_Select_KM_Type, goPosition == 8 ? "1" : "4");
                    mBundle.putString(flag_Select_CX_Type, type);
                    UiUtil.openActivity(this, KaoLaMNTiKuActivity.class, mBundle);
                    finish();
                    break;
                case 10://超级学习伙伴
                    UiUtil.openActivity(this, SuperPartnerActivity.class);
                    finish();
                    break;
                default:
                    loginsuccess();
                    break;
            }
        } else {
            // Reached when the reply has no info object or its id is empty. No data except the
            // device id has been stored.
            SuperToast.showShortMessage("登录失败，请重新登录（缺少info信息）");
        }


    }

    @Override
    public void returnLoginByVerificationCodeBean(LoginBean result) {
        // Phone-code login uses the same storage and routing as password login.
        saveLoginInfo(result);
    }

    @Override
    public void returnUserInfo(LoginBean result) {
        // Reply to getUserByToken after a third-party login. From here it follows the same storage
        // and routing.
        saveLoginInfo(result);
    }

    @Override
    public void returnThreePartyLoginBean(LoginBean data) {
        // An "Unbinding" reply leads to phone binding. The stored profile, the platform type and
        // goBack go to BindPhoneActivity, and this screen closes. Any other reply carries a token,
        // which is exchanged for the full user through getUserByToken and answered in
        // returnUserInfo.
        if ("Unbinding".equals(data.getDataMsg())) {
            SuperToast.showShortMessage("请先绑定您的手机号");
            Intent bindphoneintent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            bindphoneintent.putExtra("type", type);
            bindphoneintent.putExtra("finish", "finish");
            bindphoneintent.putExtra("uid", threeUid);
            bindphoneintent.putExtra("gender", threeGender);
            bindphoneintent.putExtra("iconUrl", threeIconurl);
            bindphoneintent.putExtra("name", threeName);
            bindphoneintent.putExtra("goBack", goBack);
            startActivity(bindphoneintent);
            finish();
        } else {
            String token = data.getToken();
            mPresenter.getUserByToken(token);
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String error) {
        // Only error code 10013 is handled here, by offering a password reset. Other errors get no
        // message from this method.
        if (errorCode == 10013) {//弹提示，点击确定跳到重设密码页面
            showDialogNotice("由于新系统升级，为了您的账户安全请重新设置密码，点击确定即可前往设置新密码");
        }
    }

    /**
     * Unrelated to umAuthListener's onCancel, which takes other parameters. This method stops the
     * countdown and restores the get-code button as clickable with retry text.
     */
    private void onCancel() {
        // 停止计时
        time.cancel();
        mGetcodes.setText("重新获取");
        //和开始计时页面不同的是换了背景并可点击
        mGetcodes.setClickable(true);
        mGetcodes.setBackgroundResource(R.drawable.bg_3_ecf7f1_ffffff);//切换背景
        mGetcodes.setTextColor(Color.WHITE);
    }

    /**
     * 提示重新设置密码弹出框
     */
    private void showDialogNotice(String message) {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle(R.string.dialog_notice);
        builder.setMessage(message);
        // Confirming opens the forgot-password flow with type 1. This login screen stays open
        // underneath.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                UiUtil.openActivity(LoginActivity.this, ForgetPasswordFirstActivity.class, bundle);
            }
        });
        builder.create().show();
    }


    /**
     * Set in initData. Read by the QQ and WeChat branches and by onActivityResult.
     */
    UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;

    /**
     * Callbacks for third-party authorization. Only onComplete continues the login; onError and
     * onCancel just show a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Gender text is mapped to a code: "男" becomes "1" and "女" becomes "0". Any other
            // value is kept unchanged.
            if (data != null) {//用户信息
                threeUid = data.get("uid");//openid  uid
                threeGender = data.get("gender");//性别
                if ("男".equals(threeGender)) {
                    threeGender = "1";
                } else if ("女".equals(threeGender)) {
                    threeGender = "0";
                }
                threeIconurl = data.get("iconurl");//头像
                threeName = data.get("name");//昵称
                // The platform picks the type string sent to the presenter and later forwarded to
                // the bind screen. Other platforms store the profile but make no login call.
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    mPresenter.threePartyLogin("QQ", data.get("uid"));
                    type = "QQ";
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    mPresenter.threePartyLogin("WECHAT", data.get("uid"));
                    type = "WECHAT";
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding is needed so the share API can deliver the authorization result to
        // umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

        // Request 1020 with result 1021 must carry a parcelable loginBean, which is saved like a
        // normal login. Result 1023 only closes this screen.
        if (requestCode == 1020 && resultCode == 1021) {
            LoginBean loginBean = data.getParcelableExtra("loginBean");
            if (loginBean != null) {
                saveLoginInfo(loginBean);
            } else {
                SuperToast.showShortMessage("登录失败！");
            }
        } else if (requestCode == 1020 && resultCode == 1023) {
            finish();
        }
    }

    /**
     * Both flags are filled from launch extras in initData and start as false, so unboxing them in
     * conditions is safe. goBack is also passed on to the bind-phone screen.
     */
    private Boolean goBack = false;
    private Boolean isGoCommunity = false;

    /**
     * Bundle keys read by the score-history and mock-exam screens for subject and vehicle type.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
}
