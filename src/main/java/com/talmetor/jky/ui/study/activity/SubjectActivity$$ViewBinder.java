/*
 * Connects a SubjectActivity to its layout. bind finds the subject list and the empty-state layout
 * by id and stores them in the activity's fields. It also gives the confirm view a debounced click
 * handler that calls onViewClicked, and unbind clears the two stored fields.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class SubjectActivity$$ViewBinder<T extends SubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_school_subject, "field 'recyclerViewSchoolSubject'");
    target.recyclerViewSchoolSubject = finder.castView(view, R.id.recyclerView_school_subject, "field 'recyclerViewSchoolSubject'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    // The confirm view is only looked up to attach the listener and is never stored on the target,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_subject_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewSchoolSubject = null;
    target.emptyView = null;
  }
}
