/*
 * Hands BaseFragment nothing but its layout id. Presenter setup is empty and the view-created hook
 * only calls through to the superclass.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;

public class AllFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
