/*
 * Wires ForgetPasswordFirstActivity's layout views into its fields and routes clicks on sure_rl to
 * its onClick; unbind clears the same three fields.
 */
package com.talmetor.jky.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ForgetPasswordFirstActivity$$ViewBinder<T extends com.talmetor.jky.ui.login.activity.ForgetPasswordFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when sure_rl is absent. This one lookup
    // both fills mSure_rl and receives the click listener.
    view = finder.findRequiredView(source, R.id.sure_rl, "field 'mSure_rl' and method 'onClick'");
    target.mSure_rl = finder.castView(view, R.id.sure_rl, "field 'mSure_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSure_tv = finder.castView(finder.findRequiredView(source, R.id.sure_tv, "field 'mSure_tv'"), R.id.sure_tv, "field 'mSure_tv'");
    target.mZh_et = finder.castView(finder.findRequiredView(source, R.id.zh_et, "field 'mZh_et'"), R.id.zh_et, "field 'mZh_et'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set in bind stays on the view.
    target.mSure_rl = null;
    target.mSure_tv = null;
    target.mZh_et = null;
  }
}
