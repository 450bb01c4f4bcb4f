/*
 * Graduation assessment pages: it adds nothing to CommonViewPagerAdapter, so the pages are exactly
 * the given fragments in list order.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import java.util.List;

/**
 * 结业考核各项的页面，按列表顺序
 */
public class GraduationAssessmentViewPagerAdapter extends CommonViewPagerAdapter {

    public GraduationAssessmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
