/*
 * Connects the layout's views to TrainingCompleteFragment's fields and sends clicks on the sort
 * label to its onViewClicked. bind looks up each id in source, casts the view to the field's type
 * and assigns it. A missing id makes the lookup fail, and the failure names the quoted field.
 * unbind nulls the same four fields so the fragment stops referencing the views.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class TrainingCompleteFragment$$ViewBinder<T extends TrainingCompleteFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    target.recyclerViewTraining = finder.castView(view, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    // The debouncing listener ignores a second tap that arrives before the first click is handled,
    // so a quick double tap flips the sort order only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewTraining = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.tvSort = null;
  }
}
