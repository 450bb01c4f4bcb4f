/*
 * Binds the three grids of the booking-preference screen, for days, time slots and coaches, into
 * CarExpectationActivity's fields, and routes taps on the update button to its onViewClicked.
 */
package com.talmetor.jky.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class CarExpectationActivity$$ViewBinder<T extends CarExpectationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_week, "field 'recyclerViewWeek'");
    target.recyclerViewWeek = finder.castView(view, R.id.recyclerView_week, "field 'recyclerViewWeek'");
    view = finder.findRequiredView(source, R.id.recyclerView_time, "field 'recyclerViewTime'");
    target.recyclerViewTime = finder.castView(view, R.id.recyclerView_time, "field 'recyclerViewTime'");
    view = finder.findRequiredView(source, R.id.recyclerView_coach, "field 'recyclerViewCoach'");
    target.recyclerViewCoach = finder.castView(view, R.id.recyclerView_coach, "field 'recyclerViewCoach'");
    // The update button is looked up only to attach the listener and is not stored, so unbind has
    // nothing to clear for it. DebouncingOnClickListener drops a second tap that arrives before
    // the first has been dispatched.
    view = finder.findRequiredView(source, R.id.tv_student_hope_update, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerViewWeek = null;
    target.recyclerViewTime = null;
    target.recyclerViewCoach = null;
  }
}
