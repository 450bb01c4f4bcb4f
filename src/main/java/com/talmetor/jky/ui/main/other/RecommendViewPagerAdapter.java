/*
 * Pager adapter that gives each recommended product its own RecommendSchoolFragment page, one page
 * per list entry, in list order.
 */
package com.talmetor.jky.ui.main.other;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.ui.main.fragments.RecommendSchoolFragment;

import java.util.List;

public class RecommendViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem, setPrimaryItem and getCount all read this list, so it must be supplied through a
     * constructor that takes it. Only the reference is stored, so later changes to the caller's
     * list affect the adapter.
     */
    List<RecommendProductsBean> recommendBundleProducts;

    Context context;

    public RecommendViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public RecommendViewPagerAdapter(FragmentManager fm, List<RecommendProductsBean> recommendBundleProducts) {
        super(fm);
        this.recommendBundleProducts = recommendBundleProducts;
    }


    public RecommendViewPagerAdapter(FragmentManager fm, Context context, List<RecommendProductsBean> recommendBundleProducts) {
        super(fm);
        this.context = context;
        this.recommendBundleProducts = recommendBundleProducts;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call and gives it the product at the same position.
        RecommendSchoolFragment recommendSchoolFragment = new RecommendSchoolFragment();
        recommendSchoolFragment.setRecommendBundleProduct(recommendBundleProducts.get(position));
        return recommendSchoolFragment;
    }

    /**
     * Sets the product again on whichever page becomes current, so a page fragment that was not
     * built by getItem here still gets the item at its position. The object passed in must be a
     * RecommendSchoolFragment.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        ((RecommendSchoolFragment) object).setRecommendBundleProduct(recommendBundleProducts.get(position));
    }

    @Override
    public int getCount() {
        // A list of 3 products gives three pages, at positions 0 to 2.
        return recommendBundleProducts.size();
    }

}
