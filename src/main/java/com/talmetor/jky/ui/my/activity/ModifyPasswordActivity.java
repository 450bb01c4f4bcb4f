/*
 * Lets a signed-in user change their password through three fields: old, new and confirm. Each
 * field has its own clear button, show/hide toggle, tip line and rounded container. Typing in a
 * field removes that field's error styling. check validates the fields in a fixed order and marks
 * only the first failure in red. Only when every check passes does onClick send the user id,
 * token, old password and confirmed new password to the presenter. The presenter answers through
 * returnChangePasswordStatus, which shows a toast and closes the screen. Each toggle keeps its
 * shown/hidden state in its ImageView tag, which initView sets to false.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.activity.ForgetPasswordFirstActivity;
import com.talmetor.jky.ui.my.contract.ModifyPasswordContract;
import com.talmetor.jky.ui.my.presenter.ModifyPasswordPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBarQuestions;

//修改密码
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract {

    /**
     * Each bound field is filled in by the ViewBinder, so the id here must match the one used
     * there, and the field must stay non-private.
     */
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.clear_iv_password)
    ImageView clearIvPassword;
    @Bind(R.id.iv_yan_jing)
    ImageView ivYanJing;
    @Bind(R.id.tv_tip_1)
    TextView tvTip1;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.clear_iv_password_2)
    ImageView clearIvPassword2;
    @Bind(R.id.iv_yan_jing_2)
    ImageView ivYanJing2;
    @Bind(R.id.tv_tip_2)
    TextView tvTip2;
    @Bind(R.id.et_new_password_two)
    EditText etNewPasswordTwo;
    @Bind(R.id.clear_iv_password_3)
    ImageView clearIvPassword3;
    @Bind(R.id.iv_yan_jing_3)
    ImageView ivYanJing3;
    @Bind(R.id.tv_tip_3)
    TextView tvTip3;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_old_et)
    LinearLayout llOldEt;
    @Bind(R.id.ll_new_et)
    LinearLayout llNewEt;
    @Bind(R.id.ll_new_et_2)
    LinearLayout llNewEt2;

    /**
     * initView uses the bound view fields right away, so those fields must already be filled in
     * when it runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    /**
     * Registers this activity as the presenter's view so the result comes back through
     * returnChangePasswordStatus.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    private void initView() {
        // A white status bar with light mode turned on keeps the status-bar icons dark enough to
        // read against it.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // false means hidden. setEdit unboxes this tag as a boolean, so a toggle that was never
        // tagged would fail on its first tap.
        ivYanJing.setTag(false);
        ivYanJing2.setTag(false);
        ivYanJing3.setTag(false);
        TitleBarQuestions titleBarQuestions = new TitleBarQuestions(this);
        titleBarQuestions.setTitleText("修改密码");
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and eye icons appear only while the field has text; for example,
                // deleting the last character hides both.
                clearIvPassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                ivYanJing.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Any edit undoes what check drew for this field: the tip is blanked and the gray
                // border and gray hint return.
                tvTip1.setText("");
                // This is the neutral background; check builds the same drawable with color_FB4A46
                // as its last argument to show an error.
                llOldEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                        R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));
                etOldPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_b7b7b7));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same reset behaviour as the old-password watcher, applied to the new-password row,
        // its tip and its icons.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearIvPassword2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                ivYanJing2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                tvTip2.setText("");
                llNewEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                        R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));
                etNewPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_b7b7b7));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same reset behaviour again, applied to the confirmation row.
        etNewPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearIvPassword3.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                ivYanJing3.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                tvTip3.setText("");
                llNewEt2.setBackground(ResourceUtils.getDiyGradientDrawable(
                        R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));
                etNewPasswordTwo.setHintTextColor(ResourceUtils.getColor(R.color.color_b7b7b7));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the three containers to their neutral look before any input, matching what the
        // watchers restore.
        llOldEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));
        llNewEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));
        llNewEt2.setBackground(ResourceUtils.getDiyGradientDrawable(
                R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_b7b7b7));



    }

    /**
     * The ids listed here must match the views that the ViewBinder gives a click listener, or a
     * tap would reach no case.
     */
    @OnClick({R.id.tv_forget_pwd,
            R.id.clear_iv_password,
            R.id.iv_yan_jing,
            R.id.clear_iv_password_2,
            R.id.clear_iv_password_3,
            R.id.iv_yan_jing_2,
            R.id.iv_yan_jing_3,
            R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_pwd:
                //忘记密码
                if(FastClickUtils.isFastClick()){
                    return;
                }
                UiUtil.openActivity(this, ForgetPasswordFirstActivity.class);
                break;
            case R.id.clear_iv_password:
                // Clearing the text fires the watcher, which also hides the icons and resets the
                // styling.
                etOldPassword.setText("");
                break;
            case R.id.iv_yan_jing:
                // Flips visibility for the old-password field only; each field is paired with its
                // own toggle.
                setEdit(ivYanJing, etOldPassword);
                break;
            case R.id.clear_iv_password_2:
                etNewPassword.setText("");
                break;
            case R.id.iv_yan_jing_2:
                setEdit(ivYanJing2, etNewPassword);
                break;
            case R.id.clear_iv_password_3:
                etNewPasswordTwo.setText("");
                break;
            case R.id.iv_yan_jing_3:
                setEdit(ivYanJing3, etNewPasswordTwo);
                break;

            case R.id.tv_confirm:
                //确认信息
                if (check()) {
                    String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
                    String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                    String old = etOldPassword.getText().toString();
                    // The value is taken from the confirmation field; check has already required
                    // it to equal the new-password field.
                    String newed = etNewPasswordTwo.getText().toString();
                    // The user id and token come from shared preferences and are passed to the
                    // presenter without any check here.
                    mPresenter.changePassword(userId, old, newed, token);
                }
                break;
        }
    }

    /**
     * Reads the current state from the tag, stores the flipped state, and swaps the icon. For
     * example, a tag of false becomes true, the open icon is shown and the text is displayed in
     * plain form. In both branches the cursor is then placed after the last character, so typing
     * continues at the end.
     */
    private void setEdit(ImageView iv, EditText et) {
        boolean isOpen = (boolean) iv.getTag();
        iv.setTag(!isOpen);
        iv.setImageResource(!isOpen ? R.mipmap.icon_yan_jing_open : R.mipmap.icon_yan_jing_close);
        String temp = et.getText().toString();
        if (!isOpen) {
            //显示密码
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //光标移动到末尾
            et.setSelection(temp.length());
        } else {
            //隐藏文本
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //光标移动到末尾
            et.setSelection(temp.length());
        }
    }

    /**
     * Checks run in this order: old password empty, new password empty, new equal to old, then
     * confirmation not matching. The method returns at the first failure and styles only that
     * field. For example, old "abc" and new "abc" pass the first two checks and fail the third, so
     * the tip appears under the new-password field.
     */
    private boolean check() {
        if (StringUtils.isEmpty(etOldPassword.getText().toString())) {
            llOldEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                    R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_FB4A46));
            tvTip1.setText("*请输入原密码");
            etOldPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_FB4A46));
            return false;
        }
        if (StringUtils.isEmpty(etNewPassword.getText().toString())) {
            llNewEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                    R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_FB4A46));
            tvTip2.setText("*请输入新密码");
            etNewPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_FB4A46));
            return false;
        }
        // The comparison is exact and case-sensitive, so "Abc" against "abc" counts as a different
        // password.
        if (etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            llNewEt.setBackground(ResourceUtils.getDiyGradientDrawable(
                    R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_FB4A46));
            tvTip2.setText("*新密码不可与旧密码一致");
            etNewPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_FB4A46));
            return false;
        }
        // Read fresh from the fields rather than reused from the checks above; both values are
        // plain strings.
        String confirmPassword = etNewPasswordTwo.getText().toString();    //再次输入的新密码
        String newPassword = etNewPassword.getText().toString();         //新密码
        // newPassword is already known to be non-empty here, so this fails only when the
        // confirmation differs, including an empty confirmation.
        if(StringUtils.isEmpty(newPassword) || !newPassword.equals(confirmPassword)){
            llNewEt2.setBackground(ResourceUtils.getDiyGradientDrawable(
                    R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_FB4A46));
            tvTip3.setText("*两次密码不一致请重新输入");
            etNewPasswordTwo.setHintTextColor(ResourceUtils.getColor(R.color.color_FB4A46));
            return false;
        }

        if (StringUtils.isEmpty(etNewPasswordTwo.getText().toString())) {
            llNewEt2.setBackground(ResourceUtils.getDiyGradientDrawable(
                    R.color.color_ffffff, ConvertUtils.dp2px(22), ConvertUtils.dp2px(1), R.color.color_FB4A46));
            tvTip3.setText("*两次密码不一致请重新输入");
            etNewPasswordTwo.setHintTextColor(ResourceUtils.getColor(R.color.color_FB4A46));
            return false;
        }
        return true;
    }

    @Override
    public void returnChangePasswordStatus(NullBean nullBean) {
        SuperToast.showShortMessage("修改密码成功");
        finish();
    }

    private void initData() {

    }


    @Override
    protected int getLayoutId() {
        // Provides the layout whose ids the ViewBinder looks up.
        return R.layout.modify_password_activity;
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }
}
