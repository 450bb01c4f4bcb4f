/*
 * Binds the single recyclerViewErrorProne field of ErrorProneSubjectFourFragment from its source
 * and clears it again in unbind.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class ErrorProneSubjectFourFragment$$ViewBinder<T extends ErrorProneSubjectFourFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing recyclerView_error_prone id makes findRequiredView throw, so bind fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_error_prone, "field 'recyclerViewErrorProne'");
    target.recyclerViewErrorProne = finder.castView(view, R.id.recyclerView_error_prone, "field 'recyclerViewErrorProne'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewErrorProne = null;
  }
}
