/*
 * Binds the booking screen's views and click handlers to the activity by resource id. bind finds
 * each required view in source, casts it to the field's type and stores it on the target. It then
 * gives the three action rows click listeners that all call the target's single onViewClicked.
 * unbind, reached through ButterKnife.unbind in the activity's onDestroy, sets the seven view
 * fields back to null.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class SystemBookingCourseActivity$$ViewBinder<T extends SystemBookingCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given field string when the id is
    // missing, so every id listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.sys_checkbox, "field 'mSys_checkbox'");
    target.mSys_checkbox = finder.castView(view, R.id.sys_checkbox, "field 'mSys_checkbox'");
    view = finder.findRequiredView(source, R.id.systemcourse_lv, "field 'mSystemcourse_lv'");
    target.mSystemcourse_lv = finder.castView(view, R.id.systemcourse_lv, "field 'mSystemcourse_lv'");
    view = finder.findRequiredView(source, R.id.systemcourse_empty_tv, "field 'mSystemcourse_empty_tv'");
    target.mSystemcourse_empty_tv = finder.castView(view, R.id.systemcourse_empty_tv, "field 'mSystemcourse_empty_tv'");
    view = finder.findRequiredView(source, R.id.allchoiceclass_tv, "field 'mAllchoiceclass_tv'");
    target.mAllchoiceclass_tv = finder.castView(view, R.id.allchoiceclass_tv, "field 'mAllchoiceclass_tv'");
    view = finder.findRequiredView(source, R.id.subjectcourse_ll, "field 'mSubjectcourse_ll'");
    target.mSubjectcourse_ll = finder.castView(view, R.id.subjectcourse_ll, "field 'mSubjectcourse_ll'");
    view = finder.findRequiredView(source, R.id.gridMonthView, "field 'mGridCalendarView'");
    target.mGridCalendarView = finder.castView(view, R.id.gridMonthView, "field 'mGridCalendarView'");
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'mEmptyview_ll'");
    target.mEmptyview_ll = finder.castView(view, R.id.empty_ll, "field 'mEmptyview_ll'");
    view = finder.findRequiredView(source, R.id.allchoiceclass_ll, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a rapid double tap calls doClick once. All three rows forward to the same
    // method, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.submitchoiceclass_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.nochoiceclass_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Only the seven fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mSys_checkbox = null;
    target.mSystemcourse_lv = null;
    target.mSystemcourse_empty_tv = null;
    target.mAllchoiceclass_tv = null;
    target.mSubjectcourse_ll = null;
    target.mGridCalendarView = null;
    target.mEmptyview_ll = null;
  }
}
