/*
 * Looks up the list, empty view, refresh layout and sort label in the source by id and casts each
 * into the matching field of the fragment. It also routes a debounced click on the sort label to
 * the fragment's onViewClicked. unbind clears the same four fields so the fragment no longer holds
 * these views once its layout goes away.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingConfirmedFragment$$ViewBinder<T extends TrainingConfirmedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id cannot be found, so each of the
    // four views must exist in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    target.recyclerViewTraining = finder.castView(view, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    // The debouncing listener drops clicks that arrive in quick succession, so the sort order is
    // not toggled twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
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
