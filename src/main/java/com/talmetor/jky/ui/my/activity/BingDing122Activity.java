/*
 * Lets the user enter a 122 account name and its password twice, then submits them. A tap on the
 * commit view runs check. Only when every rule passes does it send the stored id and token, plus
 * the account name and password, to the presenter's updateUserInfo. The presenter answers through
 * returnUpdataUserInfoStatus. Both password fields share one input filter that refuses Chinese
 * text and spaces as they are typed.
 */
package com.talmetor.jky.ui.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.BingDingActivityContract;
import com.talmetor.jky.ui.my.presenter.BingDingActivityPresenter;
import com.talmetor.jky.utils.TitleBarWhite;
import com.talmetor.jky.view.RightEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定122账号
 */
public class BingDing122Activity extends BaseActivity<BingDingActivityPresenter>  implements BingDingActivityContract {
    @Bind(R.id.et_122_user_name)
    RightEditText et122UserName;
    @Bind(R.id.et_122_password)
    RightEditText et122Password;
    @Bind(R.id.et_122_confirm_password)
    RightEditText et122ConfirmPassword;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as the BingDingActivityContract it reports to.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        // Light mode makes the status bar icons dark, so they stay visible on the white bar.
        BarUtils.setStatusBarLightMode(this, true);
        new TitleBarWhite(this).setTitleText("绑定账号");
        initView();
    }

    private void initView() {
        //提交
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check()) {
                    String id = SharePreferencesUtils.getString(BingDing122Activity.this, "id");
                    String token = SharePreferencesUtils.getString(BingDing122Activity.this, "token");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("token", token);
                    map.put("username122", et122UserName.getText().toString());
                    // The confirm field is sent as pwd122; check has already required it to equal
                    // the password field, so both hold the same text here.
                    map.put("pwd122", et122ConfirmPassword.getText().toString());

                    mPresenter.updateUserInfo(map); //密码修改
                }
            }
        });
        //设置密码使用输入的限制
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each inserted chunk is judged as a whole: returning an empty string drops it and
                // returning null keeps it. So typing "a" passes, while typing one Chinese
                // character or a single space is dropped with a toast.
                if (RegexUtils.isZh(source) || source.equals(" ")) {
                    SuperToast.showShortMessage("密码不能包含中文和空格");
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces any filters the field already had, such as a length limit, with this
        // single one.
        et122Password.setFilters(new InputFilter[]{filter});
        et122ConfirmPassword.setFilters(new InputFilter[]{filter});
    }

    /**
     * 绑定信息校验
     */
    private boolean check() {
        // The rules run in order, and the first failure shows its toast and returns false, so a
        // mismatch is reported before a length problem.
        String pwd = et122Password.getText().toString();
        String confirmPwd = et122ConfirmPassword.getText().toString();
        if (StringUtils.isEmpty(et122UserName.getText().toString())) {
            SuperToast.showLongMessage("请输入122账号");
            return false;
        } else if (StringUtils.isEmpty(pwd)) {
            SuperToast.showLongMessage("请输入密码");
            return false;
        } else if (StringUtils.isEmpty(confirmPwd)) {
            SuperToast.showLongMessage("请输入确认密码");
            return false;
        } else if (!pwd.equals(confirmPwd)) {
            SuperToast.showLongMessage("两次密码不一致,请重新输入");
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            SuperToast.showLongMessage("请输入6-16位密码");
            return false;
        } else if (pwd.length() <= 9 && pwd.matches("^[0-9]*$")) {
            SuperToast.showLongMessage("9位以下密码不能为纯数字");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {
        // Result of updateUserInfo: shows the message it carries and closes this screen.
        SuperToast.showShortMessage(nullBean.getNullMessage());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_ding_122;
    }



    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }



}
