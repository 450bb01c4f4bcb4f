/*
 * Binds the playback screen's recycler view and scroll view to the activity's fields. It also
 * routes clicks on five row views to the activity's single onClickBind handler, which tells them
 * apart by view id. Unbind clears only the two view fields; the click listeners stay attached to
 * their views.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TrackPlaybackActivity$$ViewBinder<T extends TrackPlaybackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, since those views are not stored on the target.
    View view;
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.talmetor.jky.R.id.recycler_view, "field 'recyclerView'"), com.talmetor.jky.R.id.recycler_view, "field 'recyclerView'");
    target.scrollViewMy = (ScrollView) finder.castView((View) finder.findRequiredView(source, com.talmetor.jky.R.id.scroll_view_my, "field 'scrollViewMy'"), com.talmetor.jky.R.id.scroll_view_my, "field 'scrollViewMy'");
    view = finder.findRequiredView(source, com.talmetor.jky.R.id.rl_cefang, "method 'onClickBind'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // fire onClickBind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBind(view);
      }
    });
    view = finder.findRequiredView(source, com.talmetor.jky.R.id.rl_daoche, "method 'onClickBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBind(view);
      }
    });
    view = finder.findRequiredView(source, com.talmetor.jky.R.id.rl_quxian, "method 'onClickBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBind(view);
      }
    });
    view = finder.findRequiredView(source, com.talmetor.jky.R.id.rl_zhijiaozhuanwanv, "method 'onClickBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBind(view);
      }
    });
    view = finder.findRequiredView(source, com.talmetor.jky.R.id.rl_podaoqibu, "method 'onClickBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBind(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.scrollViewMy = null;
  }
}
