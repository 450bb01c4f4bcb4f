/*
 * Generated ButterKnife binder for the exam result screen. bind looks up five text views and three
 * clickable views in the source layout and copies them into the activity's package-visible fields,
 * and unbind clears those fields again. All three click listeners call the same onViewClicked,
 * which tells them apart by view id.
 */
package com.talmetor.jky.ui.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ExamResultSuccessActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.ExamResultSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here, and the quoted
   * description names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rightnumTv = finder.castView((View) finder.findRequiredView(source, R.id.rightnum_tv, "field 'rightnumTv'"), R.id.rightnum_tv, "field 'rightnumTv'");
    target.wrongnumTv = finder.castView((View) finder.findRequiredView(source, R.id.wrongnum_tv, "field 'wrongnumTv'"), R.id.wrongnum_tv, "field 'wrongnumTv'");
    target.surplusnumTv = finder.castView((View) finder.findRequiredView(source, R.id.surplusnum_tv, "field 'surplusnumTv'"), R.id.surplusnum_tv, "field 'surplusnumTv'");
    target.textViewMark = finder.castView((View) finder.findRequiredView(source, R.id.textView_mark, "field 'textViewMark'"), R.id.textView_mark, "field 'textViewMark'");
    target.textViewExamTime = finder.castView((View) finder.findRequiredView(source, R.id.textView_ExamTime, "field 'textViewExamTime'"), R.id.textView_ExamTime, "field 'textViewExamTime'");
    view = (View) finder.findRequiredView(source, R.id.title_tv1, "method 'onViewClicked'");
    // DebouncingOnClickListener filters out rapid repeated taps before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_again, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.titleback_img1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five view fields are reset to null; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.rightnumTv = null;
    target.wrongnumTv = null;
    target.surplusnumTv = null;
    target.textViewMark = null;
    target.textViewExamTime = null;
  }
}
