/*
 * Simple page that inflates its layout and sets the title bar text. It uses no presenter, so
 * initPresenter does nothing.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.utils.TitleBar;

public class WeiXinGongzhonghaoActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.weixingongzhonghao_activity;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("微信公众号");
    }
    
    @Override
    public void initPresenter()
    {
    }
}
