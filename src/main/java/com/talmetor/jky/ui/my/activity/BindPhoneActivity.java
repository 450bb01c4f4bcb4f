/*
 * Handles phone verification for two flows chosen by the type extra. With BINGPHONE it checks the
 * number and verifies an SMS code to bind a phone; otherwise it logs in by SMS code and then
 * attaches third-party profile data. The code button starts the resend countdown and asks the
 * presenter for a code, and the submit button sends the number and code to the presenter. Results
 * come back through retrunThreeLoginBean, returnLoginByVerificationCodeBean and
 * returnUpdataUserInfoStatus, which save the login, send the profile update and choose where to
 * navigate.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.AppManager;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.EventBusLoginBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.my.contract.BindPhoneContract;
import com.talmetor.jky.ui.my.presenter.BindPhonePresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.TimeCount;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract {

    @Bind(R.id.et_cellphone)
    EditText etCellphone;
    @Bind(R.id.et_yzm_cellphone)
    EditText etYzmCellphone;
    @Bind(R.id.tv_get_codes)
    TextView getcodes;

    //  时间计数器
    TimeCount time;

    /**
     * type picks between the bind and login paths in the click and result handlers; when the extra
     * is absent it is null, which takes the login path.
     */
    private String type;// 参数
    private String finishType;
    /**
     * goBack defaults to false, so without the extra the login path goes on to tab or card-type
     * navigation instead of just closing.
     */
    private boolean goBack;// 是否需要返回

    /**
     * These third-party profile values come from the launching intent and are put unchanged into
     * the profile update after login; any missing extra goes in as null.
     */
    private String threeUid;
    private String threeGender;
    private String threeIconurl;
    private String threeName;
    /**
     * Set from the login result and read later in returnUpdataUserInfoStatus.
     */
    private LoginBean myLoginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The countdown is created once here and reused for every code request; onDestroy cancels
        // it.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initClick() {
        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The format check runs only at exactly 11 characters, so 10 or 12 characters
                // raise no message.
                if (charSequence.length() == 11) {
                    if (!StringUtils.isMobileNO(charSequence.toString())) {
                        SuperToast.showShortMessage("手机号格式不正确");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {
        new TitleBar(this).setTitleText("绑定手机号");
        if(getIntent() != null) {
            type = getIntent().getStringExtra("type");
            finishType = getIntent().getStringExtra("finish");
            threeUid = getIntent().getStringExtra("uid");
            threeGender = getIntent().getStringExtra("gender");
            threeIconurl = getIntent().getStringExtra("iconUrl");
            threeName = getIntent().getStringExtra("name");
            goBack = getIntent().getBooleanExtra("goBack",false);
        }
    }

    @OnClick({R.id.tv_bingding_phone, R.id.tv_get_codes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_codes:
                if (StringUtils.isEmpty(etCellphone.getText().toString())) {
                    SuperToast.showShortMessage("手机号不能为空哦");
                    return;
                }

                // The countdown starts before the request is sent, so it runs even if the
                // presenter later reports a failure.
                clickGetCode(getcodes);

                if ("BINGPHONE".equals(type)) {//绑定手机号
                    mPresenter.validateUserNotExistAndSendSmsno(etCellphone.getText().toString());

                } else {//手机快捷登录
                    mPresenter.getBindingStatusByPhone(etCellphone.getText().toString());
                }

                break;

            case R.id.tv_bingding_phone: {
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                String phoneNumber = etCellphone.getText().toString();
                String code = etYzmCellphone.getText().toString();
                // If either the number or the code is empty, the tap does nothing and shows no
                // message.
                if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(code)) {
                    if ("BINGPHONE".equals(type)) {//绑定手机号，
                        mPresenter.validateSmsNo(phoneNumber, code);

                    } else {//手机快捷登录
                        mPresenter.loginByVerificationCode(phoneNumber, code);
                    }
                }

                break;
            }
        }

    }

    private void clickGetCode(TextView et) {
        time.setBtnGetCode(et);
        time.start();
    }

    @Override
    public void retrunThreeLoginBean(LoginBean loginBean) {
        // For dataMsg Unbinding or UserNotExist, a code is sent to the typed number; for Binding,
        // the server's toast text is shown; any other value leads to no action.
        if (!"Unbinding".equals(loginBean.getDataMsg()) && !"UserNotExist".equals(loginBean.getDataMsg())) {
            if ("Binding".equals(loginBean.getDataMsg())) {
                //该手机号与三方已绑定
                SuperToast.showShortMessage(loginBean.getToastMsg());
            }
        } else {
            //该手机号未与三方绑定，发送验证码
            mPresenter.sendSms(etCellphone.getText().toString());

        }
    }

    @Override
    public void returnLoginByVerificationCodeBean(LoginBean loginBean) {
        // The result is stored here before saveLoginInfo triggers the profile update, because the
        // handler for that update's reply reads it.
        myLoginBean = loginBean;
        saveLoginInfo(loginBean);

    }


    @Override
    public void returnUpdataUserInfoStatus(NullBean bean) {
        if ("BINGPHONE".equals(type)) {//绑定手机号
            finish();
        } else {// 其他
            if (goBack) {
                finish();
            } else {
                // Reads myLoginBean, which in this file is assigned before the only updateUserInfo
                // request. If both vehicle type and school ID are missing, card-type selection
                // opens; if only one is missing, TAB_ONE is posted and activities are closed
                // through AppManager; if both are present, TAB_TWO is posted.
                if (StringUtils.isEmpty(myLoginBean.getInfo().getVehicleType()) || StringUtils.isEmpty(myLoginBean.getSchool().getId())) {//验证驾校
                    if (StringUtils.isEmpty(myLoginBean.getInfo().getVehicleType()) && StringUtils.isEmpty(myLoginBean.getSchool().getId())) {// 系统选择
                        UiUtil.openActivity(this, ChangeCardTypeActivity.class, new Bundle());
                        finish();
                    } else {
                        EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_ONE));
                        AppManager.getAppManager().finishAllActivity(HomeActivity2.class);
                    }
                } else {
                    // 跳转到选择的tab
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_TWO));
                    finish();
                }
            }
        }
    }

    /**
     * 处理登录之后的数据返回请求，并储存到SP中
     * @param data
     */
    private void saveLoginInfo(LoginBean data) {
        ACache aCache = ACache.get(this);
        // The whole login result is cached as JSON under user_info, alongside the single fields
        // written to preferences below.
        String loginData = new Gson().toJson(data);
        aCache.put("user_info", loginData);
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.TOKEN, data.getToken());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.ID, data.getInfo().getId());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.USER_ID, data.getInfo().getUserId());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.USER_NAME, data.getUsername());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.MOBILE, data.getInfo().getMobile());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.QUERY_TRACK_TYPE, data.getSchool().getQueryTrackType());
        SharePreferencesUtils.putBoolean(BindPhoneActivity.this, CustomeString.IS_CHANGE_SCHOOL_ID, true);
        //班级信息
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.SCHOOL_NAME, data.getSchool().getName());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.SCHOOL_ID, data.getSchool().getId());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.SCHOOL_CODE, data.getSchool().getCode());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.VEHICLE_TYPE, data.getInfo().getVehicleType());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.LICENSE_TYPE, data.getInfo().getLicenseType());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.BINDING_TYPE, data.getInfo().getBindingType());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.TRAINING_STAGE, data.getInfo().getTrainingStage());
        SharePreferencesUtils.putString(BindPhoneActivity.this, CustomeString.SUBJECT, data.getInfo().getSubject());
        SharePreferencesUtils.putString(BindPhoneActivity.this,CustomeString.PRODUCT_ID,data.getInfo().getProductId());

        // The ID and token are read back from preferences after the writes above, so these lines
        // must stay after them.
        String userID = SharePreferencesUtils.getString(BindPhoneActivity.this, "id");
        String token = SharePreferencesUtils.getString(BindPhoneActivity.this, "token");
        Map<String, String> paramsgender = new HashMap<>();
        paramsgender.put("id", userID);//用户编号
        paramsgender.put("token", token);//Token
        paramsgender.put("image", threeIconurl);//头像
        paramsgender.put("nickname", threeName);//昵称
        paramsgender.put("gender", threeGender);//性别
        paramsgender.put("unionid", threeUid);//三方唯一标识
        // bindingType carries the type extra as given, so the update reports the same value that
        // selected this flow.
        paramsgender.put("bindingType", type);
        mPresenter.updateUserInfo(paramsgender);
    }


    private void updateUserSex() {

    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before teardown; time is null only if onCreate did not reach
        // its creation.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_phone;
    }

    @Override
    public void showErrorTip(ErrorType errorType, int what, String errorMessage) {

    }
}
