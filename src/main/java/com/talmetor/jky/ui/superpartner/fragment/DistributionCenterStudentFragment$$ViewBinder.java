/*
 * Butter Knife binder that assigns the student fragment's single RecyclerView from the layout on
 * bind and clears it on unbind. A layout without rv_student makes bind fail with the quoted field
 * name.
 */
package com.talmetor.jky.ui.superpartner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

// Generated code from Butter Knife. Do not modify!
public class DistributionCenterStudentFragment$$ViewBinder<T extends com.talmetor.jky.ui.superpartner.fragment.DistributionCenterStudentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rvStudent'");
    target.rvStudent = finder.castView(view, R.id.rv_student, "field 'rvStudent'");
  }

  @Override public void unbind(T target) {
    target.rvStudent = null;
  }
}
