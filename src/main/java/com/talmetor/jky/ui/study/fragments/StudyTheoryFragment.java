/*
 * Hosts two subject fragments in a ViewPager and keeps a two-button RadioGroup in step with it in
 * both directions. Swiping calls onPageSelected, which checks the matching button; checking a
 * button calls onCheckedChanged, which moves the pager. Button ids map to 1-based indices, which
 * switchFragmentPager turns into 0-based pages. A guarded one-time data load runs once the view
 * exists and the fragment is visible.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 理论学习Fragment 主页面
 */

public class StudyTheoryFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


	@Override
	protected int getLayoutId() {
		return R.layout.study_theory_fragment;
	}

	@Override
	protected void initPresenter() {

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		isCreateView = true;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getUserVisibleHint()) {
			initData();
		}
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isCreateView) {
			initData();
		}
	}

	@Bind(R.id.study_theory_vp)
	ViewPager mStudy_theory_vp;
	@Bind(R.id.study_theory_rg)
	RadioGroup mStudy_theory_rg;
	private View view;

	StudySubjectTwoFragment studySubjectTwoFragment;

	StudySubjectThreeFragment studySubjectThreeFragment;

	List<Fragment> fragments;

	StudyViewPagerAdapter mFragmentAdapter;


	private int page = 1;
	private int rows = 10;
	private int totalpage = 0;

	private boolean isFirst = true;

	private String schoolUid = "";
	private String customerUid = "";
	private boolean isCreateView = false;
	private boolean isLoadData = false;

	private void initView() {
		// The child fragment list is built once per instance; if the view is created again, the
		// same two fragments go to a fresh adapter.
		if (fragments == null) {
			fragments = new ArrayList<>();
			studySubjectTwoFragment = new StudySubjectTwoFragment();
			studySubjectThreeFragment = new StudySubjectThreeFragment();
			fragments.add(studySubjectTwoFragment);
			fragments.add(studySubjectThreeFragment);
		}
		// getChildFragmentManager is used because the pages are fragments nested inside this one.
		mFragmentAdapter = new StudyViewPagerAdapter(getChildFragmentManager(), fragments);
		mStudy_theory_vp.setAdapter(mFragmentAdapter);
		mStudy_theory_vp.addOnPageChangeListener(this);

		mStudy_theory_rg.setOnCheckedChangeListener(this);
		//默认选中第一个RadioButton
		switchRadioButton(0);
	}

	private void initData() {
		if (!isLoadData) {


			isLoadData = true;
		}
	}

	@Override
	public void onPageSelected(int position) {
		switchRadioButton(position);

	}

	/**
	 * RadioButton的滑动
	 */
	private void switchRadioButton(int index) {
		// Only positions 0 and 1 have a button, matching the two pages in the list; any other
		// index leaves the group unchanged.
		switch (index) {
			case 0:
				mStudy_theory_rg.check(R.id.study_theoryone_rb);
				break;
			case 1:
				mStudy_theory_rg.check(R.id.study_theoryfour_rb);
				break;
		}
	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * 切换ViewPager选择的页面
	 *
	 * @param index 序号
	 */
	private void switchFragmentPager(int index) {
		// Callers pass 1 or 2, so for example the second button gives 2 - 1 = page 1.
		mStudy_theory_vp.setCurrentItem(index - 1);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking a button moves the pager, and onPageSelected then checks that same button, so
		// both controls end up on the same item.
		switch (checkedId) {
			case R.id.study_theoryfour_rb:
				switchFragmentPager(2);
				break;
			case R.id.study_theoryone_rb:
				switchFragmentPager(1);
				break;
		}
	}
}
