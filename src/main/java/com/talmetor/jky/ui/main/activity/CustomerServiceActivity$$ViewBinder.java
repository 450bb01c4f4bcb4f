/*
 * Wires CustomerServiceActivity to its layout by storing the list, input box and scroll container
 * in its fields, and by routing clicks on four cards and the send text to onViewClicked.
 */
package com.talmetor.jky.ui.main.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted description if the id is missing, so every
    // listed id must be in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView_service, "field 'recyclerViewService'");
    target.recyclerViewService = (RecyclerView) finder.castView(view, R.id.recyclerView_service, "field 'recyclerViewService'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = (EditText) finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view_service, "field 'nestedScrollViewService'");
    target.nestedScrollViewService = (NestedScrollView) finder.castView(view, R.id.nested_scroll_view_service, "field 'nestedScrollViewService'");
    view = finder.findRequiredView(source, R.id.cardView_baoming, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, which stops a double tap from sending the same question twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five views share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView_yuekao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView_yueche, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView_goumaixueshi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay on the views, which still hold the
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.recyclerViewService = null;
    target.etQuestion = null;
    target.nestedScrollViewService = null;
  }
}
