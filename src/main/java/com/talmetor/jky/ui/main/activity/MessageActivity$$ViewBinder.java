/*
 * Wires MessageActivity's list and refresh-layout fields to the views with the matching ids
 * through ButterKnife's finder. A missing view or wrong type fails at bind time rather than later.
 * unbind nulls the same two fields so the activity stops holding the views.
 */
package com.talmetor.jky.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_message, "field 'recyclerViewMessage'");
    target.recyclerViewMessage = (RecyclerView) finder.castView(view, R.id.recycler_view_message, "field 'recyclerViewMessage'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'smartRefreshLayoutMy'");
    target.smartRefreshLayoutMy = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout_my, "field 'smartRefreshLayoutMy'");
  }

  /**
   * Clears exactly the fields that bind set, so later code must not use these views after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerViewMessage = null;
    target.smartRefreshLayoutMy = null;
  }
}
