/*
 * Binds the traffic layout and the school name and address text views of LocationMapActivity by
 * id, failing with the field name when a view is missing. The mapNavigation_tv view gets a
 * DebouncingOnClickListener, which ignores rapid repeat clicks and forwards to the activity's
 * onClick. unbind sets the three fields back to null and leaves the click listener as it is.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class LocationMapActivity$$ViewBinder<T extends LocationMapActivity>
    implements ButterKnife.ViewBinder<T>{


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTraffic_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.traffic_ll,
        "field 'mTraffic_ll'"), R.id.traffic_ll, "field 'mTraffic_ll'");
    target.schoolname_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schoolname_tv,
        "field 'schoolname_tv'"), R.id.schoolname_tv, "field 'schoolname_tv'");
    target.schoollocation_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schoollocation_tv,
        "field 'schoollocation_tv'"), R.id.schoollocation_tv, "field 'schoollocation_tv'");
    view = (View) finder.findRequiredView(source, R.id.mapNavigation_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {

    target.mTraffic_ll = null;
    target.schoolname_tv = null;
    target.schoollocation_tv = null;
  }
}
