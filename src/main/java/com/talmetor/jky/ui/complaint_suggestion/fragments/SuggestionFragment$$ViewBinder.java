/*
 * Generated ButterKnife binder that wires the required tsfabu_btn view to
 * SuggestionFragment.onViewClicked through a DebouncingOnClickListener, which ignores a click that
 * follows another too quickly. unbind has nothing to clear because no view fields are stored.
 */
package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class SuggestionFragment$$ViewBinder<T extends SuggestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tsfabu_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
