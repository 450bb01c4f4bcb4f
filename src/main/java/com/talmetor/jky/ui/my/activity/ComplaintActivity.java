/*
 * Shows the complaint and suggestion fragment to signed-in users. onCreate colors the status bar
 * and then checks the stored login token. With a token it puts the fragment in the content
 * container; without one it opens the login screen and finishes this one.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.ui.complaint_suggestion.fragments.ComplaintSuggestionFragment;
import com.talmetor.jky.ui.login.activity.LoginActivity;

/**
 * 投诉
 * 已弃用
 */
@Deprecated
public class ComplaintActivity extends BaseActivity {
    private ComplaintSuggestionFragment complaintSuggestionFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color._47b579));
        initData();
    }

    private void initData() {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (!StringUtils.isEmpty(token)) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is created once per activity instance and reused if initData runs
            // again.
            if (complaintSuggestionFragment == null)
                complaintSuggestionFragment = new ComplaintSuggestionFragment();
            // replace clears whatever the container already holds, so a repeated call does not
            // stack a second copy of the fragment.
            transaction.replace(R.id.ll_content, complaintSuggestionFragment);
            transaction.commit();
        } else {
            UiUtil.openActivity(this, LoginActivity.class);
            // finish closes this screen, so going back from login does not return to an empty
            // container.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
