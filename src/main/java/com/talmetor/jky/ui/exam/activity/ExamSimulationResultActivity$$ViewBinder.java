/*
 * Connects the exam-result screen's fields and click handlers to its layout through ButterKnife.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The quoted text names the field or method in the error raised when a view is missing.
 * Two views get click listeners that forward to target.onViewClicked, which tells them apart by
 * id. unbind clears the seven view fields again.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ExamSimulationResultActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.ExamSimulationResultActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_titleDescribe, "field 'tvTitleDescribe'");
    target.tvTitleDescribe = finder.castView(view, R.id.tv_titleDescribe, "field 'tvTitleDescribe'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.tv_examTime, "field 'tvExamTime'");
    target.tvExamTime = finder.castView(view, R.id.tv_examTime, "field 'tvExamTime'");
    view = finder.findRequiredView(source, R.id.tv_examResult, "field 'tvExamResult'");
    target.tvExamResult = finder.castView(view, R.id.tv_examResult, "field 'tvExamResult'");
    view = finder.findRequiredView(source, R.id.tv_bestResults, "field 'tvBestResults'");
    target.tvBestResults = finder.castView(view, R.id.tv_bestResults, "field 'tvBestResults'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.ll_simulationAgain, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that follows another click before the next frame,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.titleback_img1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released, so the target no longer references the views; the click
    // listeners are left on their views.
    target.tvTitle = null;
    target.tvTitleDescribe = null;
    target.tvMark = null;
    target.tvExamTime = null;
    target.tvExamResult = null;
    target.tvBestResults = null;
    target.ivHead = null;
  }
}
