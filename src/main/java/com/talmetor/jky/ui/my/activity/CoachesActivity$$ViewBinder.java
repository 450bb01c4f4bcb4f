/*
 * Connects CoachesActivity to its layout. bind finds the coach list and the empty view by id and
 * casts them into the activity's fields. It also sends taps on the confirm view to onViewClicked,
 * and unbind clears the two fields.
 */
package com.talmetor.jky.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class CoachesActivity$$ViewBinder<T extends CoachesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_coaches, "field 'recyclerViewCoaches'");
    target.recyclerViewCoaches = finder.castView(view, R.id.recyclerView_coaches, "field 'recyclerViewCoaches'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_coach_sure, "method 'onViewClicked'");
    // The debouncing listener ignores quick repeat clicks, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared; the click listener stays attached to the view.
    target.recyclerViewCoaches = null;
    target.emptyView = null;
  }
}
