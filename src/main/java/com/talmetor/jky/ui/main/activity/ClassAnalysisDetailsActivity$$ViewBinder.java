/*
 * Binds the two views of ClassAnalysisDetailsActivity from its layout into the activity's fields
 * and clears them on unbind, so bind must run before the activity reads ivDetails or llRoot.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talmetor.jky.R;

public class ClassAnalysisDetailsActivity$$ViewBinder<T extends ClassAnalysisDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the id is absent from the
    // layout, so both ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.iv_details, "field 'ivDetails'");
    target.ivDetails = (SubsamplingScaleImageView) finder.castView(view, R.id.iv_details, "field 'ivDetails'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped, which lets the views be released with the activity.
    target.ivDetails = null;
    target.llRoot = null;
  }
}
