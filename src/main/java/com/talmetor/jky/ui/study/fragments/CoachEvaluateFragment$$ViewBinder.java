/*
 * Finds the fragment's list, two score labels and empty layout by resource id and stores them in
 * its fields; unbind sets all four back to null. The fields are assigned directly, so they must
 * stay non-private.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CoachEvaluateFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.CoachEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.rv_coach_evaluate, "field 'rvCoachEvaluate'");
    target.rvCoachEvaluate = finder.castView(view, R.id.rv_coach_evaluate, "field 'rvCoachEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_coach_level, "field 'tvCoachLevel'");
    target.tvCoachLevel = finder.castView(view, R.id.tv_coach_level, "field 'tvCoachLevel'");
    view = finder.findRequiredView(source, R.id.tv_course_score, "field 'tvCourseScore'");
    target.tvCourseScore = finder.castView(view, R.id.tv_course_score, "field 'tvCourseScore'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.rvCoachEvaluate = null;
    target.tvCoachLevel = null;
    target.tvCourseScore = null;
    target.emptyView = null;
  }
}
