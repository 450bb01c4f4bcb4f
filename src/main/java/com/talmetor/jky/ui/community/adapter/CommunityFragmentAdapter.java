/*
 * Pages a list of fragments, taking each page's title from the module bean at the same index. Both
 * lists are indexed in parallel, so they must share order and the title list must be at least as
 * long as the fragment list.
 */
package com.talmetor.jky.ui.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talmetor.jky.beans.community.CommunityMoudlesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区条目
 */
public class CommunityFragmentAdapter extends FragmentPagerAdapter {

    protected List<Fragment> mFragmentList;

    protected List<CommunityMoudlesBean> mTitles;


    public CommunityFragmentAdapter(FragmentManager fm, List<Fragment> fragment, List<CommunityMoudlesBean> communityMoudlesBeans) {
        super(fm);
        // A null fragment list becomes an empty one, so getCount returns 0 instead of failing.
        mFragmentList = fragment == null ? new ArrayList<>() : fragment;
        mTitles = communityMoudlesBeans;
    }

    @Override
    public Fragment getItem(int arg0) {
        return isEmpty() ? null : mFragmentList.get(arg0);
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mFragmentList.size();

    }

    public boolean isEmpty() {
        return mFragmentList == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The title list is not null-guarded here, so it must hold an entry for every page
        // position.
        return mTitles.get(position).getName();
    }
}
