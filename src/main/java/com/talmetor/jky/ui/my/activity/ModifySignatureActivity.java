/*
 * Lets the user edit a personal signature and, once the presenter reports success, updates the
 * cached login record, broadcasts the new value and returns it to the caller. initData reads the
 * "type" and "nickname" extras to fill the title, field and counter, and initView then attaches a
 * watcher that keeps the "n/100" counter current. A tap on the confirm row sends the stored id and
 * token with the signature through the presenter. The success callback returnUpdataUserInfoStatus
 * runs upDateCache before forresult. An empty field is sent, cached and returned as the
 * default_signature string.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.ModifySignatureContract;
import com.talmetor.jky.ui.my.presenter.ModifySignaturePresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 *    description : 修改个性签名的界面
 */

public class ModifySignatureActivity extends BaseActivity<ModifySignaturePresenter> implements ModifySignatureContract {

    /**
     * Both ids reach this handler through the binder's listeners. Cancel finishes without saving;
     * confirm is dropped when FastClickUtils reports a fast repeat tap, and otherwise sends the
     * update.
     */
    @OnClick({R.id.cancel_tv, R.id.modifynickname_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.modifynickname_rl:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                updateUserInfo();
                break;
        }
    }

    @Bind(R.id.tv_title)
        TextView mTitle_tv;
    @Bind(R.id.nickname_et)
    EditText mNickname_et;
    @Bind(R.id.signature_num_tv)
    TextView mSignature_num_tv;
    @Bind(R.id.modifynickname_rl)
    RelativeLayout mModifynickname_rl;
    /**
     * type is the mode taken from the extras. Only "43" sets the title and field here and fills
     * the cache and result; any other value keeps the layout's title and returns an empty bundle.
     */
    String nickname = "";
    String type = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView, so the initial setText fires no watcher. That is why
        // initData writes the counter itself.
        initData();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.modify_signature_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }



    private void initView() {

        //监听editText输入的变化
        mNickname_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the characters of the whole text, e.g. "hello" gives "5/100".
                // It only displays the length and does not limit input.
                mSignature_num_tv.setText(s.toString().length() + "/" + "100");
            }
        });
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras or no "type" extra, type and nickname stay "" and the views keep their
        // layout contents. initData uses the bound views, so they must already be set when
        // super.onCreate returns.
        if (extras != null && extras.getString("type") != null) {
            type = extras.getString("type");
            nickname = extras.getString("nickname");
            if ("43".equals(type)) {
                mTitle_tv.setText("修改个性签名");
                mNickname_et.setText(nickname);
                // The cursor moves to the end of the prefilled text. For an empty nickname the
                // counter keeps its layout text until the first edit.
                if (!StringUtils.isEmpty(nickname)) {
                    mNickname_et.setSelection(nickname.length());
                    mSignature_num_tv.setText(nickname.length() + "/" + "100");

                }
            }
        }
    }

    private void updateUserInfo() {
        String userId = SharePreferencesUtils.getString(ModifySignatureActivity.this, "id");
        String userToken = SharePreferencesUtils.getString(ModifySignatureActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("token", userToken);

        // An empty field sends the default_signature string. upDateCache and forresult make the
        // same substitution, so the server, the cache and the caller all get the same value.
        if (StringUtils.isEmpty(mNickname_et.getText().toString())) {
            params.put("signature",getString(R.string.default_signature));
        } else {
            params.put("signature",mNickname_et.getText().toString());
        }
        mPresenter.updateUserInfo(params);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }


    /**
     * Parses the cached "user_info" JSON into a LoginBean and changes only the signature, and only
     * when type is "43". It then writes the whole object back under the same key.
     */
    private void upDateCache(){ //1.将本地存储的缓存的用户信息读出来，2.将已经更改好的用户信息再次存入缓存
        ACache aCache = ACache.get(this);
        String user_info = aCache.getAsString("user_info");
        Gson gson = new Gson();
        LoginBean userInfo1 = gson.fromJson(user_info, LoginBean.class);
        if ("43".equals(type)) {
            userInfo1.getInfo().setSignature(StringUtils.isEmpty(mNickname_et.getText().toString()) ? getString(R.string.default_signature) : mNickname_et.getText().toString());
        }
        String userInfo = gson.toJson(userInfo1);
        aCache.put("user_info", userInfo);
    }

    /**
     * For type "43" the intent carries the action "update_description" and the signature extra.
     * For other types it has no action and an empty bundle, but it is still broadcast and set as
     * the RESULT_OK result before finish.
     */
    private void forresult(){
        Intent data = new Intent();
        Bundle b = new Bundle();
        if ("43".equals(type)) {
            data.setAction("update_description");
            b.putString("signature", StringUtils.isEmpty(mNickname_et.getText().toString()) ? getString(R.string.default_signature) : mNickname_et.getText().toString());
        }
        data.putExtras(b);
        sendBroadcast(data);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {
        // The cache is rewritten before forresult finishes the activity, so a listener of the
        // broadcast or result can read the updated cache.
        SuperToast.showShortMessage("修改成功");
        upDateCache();
        forresult();
    }
}
