/*
 * Attaches the dynamics screen's refresh layout and list to their layout views by resource id in
 * bind. unbind clears both fields so the views can be released when the screen goes away.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class SchoolDynamicActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.SchoolDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.school_dynamic_rv, "field 'school_dynamic_rv'");
    target.school_dynamic_rv = finder.castView(view, R.id.school_dynamic_rv, "field 'school_dynamic_rv'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.school_dynamic_rv = null;
  }
}
