/*
 * Wires the track-category screen's recycler view and empty-state layout into the activity's
 * fields, and clears them again on unbind. Each lookup is required, so a missing view id fails at
 * bind time.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class TrackCategoryActivity$$ViewBinder<T extends TrackCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvTrackCategory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_track_category, "field 'rvTrackCategory'"), R.id.rv_track_category, "field 'rvTrackCategory'");
    target.emptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Nulls both fields so the activity stops holding its views after unbind.
   */
  @Override public void unbind(T target) {
    target.rvTrackCategory = null;
    target.emptyView = null;
  }
}
