/*
 * bind finds the views with ids income_tab and my_vp in source, casts them to MagicIndicator and
 * ViewPager, and stores them on the target's fields. unbind clears both fields.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DistributionCenterActivity$$ViewBinder<T extends DistributionCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.income_tab, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.income_tab, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.my_vp, "field 'myViewPager'");
    target.myViewPager = (ViewPager) finder.castView(view, R.id.my_vp, "field 'myViewPager'");
  }

  /**
   * After this, magicIndicator is null; the activity's student-count callback checks for that
   * before changing the tabs.
   */
  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.myViewPager = null;
  }
}
