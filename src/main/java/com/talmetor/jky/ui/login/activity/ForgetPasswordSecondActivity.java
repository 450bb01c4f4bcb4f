/*
 * Confirms the SMS code sent to a phone number from the intent, then opens ChangePasswordActivity.
 * It reuses the first step's layout, hiding the account section and showing the code section. A
 * single TimeCount is created and started when the screen opens, restarted by clickGetCode before
 * each resend, and cancelled in onDestroy. The presenter reports a successful check through
 * retrunValidateSmsBean.
 */
package com.talmetor.jky.ui.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.contract.ForgetPasswordSecondContract;
import com.talmetor.jky.ui.login.presenter.ForgetPasswordSecondPresenter;
import com.talmetor.jky.ui.my.activity.ChangePasswordActivity;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.TimeCount;
import com.talmetor.jky.utils.TitleBar;

public class ForgetPasswordSecondActivity extends BaseActivity<ForgetPasswordSecondPresenter> implements ForgetPasswordSecondContract {

    private String cellPhone, yzm;

    @Bind(R.id.sure_rl)
    RelativeLayout mSure_rl;

    @Bind(R.id.zhanghu_ll)
    LinearLayout zhanghu_ll;

    @Bind(R.id.yzm_ll)
    LinearLayout yzm_ll;

    @Bind(R.id.yzm_et)
    EditText mYzm_et;

    @Bind(R.id.show_cellphone_tv)
    TextView mShow_cellphone_tv;

    @Bind(R.id.tv_get_codes)
    TextView mGetcodes;

    private int type;

    TimeCount time;


    @Override
    protected int getLayoutId() {
        // Uses the same layout as the first step; initView switches which section is visible.
        return R.layout.forgetpassword_first_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs first so that cellPhone, type and the masked number are in place before
        // the title and the timer are set up.
        initData();
        initView();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int id, String msg) {

    }

    @OnClick({R.id.sure_rl, R.id.tv_get_codes})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_rl:
                if (FastClickUtils.isFastClick()) return;
                if (checkInfo()) {
                    mPresenter.checkCellAndCode(cellPhone, yzm);
                }
                break;
            case R.id.tv_get_codes:
                if (FastClickUtils.isFastClick()) return;
                // A resend is only possible when cellPhone came from the intent; with no number
                // the click does nothing.
                if (!StringUtils.isEmpty(cellPhone)) {
                    if (FastClickUtils.isFastClick()) return;
                    clickGetCode(mGetcodes);
                    mPresenter.getSms(cellPhone);
                }
                break;
        }
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            cellPhone = bundle.getString("cellphone");
            type = bundle.getInt("type");
            // Masks the middle four digits. For 13812345678 the groups 138 and 5678 are kept,
            // giving 138****5678. Text without eleven consecutive digits is shown unchanged.
            mShow_cellphone_tv.setText("验证码已发送到手机" + cellPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitleText(type == 1 ? "设置密码" : "找回密码");
        zhanghu_ll.setVisibility(View.GONE);
        yzm_ll.setVisibility(View.VISIBLE);

        // Created once here. clickGetCode only rebinds the button and restarts the timer, so the
        // countdown starts as soon as the screen opens.
        time = new TimeCount(60000, 1000);
        clickGetCode(mGetcodes);
    }



    private void clickGetCode(TextView button) {
        time.setBtnGetCode(button);
        time.start();
    }

    /**
     * Stores the entered code in yzm, which onClick passes to the presenter. Empty input shows a
     * prompt and stops the check.
     */
    private boolean checkInfo() {
        yzm = mYzm_et.getText().toString();
        if (StringUtils.isEmpty(yzm)) {
            SuperToast.showShortMessage("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void retrunValidateSmsBean(NullBean nullBean) {
        SuperToast.showShortMessage("验证成功！");
        // Forwards both the number and the type so the next screen gets the same context. finish()
        // keeps this step off the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("cellphone", cellPhone);
        bundle.putInt("type", type);
        UiUtil.openActivity(this, ChangePasswordActivity.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the running countdown so it does not outlive the activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
