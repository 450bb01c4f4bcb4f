/*
 * Connects VehicleTypeActivity's layout views to its fields and its click handler. bind looks up
 * seven views by id and stores them on the target. The enter text and the four vehicle tiles also
 * get a listener that passes the clicked view to target.onViewClicked, which tells them apart by
 * id. unbind clears the same seven fields.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class VehicleTypeActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.VehicleTypeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the inflated layout lacks this id,
        // so every id used here must exist in that layout.
        view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
        target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
        // Butter Knife's debouncing listener drops repeat clicks that arrive before it re-enables
        // itself on the next main-thread pass, so all five clickable views share that guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two text views are only stored; they get no listener.
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvCurrentVehicle = finder.castView(finder.findRequiredView(source, R.id.tv_current_vehicle, "field 'tvCurrentVehicle'"), R.id.tv_current_vehicle, "field 'tvCurrentVehicle'");

        view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
        target.llCar = finder.castView(view, R.id.ll_car, "field 'llCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_track, "field 'llTrack' and method 'onViewClicked'");
        target.llTrack = finder.castView(view, R.id.ll_track, "field 'llTrack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onViewClicked'");
        target.llBus = finder.castView(view, R.id.ll_bus, "field 'llBus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

        view = finder.findRequiredView(source, R.id.ll_moto, "field 'llMoto' and method 'onViewClicked'");
        target.llMoto = finder.castView(view, R.id.ll_moto, "field 'llMoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to the views.
        target.tvEnter = null;
        target.tvNumber = null;
        target.tvCurrentVehicle = null;
        target.llCar = null;
        target.llTrack = null;
        target.llBus = null;
        target.llMoto = null;
    }
}
