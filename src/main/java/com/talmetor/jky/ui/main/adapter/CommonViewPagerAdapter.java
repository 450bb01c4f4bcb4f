/*
 * Supplies a ViewPager with pages taken straight from a caller-supplied fragment list, so the page
 * index equals the list index. The list is held by reference, not copied.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面即给定的 fragment 列表，按列表顺序
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the ViewPager never asks getItem for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
