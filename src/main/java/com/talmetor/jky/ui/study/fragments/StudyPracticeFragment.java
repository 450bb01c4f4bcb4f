/*
 * Shows the practice layout and guards a one-time data load behind two conditions: the view must
 * exist and the fragment must be visible. onActivityCreated covers a fragment that is visible from
 * the start, and setUserVisibleHint covers one that is paged into view later.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;

/**
 * 学车练车Fragmnet
 */

public class StudyPracticeFragment extends BaseFragment {

	private int page = 1;
	private int rows = 10;
	private int totalpage = 0;

	private boolean isFirst = true;

	@Override
	protected int getLayoutId() {
		return R.layout.study_practice_fragment;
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
		// isCreateView stays false until onViewCreated, so a visibility hint that arrives before
		// the view exists is skipped here.
		if (isVisibleToUser && isCreateView) {
			initData();
		}
	}

	private String schoolUid = "";
	private String customerUid = "";
	private boolean isCreateView = false;
	private boolean isLoadData = false;

	/**
	 * isLoadData lets the body run only once per instance, however often either entry point calls
	 * in.
	 */
	private void initData() {
		if (!isLoadData) {

			isLoadData = true;
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	private void initView() {
	}

}
