/*
 * Connects the collection fragment's list and refresh layout fields to the views with matching
 * ids, and clears them on unbind. Both views are required to be in the layout.
 */
package com.talmetor.jky.ui.question.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class MyCollectionFragment$$ViewBinder<T extends MyCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycle, "field 'myRecycle'");
    target.myRecycle = finder.castView(view, R.id.my_recycle, "field 'myRecycle'");
    view = finder.findRequiredView(source, R.id.my_smart, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.my_smart, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the destroyed view hierarchy.
    target.myRecycle = null;
    target.mSmartRefreshLayout = null;
  }
}
