/*
 * Study screen with two pages, theory then practice, shown in a pager that is kept in step with a
 * radio group. Checking a radio button moves the pager, and selecting a page checks the matching
 * button, so either control can drive the other. Setup runs from onViewCreated and dereferences
 * the @Bind fields, so those must already be filled when it runs.
 */
package com.talmetor.jky.ui.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.ui.study.fragments.StudyPracticeFragment;
import com.talmetor.jky.ui.study.fragments.StudyTheoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习
 */
@Deprecated
public class StudyFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.study_rg)
    RadioGroup mStudy_rg;
    @Bind(R.id.study_vp)
    NoScrollViewPager mStudy_vp;
    @Bind(R.id.page_tab_line)
    View tabLine;

    StudyPracticeFragment studyPracticeFragment;
    StudyTheoryFragment studyTheoryFragment;
    StudyViewPagerAdapter mPagerAdapter;
    private FragmentManager manager;
    /**
     * Pager order is fixed by initView: index 0 is theory and index 1 is practice, and both switch
     * methods below rely on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private View view;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();

    }

    private void initView() {
        manager = getChildFragmentManager();
        studyTheoryFragment = new StudyTheoryFragment();
        studyPracticeFragment = new StudyPracticeFragment();
        // 将两个版块添加进列表 提供给viewpager
        fragments.clear();
        // The list is cleared just before this, so running initView again on the same fragment
        // instance still leaves exactly two pages.
        fragments.add(studyTheoryFragment);
        fragments.add(studyPracticeFragment);
        // 给viewpager 绑定 适配器
        mPagerAdapter = new StudyViewPagerAdapter(manager, fragments);
        // The pages are fragments nested inside this one, so the adapter was given the child
        // fragment manager fetched above.
        mStudy_vp.setAdapter(mPagerAdapter);
        // 给 viewpager 绑定最多维持3个界面
        mStudy_vp.setOffscreenPageLimit(3);
        // This covers the pager-to-radio direction: onPageSelected checks the button for whatever
        // page becomes current.
        mStudy_vp.addOnPageChangeListener(this);
        mStudy_vp.setScanScroll(false);
        // 选择组 监听事件 当checkId改变时 调用 onCheckedChanged
        mStudy_rg.setOnCheckedChangeListener(this);
        // Runs after the group listener is set, so checking the theory button also reaches
        // onCheckedChanged and puts the pager on page 0.
        switchRadioButton(0);
    }

    /**
     * Takes a 1-based position: 1 selects pager item 0 (theory) and 2 selects item 1 (practice).
     */
    private void switchFragmentPager(int position) {
        // ViewPager 使 fragment 变化 position-1 为当前索引
        mStudy_vp.setCurrentItem(position - 1);
    }

    /**
     * Takes the 0-based pager index; any value other than 0 or 1 leaves the checked button
     * unchanged.
     */
    private void switchRadioButton(int position) {
        switch (position) {
            case 0://专业理论
                mStudy_rg.check(R.id.study_theory_rb);
                break;
            case 1://专业实操
                mStudy_rg.check(R.id.study_practice_rb);
                break;
            default:
                break;
        }
    }


    private void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_fragment;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 获得被选中的item id
        switch (checkedId) {
            // Worked case: the theory button gives switchFragmentPager(1), which calls
            // setCurrentItem(0).
            case R.id.study_theory_rb://专业理论
                switchFragmentPager(1);
                break;
            case R.id.study_practice_rb://专业实操
                switchFragmentPager(2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 通过这个方法确定当前位置 使当前item 被选中 防止在 ViewPager 进行滑动时 item 未进行改变
        switchRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
