/*
 * Shows a single static image with a matching title, chosen by the "kaola" string extra, inside a
 * scroll view. After the image is set, the view scrolls slightly and gives focus to a line view.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.utils.TitleBar;

/**
 * 考啦客
 */
public class KaolaDetailActvity extends BaseActivity{

    /**
     * initData writes into this view, so it must already be bound when onCreate calls initData.
     */
    @Bind(R.id.kaola_iv)
    ImageView kaola_iv;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color._47b579));
        initData();
        initView();


    }


    private void initData(){
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            String kaola_type = getIntent().getExtras().getString("kaola");
            TitleBar titleBar = new TitleBar(this);
            // Only "1" to "4" match a case; any other value leaves the layout's image and sets no
            // title text.
            switch (kaola_type){
                case "1":
                    //报名流程
                    titleBar.setTitleText("报名流程");
                    kaola_iv.setImageResource(R.mipmap.baomingliucheng);
                    break;
                case "2":
                    //服务宗旨
                    titleBar.setTitleText("服务宗旨");
                    kaola_iv.setImageResource(R.mipmap.fuwuzongzhi);
                    break;
                case "3":
                    //驾考介绍
                    titleBar.setTitleText("驾考介绍");
                    kaola_iv.setImageResource(R.mipmap.kaolajieshao);
                    break;
                case "4":
                    //驾校联盟
                    titleBar.setTitleText("驾校联盟");
                    kaola_iv.setImageResource(R.mipmap.jiaxiaolianmeng);
                    break;
            }
        }
    }

    private void initView(){
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        View line_view = findViewById(R.id.line_view);

        // Scrolls the ScrollView to y = 20 px, then makes line_view focusable, including in touch
        // mode, so that requestFocus can actually give it focus.
        scrollView.scrollTo(0, 20);

        line_view.setFocusable(true);
        line_view.setFocusableInTouchMode(true);
        line_view.requestFocus();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.kaoladetail_activity;
    }

    @Override
    public void initPresenter() {

    }
}
