/*
 * Wires the change-password screen's layout to its activity. It looks up the two password inputs
 * by id and stores them in the activity's fields. Clicks on the back view and the confirm view are
 * both routed to the activity's single onClick, which tells them apart by view id.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newpassword_et, "field 'mNewpassword_et'");
    target.mNewpassword_et = finder.castView(view, R.id.newpassword_et, "field 'mNewpassword_et'");
    view = finder.findRequiredView(source, R.id.again_newpassword_et, "field 'mAgain_newpassword_et'");
    target.mAgain_newpassword_et = finder.castView(view, R.id.again_newpassword_et, "field 'mAgain_newpassword_et'");
    view = finder.findRequiredView(source, R.id.rl_titleback, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mNewpassword_et = null;
    target.mAgain_newpassword_et = null;
  }
}
