/*
 * Connects AboutClassFragment to its inflated layout. bind looks up each required view by id in
 * the given source, casts it and stores it in the target's matching field, and for eight ids
 * attaches a click listener that forwards to the target's onViewClicked. unbind later clears the
 * eleven view fields so the fragment no longer holds them. bind must run before the fragment
 * touches any of those fields.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AboutClassFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.AboutClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast field or the attached listener keeps
    // each view.
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'smartRefreshLayoutMy'");
    target.smartRefreshLayoutMy = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout_my, "field 'smartRefreshLayoutMy'");
    view = finder.findRequiredView(source, R.id.rv_about_class, "field 'rvAboutClass'");
    target.rvAboutClass = (RecyclerView) finder.castView(view, R.id.rv_about_class, "field 'rvAboutClass'");
    // This id is both a field and a click target, so the same looked-up view is cast into
    // tvCourseBatchSure and also given a listener; the description names both uses for the error
    // message.
    view = finder.findRequiredView(source, R.id.tv_course_batch_sure, "field 'tvCourseBatchSure' and method 'onViewClicked'");
    target.tvCourseBatchSure = (TextView) finder.castView(view, R.id.tv_course_batch_sure, "field 'tvCourseBatchSure'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once. doClick passes the clicked view so
    // the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_batch_course, "field 'llBatchCourse'");
    target.llBatchCourse = (LinearLayout) finder.castView(view, R.id.ll_batch_course, "field 'llBatchCourse'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view_class, "field 'nestedScrollViewClass'");
    target.nestedScrollViewClass = (NestedScrollView) finder.castView(view, R.id.nested_scroll_view_class, "field 'nestedScrollViewClass'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = (TextView) finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'tvSubjectName'");
    target.tvSubjectName = (TextView) finder.castView(view, R.id.tv_subject_name, "field 'tvSubjectName'");
    view = finder.findRequiredView(source, R.id.tv_course_num, "field 'tvCourseNum'");
    target.tvCourseNum = (TextView) finder.castView(view, R.id.tv_course_num, "field 'tvCourseNum'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (EmptyLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    // From here on, ids are bound only for clicks; no field holds these views, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_all_checked, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_intelligent_car, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_dialog, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_dialog, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_dilog, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subject_dialog, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.smartRefreshLayoutMy = null;
    target.rvAboutClass = null;
    target.tvCourseBatchSure = null;
    target.llBatchCourse = null;
    target.nestedScrollViewClass = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCoachName = null;
    target.tvSubjectName = null;
    target.tvCourseNum = null;
    target.emptyView = null;
  }
}
