/*
 * Binds the ID-number field of ForgetPasswordIDCheckActivity and forwards debounced clicks on
 * sure_rl to its onClick; no field is kept for that button.
 */
package com.talmetor.jky.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ForgetPasswordIDCheckActivity$$ViewBinder<T extends com.talmetor.jky.ui.login.activity.ForgetPasswordIDCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIdnum_et = finder.castView(finder.findRequiredView(source, R.id.idnum_et, "field 'mIdnum_et'"), R.id.idnum_et, "field 'mIdnum_et'");
    View view;
    // sure_rl is looked up only to attach the listener, so unbind has just mIdnum_et to clear.
    view = finder.findRequiredView(source, R.id.sure_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdnum_et = null;
  }
}
