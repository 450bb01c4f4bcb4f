/*
 * Butter Knife binder for the detailed fragment. bind looks up three required views by id and
 * casts them into the fragment's package-private fields, and unbind nulls the same fields so the
 * fragment drops its view references.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

// Generated code from Butter Knife. Do not modify!
public class DistributionCenterDetailedFragment$$ViewBinder<T extends com.talmetor.jky.ui.superpartner.fragment.DistributionCenterDetailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // renaming a layout id also means updating the matching @Bind annotation.
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rvStudent'");
    target.rvStudent = finder.castView(view, R.id.rv_student, "field 'rvStudent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money_num, "field 'tvMoneyNum'");
    target.tvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'tvMoneyNum'");
  }

  @Override public void unbind(T target) {
    target.rvStudent = null;
    target.tvTitle = null;
    target.tvMoneyNum = null;
  }
}
