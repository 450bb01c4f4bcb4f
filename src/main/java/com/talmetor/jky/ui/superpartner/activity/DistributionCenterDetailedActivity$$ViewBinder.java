/*
 * Binds four views of the activity's layout to its fields by resource id and sends clicks on the
 * withdrawal row to the activity's onViewClicked, while unbind clears the same four fields. Each
 * description string names the field in the error ButterKnife reports when a required view is
 * absent from the layout.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DistributionCenterDetailedActivity$$ViewBinder<T extends DistributionCenterDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The same view object is stored in llWithdrawal and also gets the click listener; any
    // setOnClickListener called on this row afterwards replaces that listener.
    view = finder.findRequiredView(source, R.id.ll_withdrawal, "field 'llWithdrawal' and method 'onViewClicked'");
    target.llWithdrawal = finder.castView(view, R.id.ll_withdrawal, "field 'llWithdrawal'");
    // DebouncingOnClickListener ignores rapid repeat taps so one burst of clicks triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.income_tab, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.income_tab, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.my_vp, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.my_vp, "field 'myViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity stop holding its views after unbinding.
    target.tvNum = null;
    target.llWithdrawal = null;
    target.magicIndicator = null;
    target.myViewPager = null;
  }
}
