/*
 * Attaches the station detail screen's views to the fields and click handler of
 * StationDetailActivity, and clears those fields again. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. The picture and navigation
 * icons both get a listener that forwards to onViewClicked, which tells them apart by view id.
 * unbind nulls the fields once the activity no longer needs them.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import com.talmetor.jky.R;

public class StationDetailActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.StationDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every id listed here must exist in activity_station_detail.
        view = finder.findRequiredView(source, R.id.tv_stations_name, "field 'tvStationsName'");
        target.tvStationsName = finder.castView(view, R.id.tv_stations_name, "field 'tvStationsName'");
        view = finder.findRequiredView(source, R.id.tv_station_location, "field 'tvStationLocation'");
        target.tvStationLocation = finder.castView(view, R.id.tv_station_location, "field 'tvStationLocation'");
        view = finder.findRequiredView(source, R.id.tv_station_distance, "field 'tvStationDistance'");
        target.tvStationDistance = finder.castView(view, R.id.tv_station_distance, "field 'tvStationDistance'");
        view = finder.findRequiredView(source, R.id.tv_arrivalTime, "field 'tvArrivalTime'");
        target.tvArrivalTime = finder.castView(view, R.id.tv_arrivalTime, "field 'tvArrivalTime'");
        view = finder.findRequiredView(source, R.id.tv_arrivalSchoolTime, "field 'tvArrivalSchoolTime'");
        target.tvArrivalSchoolTime = finder.castView(view, R.id.tv_arrivalSchoolTime, "field 'tvArrivalSchoolTime'");
        // This one view serves both as a field and as a click target, so the same lookup feeds the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.iv_station, "field 'ivStation' and method 'onViewClicked'");
        target.ivStation = finder.castView(view, R.id.iv_station, "field 'ivStation'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap opens
        // the preview once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        // The navigation icon is only a click target and no field keeps it, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvStationsName = null;
        target.tvStationLocation = null;
        target.tvStationDistance = null;
        target.tvArrivalTime = null;
        target.tvArrivalSchoolTime = null;
        target.ivStation = null;
    }
}
