/*
 * Stores the map_view view in the target's mMapView field on bind, using findRequiredView and
 * castView, and clears that field on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.talmetor.jky.R;

public class FindCarActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.FindCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
  }
}
