/*
 * Binds UserFragment's three view fields and its click handler to the inflated layout, and
 * releases the fields again. bind looks up each view by id through the Finder, casts it to the
 * field's type and stores it on the target. rl_vehicle_type, rl_setting and rl_report each get a
 * listener that forwards to onViewClicked, so one switch handles all three rows. unbind clears
 * only the fields.
 */
package com.talmetor.jky.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.CircleImageView;

public class UserFragment$$ViewBinder<T extends com.talmetor.jky.ui.my.fragment.UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so every id bound here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'user_img'");
    target.user_img = finder.castView(view, R.id.user_img, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.rl_vehicle_type, "field 'vehicle' and method 'onViewClicked'");
    target.vehicle = finder.castView(view, R.id.rl_vehicle_type, "field 'vehicle'");
    // The debouncing listener drops a second click that comes in right after the first, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_report, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.user_name_tv = null;
    target.user_img = null;
    target.vehicle = null;
  }
}
