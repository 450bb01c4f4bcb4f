/*
 * Attaches StationSelectActivity's list and search box to its fields, and routes clicks on the
 * search icon and the back area to its onViewClicked. bind finds each view by id in the source and
 * fails with the quoted description if one is absent. unbind clears the two fields afterwards.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import com.talmetor.jky.R;

public class StationSelectActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.StationSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView_station_select, "field 'recyclerViewStationSelect'");
        target.recyclerViewStationSelect = finder.castView(view, R.id.recyclerView_station_select, "field 'recyclerViewStationSelect'");
        view = finder.findRequiredView(source, R.id.filter_station_et, "field 'filterStationEt'");
        target.filterStationEt = finder.castView(view, R.id.filter_station_et, "field 'filterStationEt'");
        // The search icon and the back area get no field. They only forward clicks, and
        // onViewClicked tells them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_address_search, "method 'onViewClicked'");
        // The debouncing listener suppresses quick repeat taps, so a double tap does not fire two
        // searches or two finishes.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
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
        target.recyclerViewStationSelect = null;
        target.filterStationEt = null;
    }
}
