/*
 * Binds the signature screen's views onto the activity's fields and sends taps on the confirm row
 * and the cancel text to the activity's onViewClicked, which tells them apart by view id. bind
 * must run after the layout is inflated, because each lookup is required and fails when its id is
 * absent. unbind clears the same four fields that bind set.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ModifySignatureActivity$$ViewBinder<T extends ModifySignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle_tv'");
    target.mTitle_tv = finder.castView(view, R.id.tv_title, "field 'mTitle_tv'");
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'mNickname_et'");
    target.mNickname_et = finder.castView(view, R.id.nickname_et, "field 'mNickname_et'");
    view = finder.findRequiredView(source, R.id.signature_num_tv, "field 'mSignature_num_tv'");
    target.mSignature_num_tv = finder.castView(view, R.id.signature_num_tv, "field 'mSignature_num_tv'");
    // The confirm row is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.modifynickname_rl, "field 'mModifynickname_rl' and method 'onViewClicked'");
    target.mModifynickname_rl = finder.castView(view, R.id.modifynickname_rl, "field 'mModifynickname_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The cancel text only gets a listener; no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle_tv = null;
    target.mNickname_et = null;
    target.mSignature_num_tv = null;
    target.mModifynickname_rl = null;
  }
}
