/*
 * Connects five clickable views in the fragment's layout to the fragment's single onViewClicked
 * handler, so each click lands in one switch keyed by the view's id. It binds no fields and keeps
 * no state, so unbind has nothing to undo.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class AboutClassOldFragment$$ViewBinder<T extends AboutClassOldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails if the id is absent from the inflated layout, and the
    // quoted text names the method in that error.
    view = finder.findRequiredView(source, R.id.freebookingcourse_ll, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished being handled, so a double tap cannot start two request chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.systembookingcourse_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.yykc_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.guijihuifang_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.jiaoxueshipin_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Left empty because bind only attaches listeners and never assigns fields of the target.
   */
  @Override
  public void unbind(T target) {
  }
}
