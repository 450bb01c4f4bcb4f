/*
 * Checks the ID number a user enters against the customer uid passed in the intent, then opens
 * ChangePasswordActivity on success. A click on sure_rl runs checkID, which stores the entered
 * text in idnumber and validates it locally. validateIdCard then sends the uid and the number to
 * the server while a progress dialog is shown. Every response branch hides the progress dialog,
 * and only a status code of "0" leads on to the next screen.
 */
package com.talmetor.jky.ui.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.ReturnResultDTO;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.my.activity.ChangePasswordActivity;
import com.talmetor.jky.utils.IdcardValidator;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetPasswordIDCheckActivity extends BaseActivity {


    @Bind(R.id.idnum_et)
    EditText mIdnum_et;

    private String idnumber;
    /**
     * Read from the customeruid extra; it stays null when the intent carries no extras.
     */
    private String customeruid;


    @Override
    protected int getLayoutId() {
        return R.layout.forgetpassword_idcheck_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Order does not matter here: the title is fixed text and does not depend on the extras.
        initData();
    }

    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.sure_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_rl:
                if (checkID()) {
                    validateIdCard(customeruid,idnumber);
                }
                break;
        }
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            customeruid = bundle.getString("customeruid");
        }
    }


    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitleText("身份证校验");

    }

    /**
     * Runs two checks in order: empty input first, then IdcardValidator's format check. Each
     * failure shows its own message and returns false, so no request is sent.
     */
    private boolean checkID() {
        idnumber = mIdnum_et.getText().toString();
        if (StringUtils.isEmpty(idnumber)) {
            SuperToast.showShortMessage("请输入身份证号");
            return false;
        } else if (!IdcardValidator.isValidatedAllIdcard(idnumber)) {
            SuperToast.showShortMessage("请输入正确格式的身份证号");
            return false;
        }
        return true;
    }


    /*身份证信息校验*/
    private void validateIdCard(String customerUid, String idCardNo) {
        CustomProgress.show(this, "正在进行校验...", true, null);
        Map<String, String> params = new HashMap<>();
        params.put("customerUid", customerUid);
        params.put("idCardNo", idCardNo);
        JqrjlApi.get(JqrjlApi.VALIDATEIDCARD, params, new BeanCallBack<ReturnResultDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
            }

            @Override
            public void onResponse(ReturnResultDTO response, int id) {
                if (response != null) {
                    // Success is the status code string "0". Any other code shows the server's
                    // message and keeps the user on this screen to retry.
                    if (response.getStatus().getCode().equals("0")) {
                        SuperToast.showShortMessage("校验成功！");
                        // The activity finishes before the next one opens, so going back from
                        // ChangePasswordActivity skips this check screen.
                        ForgetPasswordIDCheckActivity.this.finish();
                        CustomProgress.gone();
                        Bundle bundle = new Bundle();
                        // Forwards the uid (the account's phone number) from the intent under the
                        // key ChangePasswordActivity reads.
                        bundle.putString("cellphone",customeruid);
                        UiUtil.openActivity(ForgetPasswordIDCheckActivity.this, ChangePasswordActivity.class, bundle);
                    } else {
                        SuperToast.showShortMessage(response.getMsg());
                        CustomProgress.gone();
                    }
                } else {
                    // A null response hides the dialog without showing any message.
                    CustomProgress.gone();
                }
            }
        });

    }

}
