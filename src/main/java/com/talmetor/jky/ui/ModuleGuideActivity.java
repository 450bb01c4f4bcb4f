/*
 * Shows guide images full screen, one per tap, then opens the error-question screen. initView
 * shows the first image and advances index. The click listener then compares index with the list
 * size to decide between showing the next image and finishing. On finishing it stores the
 * guide-shown flag in shared preferences, forwards the launching intent's extras and closes
 * itself.
 */
package com.talmetor.jky.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.exam.activity.WenMangErrorActivity;

import java.util.ArrayList;

public class ModuleGuideActivity extends BaseActivity {

    @Bind(R.id.iv_guide)
    ImageView ivGuide;

    /**
     * Position of the next image to show, shared by initView and the click listener; after
     * initView it is already 1.
     */
    private int index = 0;
    @Bind(R.id.rl_setting_container)
    RelativeLayout rlSettingContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getWindow() != null) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        final ArrayList<Integer> integers = new ArrayList<>();

        // 引导页图片
        integers.add(R.mipmap.bg_error_question_remove);
        ivGuide.setImageResource(integers.get(index));
        ++index;

        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the single image in the list, index is 1 here on the first tap, so one tap
                // ends the guide.
                if (index == integers.size()) {
                    SharePreferencesUtils.putBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, true);
                    Bundle bundle = new Bundle();
                    if (getIntent() != null) bundle = getIntent().getExtras();
                    UiUtil.openActivity(ModuleGuideActivity.this, WenMangErrorActivity.class, bundle);
                    // Finishing removes the guide from the back stack, so going back does not
                    // return to it.
                    finish();
                } else {
                    ivGuide.setImageResource(integers.get(index));
                    ++index;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_module_guide;
    }

    @Override
    public void initPresenter() {

    }
}
