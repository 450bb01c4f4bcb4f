package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.NoScrollViewPager;

public class ComplaintSuggestionFragment$$ViewBinder<T extends ComplaintSuggestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'page_tab_line_1'");
    target.page_tab_line_1 = view;
    view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'page_tab_line_2'");
    target.page_tab_line_2 = view;
    view = finder.findRequiredView(source, R.id.complaint_suggestion_vp, "field 'mComplaint_suggestion_vp'");
    target.mComplaint_suggestion_vp = finder.castView(view, R.id.complaint_suggestion_vp, "field 'mComplaint_suggestion_vp'");
    view = finder.findRequiredView(source, R.id.complaint_suggestion_rg, "field 'mComplaint_suggestion_rg'");
    target.mComplaint_suggestion_rg = finder.castView(view, R.id.complaint_suggestion_rg, "field 'mComplaint_suggestion_rg'");
    view = finder.findRequiredView(source, R.id.iv_complaint_history, "field 'ivComplaintHistory'");
    target.ivComplaintHistory = finder.castView(view, R.id.iv_complaint_history, "field 'ivComplaintHistory'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.tv_complaint_number, "field 'tvComplaintNumber'");
    target.tvComplaintNumber = finder.castView(view, R.id.tv_complaint_number, "field 'tvComplaintNumber'");
    view = finder.findRequiredView(source, R.id.tv_history_suggestion, "field 'tvHistorySuggestion'");
    target.tvHistorySuggestion = finder.castView(view, R.id.tv_history_suggestion, "field 'tvHistorySuggestion'");
    view = finder.findRequiredView(source, R.id.my_complaint_suggestion_tv, "field 'my_complaint_suggestion_tv'");
    target.my_complaint_suggestion_tv = finder.castView(view, R.id.my_complaint_suggestion_tv, "field 'my_complaint_suggestion_tv'");
    view = finder.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complaint_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.page_tab_line_1 = null;
    target.page_tab_line_2 = null;
    target.mComplaint_suggestion_vp = null;
    target.mComplaint_suggestion_rg = null;
    target.ivComplaintHistory = null;
    target.ivRedDot = null;
    target.tvComplaintNumber = null;
    target.tvHistorySuggestion = null;
    target.my_complaint_suggestion_tv = null;
  }
}
