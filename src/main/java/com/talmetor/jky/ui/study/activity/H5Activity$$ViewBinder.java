/*
 * Connects H5Activity's annotated fields and click handler to the views of its inflated layout.
 * bind looks up each id with findRequiredView, which fails when the id is absent, and casts the
 * view into the matching field. It also attaches listeners to ll_back, ll_title and ll_finsh that
 * forward to onViewClicked, and unbind clears the fields afterwards.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores clicks that arrive before the main thread's next turn, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_h5_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_h5_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.webview_my, "field 'myWebview'");
    target.myWebview = finder.castView(view, R.id.webview_my, "field 'myWebview'");
    // ll_finsh gets only the click listener and no field, so nothing for it is cleared in unbind.
    view = finder.findRequiredView(source, R.id.ll_finsh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.ivTitleBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.mProgressBar = null;
    target.myWebview = null;
  }
}
