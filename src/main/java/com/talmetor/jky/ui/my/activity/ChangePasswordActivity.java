/*
 * Provides the screen where the user types a new password twice. The launching intent supplies a
 * phone number and a type; the type picks the title, and all three values are passed to the
 * presenter's forgetPassword. onCreate binds the views, reads the extras and then builds the title
 * bar. When confirm is pressed, checkInfo validates the two inputs, and the password is sent only
 * if every check passes. Server errors reach showErrorTip, which does nothing with them.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.AppManager;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.activity.ForgetPasswordFirstActivity;
import com.talmetor.jky.ui.login.contract.ChangePasswordContract;
import com.talmetor.jky.ui.login.presenter.ChangePasswordPresenter;
import com.talmetor.jky.utils.TitleBar;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordContract {

    @Bind(R.id.newpassword_et)
    EditText mNewpassword_et;
    @Bind(R.id.again_newpassword_et)
    EditText mAgain_newpassword_et;

    /**
     * Stays 0 when the intent has no extras, which selects the reset title.
     */
    private int type; // 1：设置密码，其他：找回密码
    private String cellphone;
    private String newPassword;

    /**
     * Accepts 6 to 12 ASCII letters or digits that are not all digits and not all letters. For
     * example, "abc123" matches, while "123456" and "abcdef" do not.
     */
    private String parr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the EditText fields and attaches the click handlers; this must happen before any
        // click can reach onClick.
        ButterKnife.bind(this);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // initData has to run first, because initView builds the title from the type it reads.
        initData();
        initView();
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the view that receives the presenter's callbacks.
        mPresenter.setVM(this);
    }

    @Override
    @OnClick({R.id.rl_titleback,R.id.sure_rl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_titleback:
                finish();
                break;

            case R.id.sure_rl:
                // checkInfo shows its own message on failure, so a false result only needs to skip
                // the request.
                if (checkInfo()) {
                    newPassword = mNewpassword_et.getText().toString();
                    // cellphone is still null if the intent carried no extras.
                    mPresenter.forgetPassword(cellphone, newPassword, type);
                }
                break;
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cellphone = bundle.getString("cellphone");
            type = bundle.getInt("type");
        }
    }


    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText(type==1?"设置密码":"找回密码");
    }


    /**
     * Runs the checks in a fixed order and reports only the first one that fails: new password
     * empty, new password shorter than 6, repeat empty, repeat shorter than 6, then mismatch. For
     * example, "abc12" fails on length, and "abcdef" with "abcdeg" fails on mismatch.
     */
    private boolean checkInfo() {
        String newpassword = mNewpassword_et.getText().toString();
        String againpassword = mAgain_newpassword_et.getText().toString();

        if (StringUtils.isEmpty(newpassword)) {
            SuperToast.showShortMessage("请输入新密码");
            return false;
        } else if (newpassword.length() < 6) {
            Toast.makeText(this, "密码请至少输入6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (StringUtils.isEmpty(againpassword)) {
            SuperToast.showShortMessage("请再次输入密码");
            return false;
        } else if (againpassword.length() < 6) {
            Toast.makeText(this, "密码请至少输入6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!newpassword.equals(againpassword)) {
            SuperToast.showShortMessage("两次输入的密码不一致，请重新输入");
            return false;
        }
        return true;
    }


    /**
     * Closes this screen and the first forgot-password screen through the shared AppManager.
     */
    private void finishacitivty() {
        AppManager.getAppManager().finishActivity(ChangePasswordActivity.class);
        AppManager.getAppManager().finishActivity(ForgetPasswordFirstActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound field references after the base class has torn down the screen.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forgetpassword_reset_activity;
    }


    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }
}
