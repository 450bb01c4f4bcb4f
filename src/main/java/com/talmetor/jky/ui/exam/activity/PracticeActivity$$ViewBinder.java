/*
 * Looks up each view of PracticeActivity's layout by resource id, stores it in the matching field,
 * and attaches click handlers that all call the activity's single onViewClicked method. bind does
 * the lookups through the supplied Finder, so the content view must already exist when it runs.
 * unbind later clears exactly the same set of field references.
 */
package com.talmetor.jky.ui.exam.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class PracticeActivity$$ViewBinder<T extends PracticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is absent from the
   * inflated layout, so renaming an id in the layout breaks binding at that lookup. The local view
   * is reused so each listener can be attached right after its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.last_question_rl, "field 'last_question_rl' and method 'onViewClicked'");
    target.last_question_rl = finder.castView(view, R.id.last_question_rl, "field 'last_question_rl'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap reaches onViewClicked once; the activity tells the
    // eight clickable views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_question_rl, "field 'next_question_rl' and method 'onViewClicked'");
    target.next_question_rl = finder.castView(view, R.id.next_question_rl, "field 'next_question_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.current_num_rl, "field 'current_num_rl' and method 'onViewClicked'");
    target.current_num_rl = finder.castView(view, R.id.current_num_rl, "field 'current_num_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.correct_rl, "field 'correct_rl' and method 'onViewClicked'");
    target.correct_rl = finder.castView(view, R.id.correct_rl, "field 'correct_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl' and method 'onViewClicked'");
    target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three counter texts only display numbers and get no listener; the activity rewrites them
    // from its answer counters.
    target.current_num_tv = finder.castView(finder.findRequiredView(source, R.id.current_num_tv, "field 'current_num_tv'"), R.id.current_num_tv, "field 'current_num_tv'");
    target.correct_num_tv = finder.castView(finder.findRequiredView(source, R.id.correct_num_tv, "field 'correct_num_tv'"), R.id.correct_num_tv, "field 'correct_num_tv'");
    target.error_num_tv = finder.castView(finder.findRequiredView(source, R.id.error_num_tv, "field 'error_num_tv'"), R.id.error_num_tv, "field 'error_num_tv'");
    // The zhinan_layout id is stored in the field yindaobeijing, and the description string names
    // the field rather than the id, so errors point at the Java field.
    view = finder.findRequiredView(source, R.id.zhinan_layout, "field 'yindaobeijing' and method 'onViewClicked'");
    target.yindaobeijing = finder.castView(view, R.id.zhinan_layout, "field 'yindaobeijing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiexi_rl, "field 'mJiexi_rl' and method 'onViewClicked'");
    target.mJiexi_rl = finder.castView(view, R.id.jiexi_rl, "field 'mJiexi_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain bindings with no click handling; the collect icon and text are changed by the activity
    // whenever the collect state of the current question changes.
    target.empty_view = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    target.llWenmang = finder.castView(finder.findRequiredView(source, R.id.ll_wenmang, "field 'llWenmang'"), R.id.ll_wenmang, "field 'llWenmang'");
    target.shadowView = finder.castView(finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'"), R.id.shadowView, "field 'shadowView'");
    target.collectIv = finder.castView(finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'"), R.id.collect_iv, "field 'collectIv'");
    target.collectTv = finder.castView(finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'"), R.id.collect_tv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onViewClicked'");
    target.collectRl = finder.castView(view, R.id.collect_rl, "field 'collectRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last, and the activity attaches its adapter and page listener only after
    // binding has finished.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
  }

  /**
   * Nulls every field assigned in bind, in the same order; the click listeners set on the views
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.last_question_rl = null;
    target.next_question_rl = null;
    target.current_num_rl = null;
    target.correct_rl = null;
    target.error_rl = null;
    target.current_num_tv = null;
    target.correct_num_tv = null;
    target.error_num_tv = null;
    target.yindaobeijing = null;
    target.mJiexi_rl = null;
    target.empty_view = null;
    target.llWenmang = null;
    target.shadowView = null;
    target.collectIv = null;
    target.collectTv = null;
    target.collectRl = null;
    target.mViewPager = null;
  }
}
