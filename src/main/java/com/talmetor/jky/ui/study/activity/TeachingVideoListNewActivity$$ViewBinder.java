/*
 * Binds TeachingVideoListNewActivity's video RecyclerView by id into its rvTeachingVideo field and
 * sets that field back to null on unbind, so the activity holds no reference to the view
 * afterwards.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TeachingVideoListNewActivity$$ViewBinder<T extends TeachingVideoListNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_teaching_video, "field 'rvTeachingVideo'");
    target.rvTeachingVideo = finder.castView(view, R.id.rv_teaching_video, "field 'rvTeachingVideo'");
  }

  @Override
  public void unbind(T target) {
    target.rvTeachingVideo = null;
  }
}
