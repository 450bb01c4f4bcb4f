/*
 * Binds the views of an AboutClassActivity to its fields and forwards their clicks to it.
 * ButterKnife's Finder looks up each required view by resource id and casts it to the field's
 * type. bind has to run before the activity reads any of these fields. unbind sets the same eleven
 * fields back to null, so the activity no longer keeps the views. Four of the views (the back
 * icon, the two mode tabs and submit) share the activity's single onClick, which tells them apart
 * by view id.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.study.excel.ExcelRecyclerView;

public class AboutClassActivity$$ViewBinder<T extends AboutClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each listener below attaches to the view
    // found just before it.
    View view;
    // findRequiredView fails when source has no view with this id. The description string names
    // both the field and the click method, for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener lets through only the first of several rapid taps. It passes the
    // tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_calendar_mode, "field 'tvCalendarMode' and method 'onClick'");
    target.tvCalendarMode = finder.castView(view, R.id.tv_calendar_mode, "field 'tvCalendarMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_mode, "field 'tvCoachMode' and method 'onClick'");
    target.tvCoachMode = finder.castView(view, R.id.tv_coach_mode, "field 'tvCoachMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, most views are bound to fields only and get no click listener. Submit, further
    // down, is the one exception.
    view = finder.findRequiredView(source, R.id.tv_excel_head, "field 'tvExcelHead'");
    target.tvExcelHead = finder.castView(view, R.id.tv_excel_head, "field 'tvExcelHead'");
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    view = finder.findRequiredView(source, R.id.rv_time_slot, "field 'rvTimeSlot'");
    target.rvTimeSlot = finder.castView(view, R.id.rv_time_slot, "field 'rvTimeSlot'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coach_excel, "field 'llCoachExcel'");
    target.llCoachExcel = finder.castView(view, R.id.ll_coach_excel, "field 'llCoachExcel'");
    view = finder.findRequiredView(source, R.id.rv_coach_group, "field 'rvCoachGroup'");
    target.rvCoachGroup = finder.castView(view, R.id.rv_coach_group, "field 'rvCoachGroup'");
    view = finder.findRequiredView(source, R.id.tv_single_date, "field 'tvSingleDate'");
    target.tvSingleDate = finder.castView(view, R.id.tv_single_date, "field 'tvSingleDate'");
  }

  /**
   * Clears exactly the fields that bind set, so the views can be released along with their layout.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvCalendarMode = null;
    target.tvCoachMode = null;
    target.tvExcelHead = null;
    target.rvHead = null;
    target.rvTimeSlot = null;
    target.rvContent = null;
    target.tvSubmit = null;
    target.llCoachExcel = null;
    target.rvCoachGroup = null;
    target.tvSingleDate = null;
  }
}
