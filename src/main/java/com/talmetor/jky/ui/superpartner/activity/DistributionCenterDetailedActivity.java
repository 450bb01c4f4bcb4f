/*
 * Shows a withdrawable coin balance passed in the launching Intent, above two swipeable pages of
 * DistributionCenterDetailedFragment with income and expense tab titles. onCreate builds the
 * balance text, the pager with its fragments and the tab strip, and wires the withdrawal row. A
 * click on that row first requires a balance of at least 200, then asks the presenter to save a
 * withdrawal for the user id held in shared preferences. The presenter reports success through
 * retrunSaveWithdraw, which tells each page to refresh and shows a toast. ViewPagerHelper keeps
 * the tab strip and the pager moving together in both directions.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.CommunityFragmentAdapter;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterContract;
import com.talmetor.jky.ui.superpartner.fragment.DistributionCenterDetailedFragment;
import com.talmetor.jky.ui.superpartner.presenter.DistributionCenterPresenter;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.magicindicatorExt.titles.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DistributionCenterDetailedActivity extends BaseActivity<DistributionCenterPresenter> implements DistributionCenterContract {

    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;
    @Bind(R.id.income_tab)
    MagicIndicator magicIndicator;
    @Bind(R.id.my_vp)
    ViewPager myViewPager;
    /**
     * Balance text from the "forWithdrawal" extra, replaced by "0" when empty; it must parse with
     * Double.parseDouble by the time the withdrawal row is clicked.
     */
    private String forWithdrawal;
    /**
     * The two pages in tab order; a page's index equals the "type" argument it was created with,
     * which retrunSaveWithdraw relies on when it passes the index to updata.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Filled at click time rather than in onCreate, so a withdrawal uses whatever user id is
     * stored when the row is tapped.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_center_detailed;
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter so its results can come back through
        // retrunSaveWithdraw and showErrorTip.
        mPresenter.setVM(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A white status bar needs light mode, which gives dark icons so they stay visible.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            forWithdrawal = intent.getStringExtra("forWithdrawal");
            if (StringUtils.isEmpty(forWithdrawal)){
                forWithdrawal = "0";
            }
            // Example: a balance of "350" gives "350 驾考币", and the span runs from index 3 to 7,
            // covering the space and the three-character unit so they draw at 40% of the number's
            // size.
            String numStr1 = forWithdrawal +" 驾考币";
            Spannable builder = new SpannableStringBuilder(numStr1);
            builder.setSpan(new RelativeSizeSpan(0.4f), forWithdrawal.length(), forWithdrawal.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvNum.setText(builder);
        }
        // Both pages use the same fragment class, distinguished only by "type" 0 (first tab) and 1
        // (second tab).
        DistributionCenterDetailedFragment fragment1 = new DistributionCenterDetailedFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        fragment1.setArguments(bundle1);
        DistributionCenterDetailedFragment fragment2 = new DistributionCenterDetailedFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        fragment2.setArguments(bundle2);
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Titles are added in the same order as the fragments, so page i is labelled with title i.
        ArrayList<CommunityMoudlesBean> moudlesBeans = new ArrayList<>();
        CommunityMoudlesBean bean = new CommunityMoudlesBean();
        bean.setName("收入");
        CommunityMoudlesBean bean1 = new CommunityMoudlesBean();
        bean1.setName("支出");
        moudlesBeans.add(bean);
        moudlesBeans.add(bean1);
        CommunityFragmentAdapter viewPagerAdapter = new CommunityFragmentAdapter(getSupportFragmentManager(), fragments, moudlesBeans);
        myViewPager.setAdapter(viewPagerAdapter);
        setCommunityTab(moudlesBeans);
        // A limit equal to the page count (2 here) keeps both pages' fragments retained rather
        // than destroyed when they go off screen.
        myViewPager.setOffscreenPageLimit(fragments.size());
        // This replaces any listener already set on the row, including one that routes to
        // onViewClicked, so the balance check below is what runs on a tap.
        llWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double forWithdrawalD=Double.parseDouble(forWithdrawal);
                // Example: a balance of 199.5 shows the toast and stops, while 200 or more goes on
                // to request the withdrawal.
                if (forWithdrawalD<200){
                    SuperToast.showShortMessage("驾考币金额小于200不能提现");
                    return;
                }
                userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
                mPresenter.saveWithdrawDeposit(userId);
            }
        });

    }
    /**
     * Builds the tab strip from the title list; a null list yields a count of zero and therefore
     * no tabs.
     */
    private void setCommunityTab(List<CommunityMoudlesBean> mDataList) {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The navigator only asks for indexes below getCount, so get(index) stays within
                // the list.
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below carries
                        // pager swipes back to the strip.
                        myViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 23 dp width set below instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 23));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different interpolators for the start and end edges make the line stretch and
                // then contract while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ResourceUtils.getColor(R.color.color_FF4d4d4d));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Gives the first title 1.5 times the library's default weight, so it takes more
                // of the strip's width than the second.
                if (index == 0) {
                    return 1.5f;
                } else {
                    return super.getTitleWeight(context, index);
                }
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(magicIndicator, myViewPager);
    }
    @OnClick(R.id.ll_withdrawal)
    public void onViewClicked() {
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {

    }

    @Override
    public void retrunSaveWithdraw(NullBean bean) {
        if (fragments!=null){
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                ((DistributionCenterDetailedFragment)(fragments.get(i))).updata(i);
            }
            SuperToast.showShortMessage("已成功提现到驾考钱包中~");
        }
    }
}
