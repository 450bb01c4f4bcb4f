/*
 * Supplies the last-day screen as a fragment that only gives BaseFragment its layout id, with an
 * empty presenter hook and the inherited view creation.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;

/**
 * 最后一天
 */
public class LastDayFragment extends BaseFragment {
    @Override
    protected void initPresenter() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_last_day;
    }
}
