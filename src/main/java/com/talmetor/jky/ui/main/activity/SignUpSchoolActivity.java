/*
 * Screen that hosts a SchoolFragment under a green status bar, with a title bar whose back area
 * closes the screen and whose setting area opens SettingActivity. onCreate colours the status bar,
 * attaches the two click handlers and then places the fragment in ll_content.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.ui.main.fragments.SchoolFragment;
import com.talmetor.jky.ui.my.activity.SettingActivity;

public class SignUpSchoolActivity extends BaseActivity {
    @Bind(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Bind(R.id.back_ll)
    LinearLayout backLl;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.setting_ll)
    LinearLayout settingLl;
    @Bind(R.id.title_ll)
    RelativeLayout titleLl;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private SchoolFragment schoolFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color._47b579));
        initClick();

        initData();
    }

    private void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The field is null on each new activity instance, so a fresh fragment is made every time
        // onCreate runs. replace then swaps out whatever fragment the container held.
        if (schoolFragment == null) {
            schoolFragment = new SchoolFragment();
        }
        transaction.replace(R.id.ll_content, schoolFragment);
        // commit schedules the transaction rather than running it at once, so the fragment appears
        // after onCreate returns.
        transaction.commit();
    }

    private void initClick() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        settingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_school;
    }

    @Override
    public void initPresenter() {

    }
}
