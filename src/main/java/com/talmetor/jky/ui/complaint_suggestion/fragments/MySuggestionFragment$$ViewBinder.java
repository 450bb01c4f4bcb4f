/*
 * Generated ButterKnife binder for MySuggestionFragment. bind finds the required
 * my_complaint_recyclerview view in the source, casts it and stores it in the fragment's field;
 * unbind sets that field back to null so the fragment stops holding the view.
 */
package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class MySuggestionFragment$$ViewBinder<T extends MySuggestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_complaint_recyclerview, "field 'my_complaint_recyclerview'");
    target.my_complaint_recyclerview = finder.castView(view, R.id.my_complaint_recyclerview, "field 'my_complaint_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.my_complaint_recyclerview = null;
  }
}
