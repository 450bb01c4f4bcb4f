/*
 * One editing screen serves three profile fields, chosen by the "type" extra: "41" nickname, "42"
 * gender and "46" ID card number. The same EditText holds the value in every mode. On confirm,
 * updateUserInfo checks the text and sends it through the presenter. When the presenter reports
 * success, returnUpdataUserInfoStatus rewrites the cached login JSON and then returns the value to
 * the caller with setResult. The clear icon empties the field and cancel finishes without sending.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.PersonalInfoItemModifyContract;
import com.talmetor.jky.ui.my.presenter.PersonalInfoItemModifyPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.IdcardValidator;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 *    description : 修改用户信息的界面
 */

public class PersonalInfoItemModifyActivity extends BaseActivity<PersonalInfoItemModifyPresenter> implements PersonalInfoItemModifyContract {



    /**
     * All three bound ids reach this handler. Confirm is skipped when FastClickUtils reports a
     * fast repeat tap, so a double tap sends one request.
     */
    @OnClick({R.id.cancel_tv, R.id.modifynickname_rl, R.id.clear_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.modifynickname_rl:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                updateUserInfo();
                break;
            case R.id.clear_iv:  //清除输入框的内容
                // Clearing is skipped when the field is already empty, so no needless text-change
                // event fires.
                if (mNickname_et != null && mNickname_et.getText().toString().length() > 0) {
                    mNickname_et.setText("");
                }
                break;
        }
    }

    @Bind(R.id.tv_personal_title)
    TextView mTitle_tv;
    @Bind(R.id.nickname_et)
    EditText mNickname_et;
    @Bind(R.id.clear_iv)
    ImageView mClear_iv;
    @Bind(R.id.modifynickname_rl)
    RelativeLayout mModifynickname_rl;
    String nickname = "";
    /**
     * type stays "" when the extra is absent. In that case the title is untouched, and confirm
     * sends only id and token.
     */
    String type = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before initData fills them.
        ButterKnife.bind(this);

        // These flags make the status bar and navigation bar translucent so the layout can draw
        // behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_info_item_modify_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("type") != null) {
                type = extras.getString("type");
                if ("41".equals(type)) {
                    mTitle_tv.setText("修改昵称");

                } else if ("42".equals(type)) {
                    mTitle_tv.setText("修改性别");

                }else if ("46".equals(type)) {
                    mTitle_tv.setText("修改身份证号");

                }
            }
            // The cursor is placed at min(length, 7). For example "abcdefghij" (10) puts it at 7,
            // and "abc" puts it at 3, so the index never passes the end of the text.
            if (extras.getString("nickname") != null) {
                nickname = extras.getString("nickname");
                mNickname_et.setText(nickname);
                mNickname_et.setSelection(Math.min(nickname.length(), 7));
            }
        }
        // The watcher is added after the initial setText, so prefilling never triggers its toast.
        mNickname_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast appears once the text reaches 20 or more characters, e.g. on the 20th
                // character typed. The text itself is not cut.
                if (!StringUtils.isEmpty(s.toString()) && s.toString().length() > 19) {
                    SuperToast.showShortMessage("最长允许输入" + 20 + "个字");
                }
            }
        });
    }

    private void updateUserInfo() {
        String userId = SharePreferencesUtils.getString(PersonalInfoItemModifyActivity.this, "id");
        String userToken = SharePreferencesUtils.getString(PersonalInfoItemModifyActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("token", userToken);
        // The empty check comes before every type branch, so an empty field sends nothing in any
        // mode.
        if (StringUtils.isEmpty(mNickname_et.getText().toString())) {
            SuperToast.showShortMessage("修改内容不能为空");
            return;
        }
        if ("41".equals(type)) {
            params.put("nickname", mNickname_et.getText().toString());
        } else if ("42".equals(type)) {
            // "男" maps to 1 and "女" maps to 0. Any other text also maps to 1, so "abc" is sent as
            // "1".
            int gender = "男".equals(mNickname_et.getText().toString()) ? 1 : ("女".equals(mNickname_et.getText().toString()) ? 0 : 1);
            params.put("gender", gender + "");
        } else if ("46".equals(type)) {

            // An ID number that IdcardValidator rejects stops the request with a toast.
            if(!IdcardValidator.isValidatedAllIdcard(mNickname_et.getText().toString())){
                SuperToast.showShortMessage("请输入正确的身份证号");
                return;
            }
            params.put("cardNo", mNickname_et.getText().toString());
            // ID updates also send the user id stored under CustomeString.USER_ID, alongside the
            // "id" already in the map.
            params.put("userId", SharePreferencesUtils.getString(CustomeString.USER_ID));
        }
        mPresenter.updateUserInfo(params);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }


    private void upDateCache(){ //1.将本地存储的缓存的用户信息读出来，2.将已经更改好的用户信息再次存入缓存
        ACache aCache = ACache.get(this);
        String user_info = aCache.getAsString("user_info");
        Gson gson = new Gson();
        LoginBean userInfo1 = gson.fromJson(user_info, LoginBean.class);
        // This follows the same type branches and gender mapping as updateUserInfo, so the cache
        // holds exactly what was sent.
        if ("41".equals(type)) {
            userInfo1.getInfo().setNickname(mNickname_et.getText().toString());
        } else if ("42".equals(type)) {
            int gender = "男".equals(mNickname_et.getText().toString()) ? 1 : ("女".equals(mNickname_et.getText().toString()) ? 0 : 1);
            userInfo1.getInfo().setGender(gender + "");
        } else if ("46".equals(type)) {
            userInfo1.getInfo().setCardNo(mNickname_et.getText().toString());
        }
        String userInfo = gson.toJson(userInfo1);
        aCache.put("user_info", userInfo);
    }

    private void forresult(){
        Intent data = new Intent();
        Bundle b = new Bundle();
        // The result uses the key nickname, gender or idNumber. For gender it carries the raw
        // text, not the 1/0 code. An unknown type returns an empty bundle.
        if ("41".equals(type)) {
            b.putString("nickname", mNickname_et.getText().toString());
        } else if ("42".equals(type)) {
            b.putString("gender", mNickname_et.getText().toString());
        }else if("46".equals(type)){
            b.putString("idNumber", mNickname_et.getText().toString());
        }
        data.putExtras(b);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {

        // The cache is updated before forresult finishes the activity, so the caller sees the new
        // value in both the result and the cache.
        SuperToast.showShortMessage("修改成功");
        upDateCache();
        forresult();
    }

}
