/*
 * Looks up the fragment's two views by resource id in the given source and writes them into the
 * fragment's fields, then sets both fields back to null in unbind so the fragment holds no views
 * after teardown.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CoachCourseFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.CoachCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_coach_course, "field 'recyclerViewCoachCourse'");
    target.recyclerViewCoachCourse = finder.castView(view, R.id.recycler_view_coach_course, "field 'recyclerViewCoachCourse'");
    view = finder.findRequiredView(source, R.id.grid_my, "field 'myGrid'");
    target.myGrid = finder.castView(view, R.id.grid_my, "field 'myGrid'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewCoachCourse = null;
    target.myGrid = null;
  }
}
