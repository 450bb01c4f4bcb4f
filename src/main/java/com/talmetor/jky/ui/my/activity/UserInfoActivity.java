/*
 * Shows the user's profile fragment when a login token is saved; otherwise it opens the login
 * screen and closes itself. onCreate sets the status bar colour, binds views and wires the back
 * and settings areas. Then initData decides between the profile fragment and login.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.my.fragment.UserFragment;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.back_ll)
    LinearLayout llBack;
    @Bind(R.id.setting_ll)
    LinearLayout llSetting;
    private UserFragment userFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour comes from the _47b579 resource and is set before the layout's
        // views are bound.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color._47b579));
        ButterKnife.bind(this);

        // Listeners are set before initData because initData may finish the activity right away.
        initClick();
        initData();
    }

    private void initData() {
        // Any non-empty token counts as logged in; an empty or missing one sends the user to
        // login.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The fragment is reused if it already exists, and replace puts it in place of
            // whatever the container held.
            if (userFragment == null) {
                userFragment = new UserFragment();
            }

            transaction.replace(R.id.ll_content, userFragment);
            transaction.commit();
        } else {
            UiUtil.openActivity(this, LoginActivity.class);
            // Finishing keeps this screen from staying in the back stack beneath the login screen.
            finish();
        }
    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
