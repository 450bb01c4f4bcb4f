package com.talmetor.jky.ui.study.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views and clicks. Every lookup goes through findRequiredView, so a layout
 * missing any of these ids fails when binding.
 */
public class TrainingConfirmingFragment$$ViewBinder<T extends TrainingConfirmingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    target.recyclerViewTraining = (RecyclerView) finder.castView(view, R.id.recyclerView_training, "field 'recyclerViewTraining'");
    view = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (EmptyLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_accept_and_refuse, "field 'llAcceptAndRefuse'");
    target.llAcceptAndRefuse = (LinearLayout) finder.castView(view, R.id.ll_accept_and_refuse, "field 'llAcceptAndRefuse'");
    view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    // The sort label calls the no-argument onViewClicked(). The two batch buttons call the
    // overload that takes the view and switches on its id. The debouncing listeners drop rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_accept_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_refuse_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.recyclerViewTraining = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.llAcceptAndRefuse = null;
    target.tvSort = null;
  }
}
