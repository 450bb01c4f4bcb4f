/*
 * Binds the coach booking screen's view fields to the views in its layout and sends clicks on the
 * back icon and the submit text to the activity's single onClick. Unbind clears every bound field
 * again.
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

public class CoachModeAboutClassActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.CoachModeAboutClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view under source and assigns the matching field. The description string is the
   * text ButterKnife uses in its error if a required id is missing from the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so the back icon and every other bound id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView casts the found view to the declared type of the field it is stored in.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    view = finder.findRequiredView(source, R.id.rv_time_slot, "field 'rvTimeSlot'");
    target.rvTimeSlot = finder.castView(view, R.id.rv_time_slot, "field 'rvTimeSlot'");
    view = finder.findRequiredView(source, R.id.rv_single, "field 'rvSingle'");
    target.rvSingle = finder.castView(view, R.id.rv_single, "field 'rvSingle'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // Shares the same onClick as the back icon; the activity tells the two apart by switching on
    // the view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_excel_head, "field 'tvExcelHead'");
    target.tvExcelHead = finder.castView(view, R.id.tv_excel_head, "field 'tvExcelHead'");
    view = finder.findRequiredView(source, R.id.tv_single_date, "field 'tvSingleDate'");
    target.tvSingleDate = finder.castView(view, R.id.tv_single_date, "field 'tvSingleDate'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ll_coach_excel, "field 'llCoachExcel'");
    target.llCoachExcel = finder.castView(view, R.id.ll_coach_excel, "field 'llCoachExcel'");
  }

  /**
   * Nulls each field that bind set, so the target keeps no references to the old views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvCoachName = null;
    target.rvHead = null;
    target.rvTimeSlot = null;
    target.rvSingle = null;
    target.rvContent = null;
    target.tvSubmit = null;
    target.tvExcelHead = null;
    target.tvSingleDate = null;
    target.llRoot = null;
    target.llCoachExcel = null;
  }
}
