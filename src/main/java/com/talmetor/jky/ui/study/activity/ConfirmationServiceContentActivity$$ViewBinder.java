/*
 * Attaches ConfirmationServiceContentActivity's seven view fields to their layout views and routes
 * clicks on the cancel and confirm views to the activity's onViewClicked. Each field is looked up
 * as required, cast to its declared type and assigned in turn. unbind sets all seven back to null,
 * and the activity tests tvCancel for null before applying a late query result.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import com.talmetor.jky.R;

public class ConfirmationServiceContentActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.ConfirmationServiceContentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'");
    target.tvPageTitle = finder.castView(view, R.id.tv_page_title, "field 'tvPageTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.my_recycle_view, "field 'myRecycleView'");
    target.myRecycleView = finder.castView(view, R.id.my_recycle_view, "field 'myRecycleView'");
    // Both buttons share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The ll_root id fills the field named rlRoot.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.ll_root, "field 'rlRoot'");
  }

  @Override
  public void unbind(T target) {
    target.tvPageTitle = null;
    target.tvDescribe = null;
    target.myRecycleView = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llBtn = null;
    target.rlRoot = null;
  }
}
