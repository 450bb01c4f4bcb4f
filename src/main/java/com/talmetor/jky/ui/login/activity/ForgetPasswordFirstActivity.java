/*
 * Collects a phone number for the password recovery or setup flow and asks the presenter to send a
 * code for it. onCreate reads the type extra before building the title bar, because the title text
 * depends on that type. A click on sure_rl then validates the input field and passes the number
 * and type to the presenter. The username field is written only by checkInfo, so onClick must call
 * checkInfo before it uses username.
 */
package com.talmetor.jky.ui.login.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.contract.ForgetPasswordFirstContract;
import com.talmetor.jky.ui.login.presenter.ForgetPasswordFirstPresenter;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.TitleBar;

public class ForgetPasswordFirstActivity extends BaseActivity<ForgetPasswordFirstPresenter> implements ForgetPasswordFirstContract {

    private String username;

    @Bind(R.id.zh_et)
    EditText mZh_et;

    @Bind(R.id.sure_rl)
    RelativeLayout mSure_rl;

    @Bind(R.id.sure_tv)
    TextView mSure_tv;

    /**
     * Taken from the type extra. It stays 0 when there are no extras, and only the value 1 selects
     * the alternative title.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.forgetpassword_first_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initView reads type to choose the title.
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

    @OnClick({R.id.sure_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_rl:
                // A fast repeat click is dropped before any validation or request.
                if (FastClickUtils.isFastClick()) return;
                if(checkInfo()) {
                    mPresenter.getSMSNo(username,type);
                }else{
                    SuperToast.showShortMessage("手机号不正确");
                }
                break;
        }
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitleText(type==1?"设置密码":"找回密码");
    }

    /**
     * Reads the field into username as a side effect. An empty entry shows its own prompt and
     * returns false.
     */
    private boolean checkInfo() {
        username = mZh_et.getText().toString();
        if (StringUtils.isEmpty(username)) {
            SuperToast.showShortMessage("请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * Builds a one-button notice dialog whose button only dismisses it.
     */
    private void showDialog(){
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle(R.string.dialog_notice);
        builder.setMessage("该用户尚未注册！");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
