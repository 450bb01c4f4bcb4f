/*
 * Study pages: a CommonViewPagerAdapter with no additions, showing the given fragments in list
 * order.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import java.util.List;

/**
 * 页面即给定的 fragment 列表，按列表顺序
 */
public class StudyViewPagerAdapter extends CommonViewPagerAdapter {

    public StudyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
