/*
 * Hosts a two-page pager with a tab strip above it, income first and students second. onCreate
 * builds both fragments and a list of tab title beans in the same order, and gives the pager a
 * CommunityFragmentAdapter over both lists. setCommunityTab then builds the navigator adapter and
 * binds the indicator to the pager. The student fragment reports its student count through a
 * listener that rewrites the second tab's title. Index 0 of each list must stay the income page
 * and index 1 the student page.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.CommunityFragmentAdapter;
import com.talmetor.jky.ui.superpartner.contract.DistributionCenterContract;
import com.talmetor.jky.ui.superpartner.fragment.DistributionCenterIncomeFragment;
import com.talmetor.jky.ui.superpartner.fragment.DistributionCenterStudentFragment;
import com.talmetor.jky.ui.superpartner.presenter.DistributionCenterPresenter;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 分销中心
 */

public class DistributionCenterActivity extends BaseActivity<DistributionCenterPresenter>
        implements DistributionCenterContract {

    @Bind(R.id.income_tab)
    MagicIndicator magicIndicator;
    @Bind(R.id.my_vp)
    ViewPager myViewPager;
    /**
     * Tab title beans in page order; the student-count callback edits element 1 in place.
     */
    private ArrayList<CommunityMoudlesBean> communityMoudlesBeans;
    /**
     * Null until setCommunityTab runs. It is kept as a field so the callback can ask the strip to
     * rebuild its titles.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_center;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar is paired with light mode, so the bar's icons are drawn dark and
        // stay visible.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);

        new TitleBarQuestions(this).setTitleText("分销中心");

        DistributionCenterIncomeFragment incomeFragment = new DistributionCenterIncomeFragment();
        DistributionCenterStudentFragment studentFragment = new DistributionCenterStudentFragment();
        // This listener is registered before setCommunityTab creates the navigator adapter, which
        // is why the callback checks that the adapter exists.
        studentFragment.setmOnStudentListener(new DistributionCenterStudentFragment.OnStudentListener() {
            @Override
            public void callBackSize(int size) {
                // The update is skipped when the adapter has not been built yet or when unbind has
                // cleared magicIndicator.
                if (magicIndicator != null && commonNavigatorAdapter != null) {
                    // Example: a size of 12 gives the title "我的学员(12)". notifyDataSetChanged lets
                    // the navigator rebuild its titles through getTitleView, which reads names
                    // from this list.
                    communityMoudlesBeans.get(1).setName("我的学员("+size+")");
                    commonNavigatorAdapter.notifyDataSetChanged();
                }
            }
        });

        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(incomeFragment);
        fragmentArrayList.add(studentFragment);

        communityMoudlesBeans = new ArrayList<>();
        CommunityMoudlesBean communityMoudlesBean = new CommunityMoudlesBean();
        communityMoudlesBean.setName("我的收益");
        CommunityMoudlesBean communityMoudlesBeanStudent = new CommunityMoudlesBean();
        communityMoudlesBeanStudent.setName("我的学员");

        communityMoudlesBeans.add(communityMoudlesBean);
        communityMoudlesBeans.add(communityMoudlesBeanStudent);

        // The same bean list goes to the pager adapter and, through setCommunityTab, to the
        // navigator adapter.
        CommunityFragmentAdapter communityFragmentAdapter = new CommunityFragmentAdapter(getSupportFragmentManager(), fragmentArrayList,
                communityMoudlesBeans);
        myViewPager.setAdapter(communityFragmentAdapter);

        // This runs after the pager has its adapter, so the indicator is bound to a pager that
        // already holds both pages.
        setCommunityTab(communityMoudlesBeans);

        // The limit equals the page count, 2, so the pager keeps both fragments alive whichever
        // page is showing.
        myViewPager.setOffscreenPageLimit(fragmentArrayList.size());


    }


    private void setCommunityTab(final List<CommunityMoudlesBean> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the indicator's full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The size is read at call time, and a null list yields no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The name is read when the title view is built, so a change shows only after the
                // adapter is notified.
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(R.color.color_ffc3c3c3));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(R.color.color_24c17c));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index.
                        myViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed lineWidth set below instead of the title's
                // width. Example: at density 2, the 23dp width becomes 46px and the 3dp height
                // becomes 6px.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置指示器的高度
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                //设置指示器的宽度
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 23));
                //设置指示器的圆角大小
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                //开始时加速滚动
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                //结束时减速滚动
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //设置指示器的颜色
                linePagerIndicator.setColors(ResourceUtils.getColor(R.color.color_47b579));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swipes move the line and change the selected title.
        ViewPagerHelper.bind(magicIndicator, myViewPager);

    }




    @Override
    public void retrunSaveWithdraw(NullBean data) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }
}
