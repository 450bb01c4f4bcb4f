/*
 * Binds the notice TextView onto tvPassengerNotice with a required lookup, which fails if the id
 * is missing from the inflated layout. unbind clears that field again.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class PassengerNoticeActivity$$ViewBinder<T extends PassengerNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_passenger_notice, "field 'tvPassengerNotice'");
    target.tvPassengerNotice = finder.castView(view, R.id.tv_passenger_notice, "field 'tvPassengerNotice'");
  }

  @Override public void unbind(T target) {
    target.tvPassengerNotice = null;
  }
}
