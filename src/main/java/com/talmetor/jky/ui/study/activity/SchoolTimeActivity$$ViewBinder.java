/*
 * Connects SchoolTimeActivity to its layout. bind finds the time-slot list, the empty-state layout
 * and the confirm button in the given source, stores the first two in the activity's fields and
 * routes confirm clicks to onViewClicked. unbind clears the two stored view fields.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class SchoolTimeActivity$$ViewBinder<T extends SchoolTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // this view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recyclerView_school_time, "field 'recyclerViewSchoolTime'");
    target.recyclerViewSchoolTime = (RecyclerView) finder.castView(view, R.id.recyclerView_school_time, "field 'recyclerViewSchoolTime'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (EmptyLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_time_sure, "method 'onViewClicked'");
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps triggers a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewSchoolTime = null;
    target.emptyView = null;
  }
}
