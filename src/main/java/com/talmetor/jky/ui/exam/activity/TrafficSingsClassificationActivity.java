/*
 * Lists eleven categories of road signs and markings. Tapping a row opens
 * TrafficSingsShowDetailActivity with a Bundle that holds a "path" string and a "title" string.
 * onViewClicked is the single entry point for every row, so a row works only if the @OnClick id
 * list and the switch cases agree. The detail activity passes that Bundle on unchanged as its
 * fragment's arguments.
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
 * 名称：交通标志大全
 */
public class TrafficSingsClassificationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.trafficsingsclassification_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no data step here: after the title is set, all work happens on click.
        initView();
    }

    private void initView() {
        new TitleBar(this).setTitleText("交通标志大全");
    }

    /**
     * Click binding covers exactly these eleven ids, so an id added to the layout but not to this
     * list never reaches onViewClicked.
     */
    @OnClick({R.id.tranficsings_one_ll, R.id.tranficsings_two_ll, R.id.tranficsings_three_ll, R.id.tranficsings_four_ll,
            R.id.tranficsings_five_ll, R.id.tranficsings_six_ll, R.id.tranficsings_seven_ll, R.id.tranficsings_eight_ll,
            R.id.tranficsings_nine_ll, R.id.tranficsings_ten_ll, R.id.tranficsings_eleven_ll})
    public void onViewClicked(View view) {
        // Declared once but assigned a new Bundle in each case, so two launches never share a
        // Bundle.
        Bundle bundle;
        switch (view.getId()) {
            // Every case has the same shape: a new Bundle, the category's path string, its title
            // (matching the row comment), then the launch.
            case R.id.tranficsings_one_ll://禁令标志
                bundle = new Bundle();
                bundle.putString("path", "jinlingbiaozhi");
                bundle.putString("title", "禁令标志");
                // The detail screen takes getIntent().getExtras() and sets it as
                // GridTranficSingsFragment's arguments, which is how both strings reach that
                // fragment.
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_two_ll://警告标志
                bundle = new Bundle();
                bundle.putString("path", "jinggaobiaozhi");
                bundle.putString("title", "警告标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_three_ll://指示标志
                bundle = new Bundle();
                bundle.putString("path", "zhishibiaozhi");
                bundle.putString("title", "指示标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_four_ll://指路标志
                bundle = new Bundle();
                bundle.putString("path", "zhilubiaozhi");
                bundle.putString("title", "指路标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_five_ll://旅游区标志
                bundle = new Bundle();
                bundle.putString("path", "lvyouqubiaozhi");
                bundle.putString("title", "旅游区标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_six_ll://辅助标志
                bundle = new Bundle();
                bundle.putString("path", "fuzhubiaozhi");
                bundle.putString("title", "辅助标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_seven_ll://指示标线
                bundle = new Bundle();
                bundle.putString("path", "zhishibiaoxian");
                bundle.putString("title", "指示标线");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_eight_ll://警告标线
                bundle = new Bundle();
                bundle.putString("path", "jinggaobiaoxian");
                bundle.putString("title", "警告标线");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_nine_ll://禁止标线
                bundle = new Bundle();
                bundle.putString("path", "jinzhibiaoxian");
                bundle.putString("title", "禁止标线");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_ten_ll://道路施工安全标志
                bundle = new Bundle();
                bundle.putString("path", "dlsgaqbz");
                bundle.putString("title", "道路施工安全标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            case R.id.tranficsings_eleven_ll://道路施工安全设施设置标志
                bundle = new Bundle();
                bundle.putString("path", "dlsgszbz");
                bundle.putString("title", "道路施工安全设施设置标志");
                UiUtil.openActivity(this, TrafficSingsShowDetailActivity.class, bundle);
                break;
            // Ids outside the eleven rows reach default and open nothing.
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
