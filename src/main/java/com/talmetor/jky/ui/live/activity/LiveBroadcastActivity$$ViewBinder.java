/*
 * Binds the iv_full ImageView of LiveBroadcastActivity into its ivFull field and sends its clicks
 * to onViewClicked through ButterKnife's debouncing listener; unbind clears the field.
 */
package com.talmetor.jky.ui.live.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class LiveBroadcastActivity$$ViewBinder<T extends LiveBroadcastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no iv_full; the string names the field and method
    // for that message.
    view = finder.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onViewClicked'");
    target.ivFull = finder.castView(view, R.id.iv_full, "field 'ivFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivFull = null;
  }
}
