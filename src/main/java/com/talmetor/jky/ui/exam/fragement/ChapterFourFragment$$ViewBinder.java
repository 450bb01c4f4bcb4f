/*
 * Connects a ChapterFourFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it to the type of the matching field and stores it on the target. It also attaches
 * listeners that send taps on eight practice rows to target.onViewClicked. unbind clears the same
 * fields, so bind must run before any field is read, and unbind only once the views are being
 * discarded. The quoted descriptions only name the field or method in the error raised when a view
 * is missing.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * Generic over T so that a subclass of ChapterFourFragment can reuse this binding. It writes the
 * fragment's package-private fields directly, which is why it sits in the same package.
 */
public class ChapterFourFragment$$ViewBinder<T extends ChapterFourFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field when the id is absent from
   * source, so every id listed here must exist in the fragment's layout. castView then checks the
   * view against the field's declared type, for instance TextView for mChapter1_num_tv.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each assignment overwrites it, so each listener
    // must be attached before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.chapter1_num_tv, "field 'mChapter1_num_tv'");
    target.mChapter1_num_tv = finder.castView(view, R.id.chapter1_num_tv, "field 'mChapter1_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter2_num_tv, "field 'mChapter2_num_tv'");
    target.mChapter2_num_tv = finder.castView(view, R.id.chapter2_num_tv, "field 'mChapter2_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter3_num_tv, "field 'mChapter3_num_tv'");
    target.mChapter3_num_tv = finder.castView(view, R.id.chapter3_num_tv, "field 'mChapter3_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter4_num_tv, "field 'mChapter4_num_tv'");
    target.mChapter4_num_tv = finder.castView(view, R.id.chapter4_num_tv, "field 'mChapter4_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter5_num_tv, "field 'mChapter5_num_tv'");
    target.mChapter5_num_tv = finder.castView(view, R.id.chapter5_num_tv, "field 'mChapter5_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter6_num_tv, "field 'mChapter6_num_tv'");
    target.mChapter6_num_tv = finder.castView(view, R.id.chapter6_num_tv, "field 'mChapter6_num_tv'");
    view = finder.findRequiredView(source, R.id.chapter7_num_tv, "field 'mChapter7_num_tv'");
    target.mChapter7_num_tv = finder.castView(view, R.id.chapter7_num_tv, "field 'mChapter7_num_tv'");
    // This row is both stored as a field and made clickable, so its description names the field
    // and the handler together. The fragment later changes its visibility through the field.
    view = finder.findRequiredView(source, R.id.practice_localcitychapter_ll, "field 'mPractice_localcitychapter_ll' and method 'onViewClicked'");
    target.mPractice_localcitychapter_ll = finder.castView(view, R.id.practice_localcitychapter_ll, "field 'mPractice_localcitychapter_ll'");
    // The debouncing listener drops a rapid repeat tap, so a double tap opens the practice screen
    // once. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eighth count label and the completion and accuracy labels for rows one to eight follow,
    // bound in the order their layout ids are listed.
    view = finder.findRequiredView(source, R.id.chapter8_num_tv, "field 'mChapter8_num_tv'");
    target.mChapter8_num_tv = finder.castView(view, R.id.chapter8_num_tv, "field 'mChapter8_num_tv'");
    view = finder.findRequiredView(source, R.id.tv_completion1, "field 'tvCompletion1'");
    target.tvCompletion1 = finder.castView(view, R.id.tv_completion1, "field 'tvCompletion1'");
    view = finder.findRequiredView(source, R.id.tv_accuracy1, "field 'tvAccuracy1'");
    target.tvAccuracy1 = finder.castView(view, R.id.tv_accuracy1, "field 'tvAccuracy1'");
    view = finder.findRequiredView(source, R.id.tv_completion2, "field 'tvCompletion2'");
    target.tvCompletion2 = finder.castView(view, R.id.tv_completion2, "field 'tvCompletion2'");
    view = finder.findRequiredView(source, R.id.tv_accuracy2, "field 'tvAccuracy2'");
    target.tvAccuracy2 = finder.castView(view, R.id.tv_accuracy2, "field 'tvAccuracy2'");
    view = finder.findRequiredView(source, R.id.tv_completion3, "field 'tvCompletion3'");
    target.tvCompletion3 = finder.castView(view, R.id.tv_completion3, "field 'tvCompletion3'");
    view = finder.findRequiredView(source, R.id.tv_accuracy3, "field 'tvAccuracy3'");
    target.tvAccuracy3 = finder.castView(view, R.id.tv_accuracy3, "field 'tvAccuracy3'");
    view = finder.findRequiredView(source, R.id.tv_completion4, "field 'tvCompletion4'");
    target.tvCompletion4 = finder.castView(view, R.id.tv_completion4, "field 'tvCompletion4'");
    view = finder.findRequiredView(source, R.id.tv_accuracy4, "field 'tvAccuracy4'");
    target.tvAccuracy4 = finder.castView(view, R.id.tv_accuracy4, "field 'tvAccuracy4'");
    view = finder.findRequiredView(source, R.id.tv_completion5, "field 'tvCompletion5'");
    target.tvCompletion5 = finder.castView(view, R.id.tv_completion5, "field 'tvCompletion5'");
    view = finder.findRequiredView(source, R.id.tv_accuracy5, "field 'tvAccuracy5'");
    target.tvAccuracy5 = finder.castView(view, R.id.tv_accuracy5, "field 'tvAccuracy5'");
    view = finder.findRequiredView(source, R.id.tv_completion6, "field 'tvCompletion6'");
    target.tvCompletion6 = finder.castView(view, R.id.tv_completion6, "field 'tvCompletion6'");
    view = finder.findRequiredView(source, R.id.tv_accuracy6, "field 'tvAccuracy6'");
    target.tvAccuracy6 = finder.castView(view, R.id.tv_accuracy6, "field 'tvAccuracy6'");
    view = finder.findRequiredView(source, R.id.tv_completion7, "field 'tvCompletion7'");
    target.tvCompletion7 = finder.castView(view, R.id.tv_completion7, "field 'tvCompletion7'");
    view = finder.findRequiredView(source, R.id.tv_accuracy7, "field 'tvAccuracy7'");
    target.tvAccuracy7 = finder.castView(view, R.id.tv_accuracy7, "field 'tvAccuracy7'");
    view = finder.findRequiredView(source, R.id.tv_completion8, "field 'tvCompletion8'");
    target.tvCompletion8 = finder.castView(view, R.id.tv_completion8, "field 'tvCompletion8'");
    view = finder.findRequiredView(source, R.id.tv_accuracy8, "field 'tvAccuracy8'");
    target.tvAccuracy8 = finder.castView(view, R.id.tv_accuracy8, "field 'tvAccuracy8'");
    // The seven numbered practice rows are click-only. They get no field, only a listener that
    // forwards the tapped view, and onViewClicked switches on that view's id to choose the
    // chapter.
    view = finder.findRequiredView(source, R.id.practice_onechapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_twochapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_threechapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_fourchapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_fivechapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_sixchapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice_sevenchapter_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every bound field to null so the fragment keeps no reference to a destroyed view
   * hierarchy. The listeners attached in bind stay on the views, and the seven click-only rows
   * need nothing here because they have no field.
   */
  @Override
  public void unbind(T target) {
    target.mChapter1_num_tv = null;
    target.mChapter2_num_tv = null;
    target.mChapter3_num_tv = null;
    target.mChapter4_num_tv = null;
    target.mChapter5_num_tv = null;
    target.mChapter6_num_tv = null;
    target.mChapter7_num_tv = null;
    target.mPractice_localcitychapter_ll = null;
    target.mChapter8_num_tv = null;
    target.tvCompletion1 = null;
    target.tvAccuracy1 = null;
    target.tvCompletion2 = null;
    target.tvAccuracy2 = null;
    target.tvCompletion3 = null;
    target.tvAccuracy3 = null;
    target.tvCompletion4 = null;
    target.tvAccuracy4 = null;
    target.tvCompletion5 = null;
    target.tvAccuracy5 = null;
    target.tvCompletion6 = null;
    target.tvAccuracy6 = null;
    target.tvCompletion7 = null;
    target.tvAccuracy7 = null;
    target.tvCompletion8 = null;
    target.tvAccuracy8 = null;
  }
}
