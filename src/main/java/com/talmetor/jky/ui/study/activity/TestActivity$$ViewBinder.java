/*
 * Binds the calendar view and its enclosing layout to TestActivity's fields by id, and clears both
 * fields on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class TestActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, and castView
    // does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.my_calendar_view, "field 'myCalendarView'");
    target.myCalendarView = (CalendarView) finder.castView(view, R.id.my_calendar_view, "field 'myCalendarView'");
    view = finder.findRequiredView(source, R.id.my_calendarLayout, "field 'myCalendarLayout'");
    target.myCalendarLayout = (CalendarLayout) finder.castView(view, R.id.my_calendarLayout, "field 'myCalendarLayout'");
  }

  @Override
  public void unbind(T target) {
    target.myCalendarView = null;
    target.myCalendarLayout = null;
  }
}
