/*
 * Binds ErrorCorrectionActivity's five annotated fields to their views by id through Butter
 * Knife's Finder, and routes taps on the submission view to onViewClicked. findRequiredView fails
 * if an id is absent from the layout. unbind nulls every bound field.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import com.talmetor.jky.R;

public class ErrorCorrectionActivity$$ViewBinder<T extends ErrorCorrectionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.myRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.my_recycle_view, "field 'myRecycleView'"), R.id.my_recycle_view, "field 'myRecycleView'");
    target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.signatureNumTv = finder.castView((View) finder.findRequiredView(source, R.id.signature_num_tv, "field 'signatureNumTv'"), R.id.signature_num_tv, "field 'signatureNumTv'");
    target.tvLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'"), R.id.tv_line, "field 'tvLine'");
    // The submission view is looked up once and serves both as the field and as the click source.
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not fired twice in
    // quick succession.
    view = finder.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = finder.castView(view, R.id.tv_submission, "field 'tvSubmission'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.myRecycleView = null;
    target.etContent = null;
    target.signatureNumTv = null;
    target.tvLine = null;
    target.tvSubmission = null;
  }
}
