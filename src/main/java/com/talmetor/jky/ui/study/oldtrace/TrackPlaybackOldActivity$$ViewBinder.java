/*
 * Binds a TrackPlaybackOldActivity to its layout. bind looks up the list view and the scroll view
 * by id and stores them in the activity's fields. It then gives five row views a click listener
 * that passes the tapped view to onViewClicked, which tells the rows apart by id. unbind clears
 * only the two view fields and leaves the listeners on their views.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class TrackPlaybackOldActivity$$ViewBinder<T extends TrackPlaybackOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the id and a description of the member being bound, and ButterKnife
    // uses that description in its error when the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scroll_view_my, "field 'scrollViewMy'");
    target.scrollViewMy = finder.castView(view, R.id.scroll_view_my, "field 'scrollViewMy'");
    view = finder.findRequiredView(source, R.id.cefang_ll, "method 'onViewClicked'");
    // The debouncing listener drops a click that follows another one too closely, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daoche_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxian_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhijiao_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.podao_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity release its views; the row listeners are not removed
    // here.
    target.recyclerView = null;
    target.scrollViewMy = null;
  }
}
