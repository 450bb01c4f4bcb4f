/*
 * Finds the WebView and the progress bar in the layout by id, requires both, casts each to its
 * field's type, and nulls both fields on unbind.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class HWebViewNullActivity$$ViewBinder<T extends HWebViewNullActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hwebview_wb, "field 'mHwebview_wb'");
    target.mHwebview_wb = finder.castView(view, R.id.hwebview_wb, "field 'mHwebview_wb'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    target.pb = finder.castView(view, R.id.progressBar, "field 'pb'");
  }

  @Override
  public void unbind(T target) {
    // These are the only two fields bind assigns.
    target.mHwebview_wb = null;
    target.pb = null;
  }
}
