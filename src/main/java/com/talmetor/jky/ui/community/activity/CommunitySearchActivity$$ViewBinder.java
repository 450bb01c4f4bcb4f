/*
 * Wires the search screen's five views into the activity's fields. bind looks up each view by its
 * resource id in the source and casts it to the field's type. unbind sets the same five fields
 * back to null, so the activity stops holding the views. The quoted field names are the
 * descriptions the finder puts in its error message when a lookup or cast fails.
 */
package com.talmetor.jky.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CommunitySearchActivity$$ViewBinder<T extends com.talmetor.jky.ui.community.activity.CommunitySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so after bind
    // returns every bound field holds a view.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.filter_school_et, "field 'filterSchoolEt'");
    target.filterSchoolEt = finder.castView(view, R.id.filter_school_et, "field 'filterSchoolEt'");
    view = finder.findRequiredView(source, R.id.recycler_search, "field 'recyclerSearch'");
    target.recyclerSearch = finder.castView(view, R.id.recycler_search, "field 'recyclerSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_clean, "field 'llClean'");
    target.llClean = finder.castView(view, R.id.ll_clean, "field 'llClean'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.filterSchoolEt = null;
    target.recyclerSearch = null;
    target.tvSearch = null;
    target.llClean = null;
  }
}
