/*
 * Attaches SimulationExamActivity's nine view fields to the inflated layout through ButterKnife's
 * ViewBinder contract. Each view found is cast to its field's widget type, including the custom
 * EmptyLayout. Only the begin-exam area gets a click listener, which forwards to
 * target.onViewClicked; the other views are bound as fields only. unbind clears the field
 * references when the activity calls ButterKnife.unbind in onDestroy.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class SimulationExamActivity$$ViewBinder<T extends SimulationExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing, so the
    // layout must contain all nine ids plus beginexam_rl.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.<EmptyLayout>castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.cardtype_tv, "field 'cardtypeTv'");
    target.cardtypeTv = finder.<TextView>castView(view, R.id.cardtype_tv, "field 'cardtypeTv'");
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.<TextView>castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.xiala_img, "field 'xialaImg'");
    target.xialaImg = finder.<ImageView>castView(view, R.id.xiala_img, "field 'xialaImg'");
    view = finder.findRequiredView(source, R.id.subjecttime_tv, "field 'subjecttimeTv'");
    target.subjecttimeTv = finder.<TextView>castView(view, R.id.subjecttime_tv, "field 'subjecttimeTv'");
    view = finder.findRequiredView(source, R.id.contract_checkbox, "field 'contractCheckbox'");
    target.contractCheckbox = finder.<CheckBox>castView(view, R.id.contract_checkbox, "field 'contractCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.<TextView>castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.subjectscore_tv, "field 'subjectscoreTv'");
    target.subjectscoreTv = finder.<TextView>castView(view, R.id.subjectscore_tv, "field 'subjectscoreTv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.<ImageView>castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.beginexam_rl, "method 'onViewClicked'");
    // The debouncing listener keeps a rapid double tap from starting the exam screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the fields to null but leaves the begin-exam listener on its view.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.cardtypeTv = null;
    target.subjectTv = null;
    target.xialaImg = null;
    target.subjecttimeTv = null;
    target.contractCheckbox = null;
    target.tvNotice = null;
    target.subjectscoreTv = null;
    target.ivHead = null;
  }
}
