/*
 * Looks up the three views the teaching-video screen uses from the given source and stores them in
 * the activity's fields, then sets those fields back to null on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TeachingVideoPlayActivity$$ViewBinder<T extends TeachingVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from the layout, and
    // castView checks that the found view matches the field's widget type.
    view = finder.findRequiredView(source, R.id.rv_teaching_video_play, "field 'rvTeachingVideoPlay'");
    target.rvTeachingVideoPlay = (RecyclerView) finder.castView(view, R.id.rv_teaching_video_play, "field 'rvTeachingVideoPlay'");
    view = finder.findRequiredView(source, R.id.rv_video_name, "field 'rvVideoName'");
    target.rvVideoName = (RecyclerView) finder.castView(view, R.id.rv_video_name, "field 'rvVideoName'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
    target.mStandardGSYVideoPlayer = (StandardGSYVideoPlayer) finder.castView(view, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch these views until bind runs again.
    target.rvTeachingVideoPlay = null;
    target.rvVideoName = null;
    target.mStandardGSYVideoPlayer = null;
  }
}
