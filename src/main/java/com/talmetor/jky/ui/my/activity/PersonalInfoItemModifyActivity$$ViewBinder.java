/*
 * Binds the profile edit screen's title, input, clear icon and confirm row onto the activity's
 * fields. Taps on the clear icon, confirm row and cancel text all go to the activity's single
 * onClick, which dispatches by view id. Each lookup is required, so bind fails if the layout lacks
 * any of the ids. unbind clears the four stored fields.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class PersonalInfoItemModifyActivity$$ViewBinder<T extends PersonalInfoItemModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_personal_title, "field 'mTitle_tv'");
    target.mTitle_tv = finder.castView(view, R.id.tv_personal_title, "field 'mTitle_tv'");
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'mNickname_et'");
    target.mNickname_et = finder.castView(view, R.id.nickname_et, "field 'mNickname_et'");
    // The clear icon is both kept as a field and wired to onClick, so onClick can empty the input.
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClear_iv' and method 'onClick'");
    target.mClear_iv = finder.castView(view, R.id.clear_iv, "field 'mClear_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.modifynickname_rl, "field 'mModifynickname_rl' and method 'onClick'");
    target.mModifynickname_rl = finder.castView(view, R.id.modifynickname_rl, "field 'mModifynickname_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The cancel text only gets a listener and is not stored, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle_tv = null;
    target.mNickname_et = null;
    target.mClear_iv = null;
    target.mModifynickname_rl = null;
  }
}
