/*
 * Generated binder that fills and clears the two view fields of an ErrorProneSubjectOneFragment:
 * bind looks up each view in source by id and casts it, and unbind nulls both fields.
 */
package com.talmetor.jky.ui.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class ErrorProneSubjectOneFragment$$ViewBinder<T extends ErrorProneSubjectOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in source, so a
    // layout without either view breaks binding.
    view = finder.findRequiredView(source, R.id.recyclerView_error_prone, "field 'recyclerViewErrorProne'");
    target.recyclerViewErrorProne = (RecyclerView) finder.castView(view, R.id.recyclerView_error_prone, "field 'recyclerViewErrorProne'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (EmptyLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewErrorProne = null;
    target.emptyView = null;
  }
}
