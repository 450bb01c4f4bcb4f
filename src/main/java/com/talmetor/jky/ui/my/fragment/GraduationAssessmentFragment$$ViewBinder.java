/*
 * Copies the title, explanation and proposal text views of the graduation assessment layout into
 * the fragment's fields by id. Each is looked up as a required view and cast to its field type,
 * and unbind sets all three back to null, matching the @Bind fields one for one.
 */
package com.talmetor.jky.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class GraduationAssessmentFragment$$ViewBinder<T extends GraduationAssessmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_proposal, "field 'tvProposal'");
    target.tvProposal = finder.castView(view, R.id.tv_proposal, "field 'tvProposal'");
  }

  @Override public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvExplain = null;
    target.tvProposal = null;
  }
}
