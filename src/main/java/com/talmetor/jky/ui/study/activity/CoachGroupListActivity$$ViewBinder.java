/*
 * Connects CoachGroupListActivity's two view fields to the layout views rv_my and ll_root, and
 * clears both fields again on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import com.talmetor.jky.R;

public class CoachGroupListActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.CoachGroupListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id;
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_my, "field 'rvMy'");
    target.rvMy = finder.castView(view, R.id.rv_my, "field 'rvMy'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    target.rvMy = null;
    target.llRoot = null;
  }
}
