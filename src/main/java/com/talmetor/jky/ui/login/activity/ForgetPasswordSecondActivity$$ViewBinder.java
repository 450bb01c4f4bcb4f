/*
 * Binds ForgetPasswordSecondActivity's views: two layout sections, the code field, the phone text
 * and two clickable views. sure_rl and tv_get_codes each fill a field and get a debounced listener
 * that calls the same onClick, which tells them apart by view id.
 */
package com.talmetor.jky.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ForgetPasswordSecondActivity$$ViewBinder<T extends com.talmetor.jky.ui.login.activity.ForgetPasswordSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable is reused. This lookup feeds mSure_rl and the first listener, and
    // the variable is reassigned for tv_get_codes below.
    view = finder.findRequiredView(source, R.id.sure_rl, "field 'mSure_rl' and method 'onClick'");
    target.mSure_rl = finder.castView(view, R.id.sure_rl, "field 'mSure_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhanghu_ll and yzm_ll are the two sections that the activity toggles after binding.
    target.zhanghu_ll = finder.castView(finder.findRequiredView(source, R.id.zhanghu_ll, "field 'zhanghu_ll'"), R.id.zhanghu_ll, "field 'zhanghu_ll'");
    target.yzm_ll = finder.castView(finder.findRequiredView(source, R.id.yzm_ll, "field 'yzm_ll'"), R.id.yzm_ll, "field 'yzm_ll'");
    target.mYzm_et = finder.castView(finder.findRequiredView(source, R.id.yzm_et, "field 'mYzm_et'"), R.id.yzm_et, "field 'mYzm_et'");
    target.mShow_cellphone_tv = finder.castView(finder.findRequiredView(source, R.id.show_cellphone_tv, "field 'mShow_cellphone_tv'"), R.id.show_cellphone_tv, "field 'mShow_cellphone_tv'");
    view = finder.findRequiredView(source, R.id.tv_get_codes, "field 'mGetcodes' and method 'onClick'");
    target.mGetcodes = finder.castView(view, R.id.tv_get_codes, "field 'mGetcodes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all six fields; the listeners set in bind stay attached to their views.
    target.mSure_rl = null;
    target.zhanghu_ll = null;
    target.yzm_ll = null;
    target.mYzm_et = null;
    target.mShow_cellphone_tv = null;
    target.mGetcodes = null;
  }
}
