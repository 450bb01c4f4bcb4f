/*
 * Shows a screen whose title bar reads the title set in initView and whose back button closes it.
 * onCreate binds views, makes the status and navigation bars translucent, then runs initData,
 * which is empty, before initView. onDestroy releases the ButterKnife binding made in onCreate.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.utils.TitleBar;

public class AIServiceActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With both translucent flags set, the layout can draw behind the status and navigation
        // bars instead of stopping at their edges.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initData();
        initView();
    }


    @Override
    @OnClick({R.id.rl_titleback})
    public void onClick(View view) {
        // The id switch lets more bound views share this one handler; right now only the back
        // button reaches it.
        switch (view.getId()) {
            case R.id.rl_titleback:
                finish();
                break;
        }
    }

    private void initView() {
        new TitleBar(this).setTitleText("选择驾校");
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the references and listeners that ButterKnife.bind
        // attached in onCreate.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chooseschool_activity;
    }

    @Override
    public void initPresenter() {

    }
}
