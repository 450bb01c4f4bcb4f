/*
 * Lists eight driving-skill entries under the title 实用技巧 and opens PracticalskillsDetailActivity
 * for the one tapped. onCreate runs the base setup, then initView sets the title bar text, and
 * initData does nothing. onViewClicked maps each row id to a "practicalskillname" value from
 * skill1 to skill8. The detail screen reads that same key and picks both its page and its title
 * from it.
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
 * 功能描述:实用技巧
 */
public class PracticalskillsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.practicalskills_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        TitleBar mtitlebar = new TitleBar(this);
        mtitlebar.setTitleText("实用技巧");
    }

    /**
     * The generated binder gives each id here a listener. A row id without a case in the switch
     * below would still be accepted, but tapping it would do nothing, since there is no default
     * branch.
     */
    @OnClick({R.id.practicalskillsone_rl, R.id.practicalskillstwo_rl, R.id.practicalskillsthree_rl, R.id.practicalskillsfour_rl, R.id.practicalskillsfive_rl, R.id.practicalskillssix_rl, R.id.practicalskillsseven_rl, R.id.practicalskillseight_rl})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Example: tapping practicalskillsthree_rl sends "skill3", and
        // PracticalskillsDetailActivity then loads its third document page and sets the matching
        // title. These value strings must stay in step with the if-chain in that activity, because
        // a value it does not list matches none of its branches.
        switch (view.getId()) {
            case R.id.practicalskillsone_rl://开车十大注意事项
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill1");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillstwo_rl://车辆基本操作
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill2");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillsthree_rl://完美刹车的八大技巧
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill3");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillsfour_rl://行车出现故障如何处理
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill4");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillsfive_rl://特殊路况行车要领
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill5");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillssix_rl://如何正确停车
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill6");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillsseven_rl://发生事故如何处理
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill7");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
            case R.id.practicalskillseight_rl://新手上路最容易犯的错
                bundle = new Bundle();
                bundle.putString("practicalskillname", "skill8");
                UiUtil.openActivity(this, PracticalskillsDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Empty; onCreate calls it after initView.
     */
    private void initData() {

    }
}
