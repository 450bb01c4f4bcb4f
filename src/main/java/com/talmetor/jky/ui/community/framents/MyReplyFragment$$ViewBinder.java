/*
 * Binds the refresh layout and list of MyReplyFragment from the inflated view into the fragment's
 * fields, and clears them in unbind. bind must run before the fragment touches either field.
 */
package com.talmetor.jky.ui.community.framents;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class MyReplyFragment$$ViewBinder<T extends MyReplyFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field text when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public   void unbind(T target) {
    // Nulling both fields drops the fragment's references to views that no longer exist.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
