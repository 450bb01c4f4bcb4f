/*
 * Binds BannerPicDetailsActivity's ivPicture to the view with id iv_picture through Butter Knife's
 * Finder, and nulls that field again on unbind.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import com.talmetor.jky.R;

public class BannerPicDetailsActivity$$ViewBinder<T extends BannerPicDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.ivPicture = finder.castView((View) finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'"), R.id.iv_picture, "field 'ivPicture'");
  }

  @Override public void unbind(T target) {
    target.ivPicture = null;
  }
}
