/*
 * Shows shuttle-bus routes as two tabs, nearby stations and all routes, each backed by a fragment
 * in a NoScrollViewPager. initData creates both fragments, hands them to the adapter and registers
 * this activity on both the pager and the radio group. A page change then checks the matching
 * button, and a checked button moves the pager. The underline views follow whichever side changed,
 * and the title's right text opens PassengerNoticeActivity.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.ui.my.fragment.AllRoutesFragment;
import com.talmetor.jky.ui.my.fragment.NearbyStationFragment;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC: 班车路线
 */
public class ShuttleBusActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {

    @Bind(R.id.rb_nearby_station)
    RadioButton rbNearbyStation;
    @Bind(R.id.rb_all_routes)
    RadioButton rbAllRoutes;
    @Bind(R.id.rg_shuttle_bus)
    RadioGroup rgShuttleBus;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.vp_shuttle_bus)
    NoScrollViewPager vpShuttleBus;
    private FragmentManager manager;
    /**
     * Insertion order sets the page positions: index 0 is nearby stations and index 1 is all
     * routes, matching the buttons.
     */
    private List<Fragment> fragments = new ArrayList<>();
    StudyViewPagerAdapter mPagerAdapter;
    NearbyStationFragment nearbyStationFragment;
    AllRoutesFragment allRoutesFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuttle_bus;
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
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("班车路线")
        .setTitleRight("乘车须知");
    }

    private void initData() {
        manager = getSupportFragmentManager();
        nearbyStationFragment = new NearbyStationFragment();
        allRoutesFragment = new AllRoutesFragment();
        fragments.add(nearbyStationFragment);
        fragments.add(allRoutesFragment);
        mPagerAdapter = new StudyViewPagerAdapter(manager, fragments);
        vpShuttleBus.setAdapter(mPagerAdapter);
        // A limit of 3 exceeds the single neighbouring page that either of two pages has, so both
        // fragments stay created while switching tabs.
        vpShuttleBus.setOffscreenPageLimit(3);
        vpShuttleBus.addOnPageChangeListener(this);
        vpShuttleBus.setScanScroll(false);
        rgShuttleBus.setOnCheckedChangeListener(this);
        // Starts on the first tab; when this changes the group's selection, onCheckedChanged also
        // moves the pager to page 0.
        switchRadioButton(0);
    }

    /**
     * 切换碎片的位置
     *
     * @param index 选中的位置
     */
    private void switchFragmentPager(int index) {
        // Takes a 1-based tab number: 1 gives page 0 and 2 gives page 1.
        vpShuttleBus.setCurrentItem(index - 1);
    }

    /**
     * 切换RadioBotton的选中状态
     */
    private void switchRadioButton(int index) {
        // Takes a 0-based page position; any other value changes nothing.
        switch (index) {
            case 0:
                rgShuttleBus.check(R.id.rb_nearby_station);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                rgShuttleBus.check(R.id.rb_all_routes);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button from here calls onCheckedChanged, which asks the pager for the page
        // already shown.
        switchRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: checking rb_all_routes calls switchFragmentPager(2), so the pager shows page 1;
        // underline 2 becomes visible and underline 1 is hidden but keeps its space.
        switch (checkedId) {
            case R.id.rb_nearby_station:
                switchFragmentPager(1);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_all_routes:
                switchFragmentPager(2);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_right_titlebar)
    public void onViewClicked() {
        UiUtil.openActivity(this, PassengerNoticeActivity.class);
    }
}
