/*
 * Generated ButterKnife binder for WelcomeFragment that fills its three view fields from the
 * source on bind and clears them on unbind.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view's type, so the view with id imageView_guidego must be a
    // TextView even though its id says image.
    target.imageViewGuidego = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imageView_guidego, "field 'imageViewGuidego'"), R.id.imageView_guidego, "field 'imageViewGuidego'");
    target.ivTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
    target.ivcenter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_center, "field 'ivcenter'"), R.id.iv_center, "field 'ivcenter'");
  }

  @Override public void unbind(T target) {
    // After unbind the fragment keeps no references to these views.
    target.imageViewGuidego = null;
    target.ivTop = null;
    target.ivcenter = null;
  }
}
