package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ComplaintFragment$$ViewBinder<T extends ComplaintFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complaint_ll, "field 'complaint_ll'");
    target.complaint_ll = finder.castView(view, R.id.complaint_ll, "field 'complaint_ll'");
    view = finder.findRequiredView(source, R.id.complaint_et, "field 'mComplaint_et'");
    target.mComplaint_et = finder.castView(view, R.id.complaint_et, "field 'mComplaint_et'");
    view = finder.findRequiredView(source, R.id.signature_num_tv, "field 'signature_num_tv'");
    target.signature_num_tv = finder.castView(view, R.id.signature_num_tv, "field 'signature_num_tv'");
    view = finder.findRequiredView(source, R.id.complaintname_rl, "field 'mComplaintname_rl' and method 'onViewClicked'");
    target.mComplaintname_rl = finder.castView(view, R.id.complaintname_rl, "field 'mComplaintname_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complaintname_tv, "field 'mComplaintname_tv'");
    target.mComplaintname_tv = finder.castView(view, R.id.complaintname_tv, "field 'mComplaintname_tv'");
    view = finder.findRequiredView(source, R.id.tsfabu_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.complaint_ll = null;
    target.mComplaint_et = null;
    target.signature_num_tv = null;
    target.mComplaintname_rl = null;
    target.mComplaintname_tv = null;
  }
}
