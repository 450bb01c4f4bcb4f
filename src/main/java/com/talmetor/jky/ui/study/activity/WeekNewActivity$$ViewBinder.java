/*
 * Lets ButterKnife attach the week-picker screen's views: bind finds the required week list in the
 * source and stores it on the activity, and unbind clears that field again.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

@SuppressWarnings("unchecked")
public class WeekNewActivity$$ViewBinder<T extends WeekNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_week, "field 'recyclerViewWeek'");
    target.recyclerViewWeek = finder.castView(view, R.id.recyclerView_week, "field 'recyclerViewWeek'");
    // The confirm button is looked up only to attach its listener, and taps go through a
    // debouncing listener that calls onViewClicked with no arguments.
    view = finder.findRequiredView(source, R.id.tv_week_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerViewWeek = null;
  }
}
