/*
 * Shows a single banner picture. startBannerPicDetailsActivity stores the picture string under the
 * key "jumpPic" and opens this activity, and onCreate reads that extra back and loads it into
 * ivPicture.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.UiUtil;

public class BannerPicDetailsActivity extends BaseActivity {


    @Bind(R.id.iv_picture)
    ImageView ivPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in startBannerPicDetailsActivity.
        // load_fail_banner_community is the fallback image handed to the loader.
        ImageLoaderUtils.loadImage(getIntent().getStringExtra("jumpPic"), R.mipmap.load_fail_banner_community, ivPicture);
    }

    public static void startBannerPicDetailsActivity(Activity activity, String jumpPic) {
        Bundle bundle = new Bundle();
        bundle.putString("jumpPic", jumpPic);
        UiUtil.openActivity(activity, BannerPicDetailsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_pic_details;
    }

    @Override
    public void initPresenter() {
    }

}
