/*
 * Menu screen for traffic-sign material, with five tappable rows that each open another activity
 * through UiUtil.openActivity. Two rows open their own screens. The other three open
 * TrafficSingsShowDetailActivity with a Bundle that carries a "path" string and a "title" string.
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
 * 名称：交通标志
 */
public class TrafficSignsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.trafficsigns_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        new TitleBar(this).setTitleText("交通标示");
    }

    private void initData() {
    }

    @OnClick({R.id.alltrafficsings_rl, R.id.trafficpolicegestures_rl, R.id.trafficaccident_illustrations_rl,
            R.id.functionkeys_rl, R.id.cardashboardlights_rl})
    public void onViewClicked(View view) {
        // A row reaches a case here only if its id is both in the @OnClick list and in this
        // switch. Any other id falls to default and is ignored.
        switch (view.getId()) {
            case R.id.alltrafficsings_rl: //交通标志大全
                UiUtil.openActivity(this, TrafficSingsClassificationActivity.class);
                break;
            case R.id.trafficpolicegestures_rl: //交通警手势
                UiUtil.openActivity(this, PoliceGestureActivity.class);
                break;
            case R.id.trafficaccident_illustrations_rl: //交通事故图解
                // The three detail rows differ only in their "path" and "title" strings. Adding
                // another such row needs its id both here and in the @OnClick list.
                Bundle bundleaccident = new Bundle();
                bundleaccident.putString("path", "graphictrafficaccident");
                bundleaccident.putString("title", "交通事故图解");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundleaccident);
                break;
            case R.id.functionkeys_rl: //车内功能按键
                Bundle bundlefunction = new Bundle();
                bundlefunction.putString("path", "carfunctionkeys");
                bundlefunction.putString("title", "车内功能按键");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundlefunction);
                break;
            case R.id.cardashboardlights_rl: //汽车仪表盘指示灯
                Bundle bundlecardashboardlights = new Bundle();
                bundlecardashboardlights.putString("path", "carpanellamp");
                bundlecardashboardlights.putString("title", "汽车仪表盘指示灯");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundlecardashboardlights);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After teardown, the window content is swapped for the view_null layout, which detaches
        // this screen's view hierarchy from the window.
        setContentView(R.layout.view_null);
    }

    @Override
    public void initPresenter() {

    }
}
