/*
 * Hosts two fragments, a release page and a reply page, in a pager and keeps a two-button radio
 * group in step with it. Checking a button runs onCheckedChanged, which moves the pager. A page
 * change runs onPageSelected, which checks the matching button and restyles both tabs. The
 * presenter is given this activity as its view, and the back button posts an event before closing.
 */
package com.talmetor.jky.ui.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.contract.CommunityAboutMeActivityContract;
import com.talmetor.jky.ui.community.framents.MyReleaseFragment;
import com.talmetor.jky.ui.community.framents.MyReplyFragment;
import com.talmetor.jky.ui.community.presenter.CommunityAboutMeActivityPresenter;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityAboutMeActivity extends BaseActivity<CommunityAboutMeActivityPresenter> implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, CommunityAboutMeActivityContract {
    @Bind(R.id.community_my_viewpager)
    NoScrollViewPager mcommunityMyViewpager;
    @Bind(R.id.community_my_rg)
    RadioGroup mcommunityMyRg;


    @Bind(R.id.my_release_rb)
    RadioButton myReleaseRb;
    @Bind(R.id.my_reply_rb)
    RadioButton myReplyRb;

    @Bind(R.id.page_tab_line_1)
    View pageTabLine1;
    @Bind(R.id.page_tab_line_2)
    View pageTabLine2;
    private FragmentManager manager;
    private List<Fragment> fragments = new ArrayList<>();

    @Bind(R.id.back_ll)
    LinearLayout backLl;

    CommonViewPagerAdapter mPagerAdapter;
    MyReleaseFragment myReleaseFragment;
    MyReplyFragment myReplyFragment;
    private String userId, token;
    private int page = 1;
    private int index = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        // Lets the window draw under translucent status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
        initData();

    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as its contract view, whose callbacks below take query
        // results and errors.
        mPresenter.setVM(this);

    }

    private void initView() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An event with code 10002 goes out on the default bus before finish is called.
                EventBus.getDefault().post(new EventBusBean(10002));
                finish();
            }
        });
        manager = getSupportFragmentManager();
        myReleaseFragment = new MyReleaseFragment();
        myReplyFragment = new MyReplyFragment();

        // List order fixes the pager positions: release at 0 and reply at 1, matching the cases in
        // switchRadioButton.
        fragments.add(myReleaseFragment);
        fragments.add(myReplyFragment);

        mPagerAdapter = new CommonViewPagerAdapter(manager, fragments);
        mcommunityMyViewpager.setAdapter(mPagerAdapter);
        // A limit of 3 is more than the two pages, so neither fragment is torn down when it is off
        // screen.
        mcommunityMyViewpager.setOffscreenPageLimit(3);
        mcommunityMyViewpager.addOnPageChangeListener(this);
        mcommunityMyRg.setOnCheckedChangeListener(this);

        // The check listener is already set, so checking the release button here also fires
        // onCheckedChanged and puts the pager on position 0.
        switchRadioButton(0);

    }

    // Tab numbers are 1-based, pager positions 0-based
    private void switchFragmentPager(int i) {
        mcommunityMyViewpager.setCurrentItem(i - 1);
    }

    /**
     * Takes a pager position. The selected tab gets 16sp text and a visible underline, and the
     * other gets 14sp and an invisible underline that still keeps its space. Positions other than
     * 0 and 1 change nothing.
     */
    private void switchRadioButton(int i) {
        switch (i) {
            case 0:
                // When this runs after a button tap, that button is already checked, so
                // RadioGroup's check returns without firing the listener again.
                mcommunityMyRg.check(R.id.my_release_rb);
                myReleaseRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                myReplyRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                pageTabLine1.setVisibility(View.VISIBLE);
                pageTabLine2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mcommunityMyRg.check(R.id.my_reply_rb);
                myReplyRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                myReleaseRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                pageTabLine2.setVisibility(View.VISIBLE);
                pageTabLine1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the generated binder after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.my_release_rb:
                // Tab 1 maps to pager position 0; the reply case passes 2 and lands on position 1.
                switchFragmentPager(1);
                break;
            case R.id.my_reply_rb:
                switchFragmentPager(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both swipes and setCurrentItem calls arrive here, so tab styling is kept in one place.
        switchRadioButton(position);
    }


    @Override
    public void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean communityQueryCommunityPostBean) {

    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String errorMsg) {

    }
    private void initData() {


    }

    @Override
    protected int getLayoutId() {
        // Layout for the base class to inflate; it must contain every id bound above.
        return R.layout.community_aboutme_activity;
    }
}
