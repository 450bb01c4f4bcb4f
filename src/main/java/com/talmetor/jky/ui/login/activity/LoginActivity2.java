/*
 * A third-party login screen that onCreate closes right after showing a toast. The rest is still
 * wired up. A click on login_tv asks UMShareAPI for WEIXIN platform info. umAuthListener passes
 * the returned uid to the presenter's userLogin, and the presenter answers through
 * returnLoginBean.
 */
package com.talmetor.jky.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.login.contract.LoginContract2;
import com.talmetor.jky.ui.login.presenter.LoginPresenter2;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Function: 暂时隐藏，不开放
 * <p/>
 */
public class LoginActivity2 extends BaseActivity<LoginPresenter2> implements LoginContract2 {
    /**
     * Set on each login_tv click, before the info request.
     */
    SHARE_MEDIA platform = null;
    UMShareAPI mShareAPI = null;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling finish() right after super.onCreate closes the screen before any user
        // interaction.
        SuperToast.showShortMessage("暂未开放");
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int id, String msg) {

    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platformString, int action, Map<String, String> data) {
            // Only a non-null data map is used; its uid entry is the only value passed on to the
            // presenter.
            if (data != null) {
                //获取用户信息成功
                mPresenter.userLogin(data.get("uid"));
            }
        }

        // Failure and cancel only show a toast; no retry is made.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }

    };

    private void initView() {
    }

    @OnClick({R.id.login_tv, R.id.tv_login_yszc, R.id.tv_login_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                platform = SHARE_MEDIA.WEIXIN;
                //获取用户信息
                mShareAPI.getPlatformInfo(this, platform, umAuthListener); //获取用户信息
                break;

            case R.id.tv_login_yszc:
                break;
            case R.id.tv_login_yhxy:
                break;
        }
    }

    @Override
    public void returnLoginBean(LoginBean loginBean) {
        // Only a null result gets feedback here; a non-null bean is not acted on in this class.
        if(loginBean==null){
            SuperToast.showShortMessage("登录失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
