/*
 * Connects the shuttle-bus track screen's views to the activity. bind looks up each required view
 * in the source by resource id, casts it to the field's type and assigns it to the target. It also
 * routes three of those views to the target's single click handler. unbind sets the same twelve
 * fields back to null, so the target no longer references the views.
 */
package com.talmetor.jky.ui.my.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.talmetor.jky.R;

public class ShuttleBusTrackActivity$$ViewBinder<T extends ShuttleBusTrackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the inflated layout or the view has the wrong type, so every id bound here must
    // exist in the layout.
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.map_view, "field 'mMapView'"), R.id.map_view, "field 'mMapView'");
    View view;
    // This view is both a field and a click source, so it is held in a local to attach the
    // listener after the cast.
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_close, like iv_close and tv_like, goes to the same onViewClicked, which tells them apart
    // by view id.
    view = (View) finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_number, "field 'tvAllNumber'"), R.id.tv_all_number, "field 'tvAllNumber'");
    target.tvLicenseNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_license_number, "field 'tvLicenseNumber'"), R.id.tv_license_number, "field 'tvLicenseNumber'");
    target.tvRecentSites = finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_sites, "field 'tvRecentSites'"), R.id.tv_recent_sites, "field 'tvRecentSites'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecycle = finder.castView((View) finder.findRequiredView(source, R.id.my_recycle, "field 'myRecycle'"), R.id.my_recycle, "field 'myRecycle'");
    target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.myCoordinatorLayout = finder.castView((View) finder.findRequiredView(source, R.id.my_coordinator_layout, "field 'myCoordinatorLayout'"), R.id.my_coordinator_layout, "field 'myCoordinatorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind; the click listeners stay on the views themselves.
    target.mMapView = null;
    target.ivClose = null;
    target.llClose = null;
    target.tvAllNumber = null;
    target.tvLicenseNumber = null;
    target.tvRecentSites = null;
    target.tvTime = null;
    target.tvLike = null;
    target.myRecycle = null;
    target.llDetail = null;
    target.llContent = null;
    target.myCoordinatorLayout = null;
  }
}
