/*
 * Shows a menu of eight gesture images titled 交警手势信号 and, when one is tapped, opens
 * TrafficSingsShowDetailActivity with that image's content key. onCreate runs the base setup, then
 * initData, which does nothing, and initView, which sets the title bar text. Taps reach
 * onViewClicked through the generated binder. The handler maps the view id to a "path" string and
 * always pairs it with the same "title" extra. onDestroy replaces the content view with the
 * view_null layout once the base teardown has finished.
 */
package com.talmetor.jky.ui.exam.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.utils.TitleBar;

/**
 * 功能描述:交警手势信号
 */
public class PoliceGestureActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        TitleBar mtitlebar = new TitleBar(this);
        mtitlebar.setTitleText("交警手势信号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.policegesture_activity;
    }

    /**
     * Each id listed here gets a listener in the generated binder. Each id also needs a matching
     * case below, because the switch has no default and a tap on an unhandled id does nothing.
     */
    @OnClick({R.id.biandao_img, R.id.zhixing_img, R.id.tingzhi_img, R.id.jiansu_img,
            R.id.youzhuan_img, R.id.zuodai_img, R.id.zuozhuan_img, R.id.kaobian_img})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Example: tapping kaobian_img puts path "kaobiantingchexinhao" and the shared title into
        // a new Bundle and hands it to UiUtil.openActivity. The cases differ only in the path
        // string, so that string is the only per-image data the detail screen receives.
        switch (view.getId()) {
            case R.id.biandao_img:
                bundle = new Bundle();
                bundle.putString("path", "biandaoxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.zhixing_img:
                bundle = new Bundle();
                bundle.putString("path", "zhixingxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tingzhi_img:
                bundle = new Bundle();
                bundle.putString("path", "tingzhixinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.jiansu_img:
                bundle = new Bundle();
                bundle.putString("path", "jiansumanxingxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.youzhuan_img:
                bundle = new Bundle();
                bundle.putString("path", "youzhuanwanxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.zuodai_img:
                bundle = new Bundle();
                bundle.putString("path", "zuozhuanwandaizhuanxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.zuozhuan_img:
                bundle = new Bundle();
                bundle.putString("path", "zuozhuanwanxinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.kaobian_img:
                bundle = new Bundle();
                bundle.putString("path", "kaobiantingchexinhao");
                bundle.putString("title", "交警手势信号");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the base teardown still sees the original layout.
        setContentView(R.layout.view_null);
    }
}
