/*
 * Connects AboutUsActivity to its layout: bind looks up five views in the source, stores three of
 * them in the activity's fields, and routes clicks on all five to the activity's onClick. unbind
 * clears the stored fields. The quoted descriptions only name the field or method in the error
 * raised when a required view is missing.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, and castView then
    // converts the view to the field's type; this view gets no click listener.
    target.mTvVersionName = finder.castView(finder.findRequiredView(source, R.id.tv_version_name, "field 'mTvVersionName'"), R.id.tv_version_name, "field 'mTvVersionName'");
    view = finder.findRequiredView(source, R.id.rl_company_web, "field 'rlCompanyWeb' and method 'onClick'");
    target.rlCompanyWeb = finder.castView(view, R.id.rl_company_web, "field 'rlCompanyWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_call_we, "field 'rlCallWe' and method 'onClick'");
    target.rlCallWe = finder.castView(view, R.id.rl_call_we, "field 'rlCallWe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are wired for clicks but kept in no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.rl_rights_of_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tu_cao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvVersionName = null;
    target.rlCompanyWeb = null;
    target.rlCallWe = null;
  }
}
