/*
 * Connects PracticeResultActivity's view fields and click handling to the inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each id through the Finder from the given
 * source, casts it to the field's widget type and stores it on the target. It then attaches click
 * listeners to the finish and error-review views. Both listeners route to target.onViewClicked,
 * which switches on the view id. unbind is meant to follow bind and clears only the nine field
 * references.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class PracticeResultActivity$$ViewBinder<T extends PracticeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // the source hierarchy, so every id bound here must exist in the result layout.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_practiceTime, "field 'tvPracticeTime'");
    target.tvPracticeTime = finder.<TextView>castView(view, R.id.tv_practiceTime, "field 'tvPracticeTime'");
    view = finder.findRequiredView(source, R.id.tv_practiceNum, "field 'tvPracticeNum'");
    target.tvPracticeNum = finder.<TextView>castView(view, R.id.tv_practiceNum, "field 'tvPracticeNum'");
    view = finder.findRequiredView(source, R.id.tv_accuracyRate, "field 'tvAccuracyRate'");
    target.tvAccuracyRate = finder.<TextView>castView(view, R.id.tv_accuracyRate, "field 'tvAccuracyRate'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.<TextView>castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.tv_practiceTotalNum, "field 'tvPracticeTotalNum'");
    target.tvPracticeTotalNum = finder.<TextView>castView(view, R.id.tv_practiceTotalNum, "field 'tvPracticeTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_noPracticeNum, "field 'tvNoPracticeNum'");
    target.tvNoPracticeNum = finder.<TextView>castView(view, R.id.tv_noPracticeNum, "field 'tvNoPracticeNum'");
    // The id keeps its own spelling, tv_practicErrorNum, and must match the layout and the @Bind
    // annotation exactly.
    view = finder.findRequiredView(source, R.id.tv_practicErrorNum, "field 'tvPracticeErrorNum'");
    target.tvPracticeErrorNum = finder.<TextView>castView(view, R.id.tv_practicErrorNum, "field 'tvPracticeErrorNum'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.<LinearLayout>castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on finish is
    // handled as a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error-review image shares the same handler; onViewClicked tells the two views apart by
    // id.
    view = finder.findRequiredView(source, R.id.iv_errorReview, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are set to null here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.tvPracticeTime = null;
    target.tvPracticeNum = null;
    target.tvAccuracyRate = null;
    target.tvRanking = null;
    target.tvPracticeTotalNum = null;
    target.tvNoPracticeNum = null;
    target.tvPracticeErrorNum = null;
    target.llRoot = null;
  }
}
