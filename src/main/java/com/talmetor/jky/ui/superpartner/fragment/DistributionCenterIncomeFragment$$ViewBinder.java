/*
 * Butter Knife binder for the income fragment. bind finds seven required views and stores them in
 * the fragment's fields. It wires the detail and withdrawal views to the fragment's shared
 * onViewClicked handler, which tells them apart by view id. unbind clears all seven fields but
 * leaves the click listeners on the views.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

// Generated code from Butter Knife. Do not modify!
public class DistributionCenterIncomeFragment$$ViewBinder<T extends com.talmetor.jky.ui.superpartner.fragment.DistributionCenterIncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_detailed, "field 'tvDetailed' and method 'onViewClicked'");
    target.tvDetailed = finder.castView(view, R.id.tv_detailed, "field 'tvDetailed'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap on withdraw
    // dispatches one click rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both listeners forward to the same method, so adding another clickable view here needs a
    // matching case in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
    target.tvWithdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_num, "field 'tvWithdrawalNum'");
    target.tvWithdrawalNum = finder.castView(view, R.id.tv_withdrawal_num, "field 'tvWithdrawalNum'");
    view = finder.findRequiredView(source, R.id.tv_count_num, "field 'tvCountNum'");
    target.tvCountNum = finder.castView(view, R.id.tv_count_num, "field 'tvCountNum'");
  }

  /**
   * Only the fields are cleared. The views themselves still hold listeners that reference the
   * fragment until the views are discarded.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNum = null;
    target.tvDetailed = null;
    target.tvWithdrawal = null;
    target.tvTip = null;
    target.tvWithdrawalNum = null;
    target.tvCountNum = null;
  }
}
