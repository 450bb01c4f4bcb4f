/*
 * Binds the video player and the two RecyclerViews of the teaching-video screen to the activity's
 * fields by id, and clears the same three fields on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TeachingVideoPlayNewActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.TeachingVideoPlayNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the
    // layout, and castView does the same when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
    target.mStandardGSYVideoPlayer = (StandardGSYVideoPlayer) finder.castView(view, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
    view = finder.findRequiredView(source, R.id.rv_video_name, "field 'rvVideoName'");
    target.rvVideoName = (RecyclerView) finder.castView(view, R.id.rv_video_name, "field 'rvVideoName'");
    view = finder.findRequiredView(source, R.id.rv_teaching_video_play, "field 'rvTeachingVideoPlay'");
    target.rvTeachingVideoPlay = (RecyclerView) finder.castView(view, R.id.rv_teaching_video_play, "field 'rvTeachingVideoPlay'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the views once it is unbound.
    target.mStandardGSYVideoPlayer = null;
    target.rvVideoName = null;
    target.rvTeachingVideoPlay = null;
  }
}
