/*
 * Butter Knife binder that finds the RecyclerView with id rv_track_category_error and assigns it
 * to the activity's field; unbind sets the field back to null.
 */
package com.talmetor.jky.ui.track.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TrackCategoryErrorActivity$$ViewBinder<T extends TrackCategoryErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rv_track_category_error, "field 'rvTrackCategoryError'");
    target.rvTrackCategoryError = finder.castView(view, R.id.rv_track_category_error, "field 'rvTrackCategoryError'");
  }

  @Override public void unbind(T target) {
    target.rvTrackCategoryError = null;
  }
}
