/*
 * Binds the views and click handling of ReplaceCellphoneActivity at runtime. bind looks up each
 * required view by id in the source, casts it into the matching activity field, and routes clicks
 * on the submit text, the get-code text and the title back icon to the activity's onClick through
 * a debouncing listener. unbind sets the six view fields back to null, while the click listeners
 * stay on the views.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ReplaceCellphoneActivity$$ViewBinder<T extends com.talmetor.jky.ui.main.activity.ReplaceCellphoneActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the bound
    // layout, so every listed view must exist there.
    view = finder.findRequiredView(source, R.id.replace_uid_tv, "field 'mReplace_uid_tv' and method 'onClick'");
    target.mReplace_uid_tv = finder.castView(view, R.id.replace_uid_tv, "field 'mReplace_uid_tv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after a
    // click, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mZh_et_cellphone = finder.castView(finder.findRequiredView(source, R.id.zh_et_cellphone, "field 'mZh_et_cellphone'"), R.id.zh_et_cellphone, "field 'mZh_et_cellphone'");
    target.mYzm_et_cellphone = finder.castView(finder.findRequiredView(source, R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'"), R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'");
    target.clear_iv_password1 = finder.castView(finder.findRequiredView(source, R.id.clear_iv_password1, "field 'clear_iv_password1'"), R.id.clear_iv_password1, "field 'clear_iv_password1'");
    target.clear_iv_account1 = finder.castView(finder.findRequiredView(source, R.id.clear_iv_account1, "field 'clear_iv_account1'"), R.id.clear_iv_account1, "field 'clear_iv_account1'");
    view = finder.findRequiredView(source, R.id.tv_get_codes, "field 'mGetcodes' and method 'onClick'");
    target.mGetcodes = finder.castView(view, R.id.tv_get_codes, "field 'mGetcodes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back icon only gets a click listener; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mReplace_uid_tv = null;
    target.mZh_et_cellphone = null;
    target.mYzm_et_cellphone = null;
    target.clear_iv_password1 = null;
    target.clear_iv_account1 = null;
    target.mGetcodes = null;
  }
}
