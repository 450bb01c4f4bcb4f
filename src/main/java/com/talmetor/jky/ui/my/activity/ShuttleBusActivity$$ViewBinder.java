/*
 * Connects ShuttleBusActivity's tab views and pager to the layout. Each field is looked up by id
 * in source and cast to its declared type, except the two underline views, which stay plain View.
 * A missing view fails with the quoted field name. The title bar's right text gets a
 * DebouncingOnClickListener that calls the no-argument onViewClicked, and unbind nulls the six
 * fields.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.NoScrollViewPager;

public class ShuttleBusActivity$$ViewBinder<T extends ShuttleBusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.rbNearbyStation = finder.castView(finder.findRequiredView(source, R.id.rb_nearby_station, "field 'rbNearbyStation'"), R.id.rb_nearby_station, "field 'rbNearbyStation'");
        target.rbAllRoutes = finder.castView(finder.findRequiredView(source, R.id.rb_all_routes, "field 'rbAllRoutes'"), R.id.rb_all_routes, "field 'rbAllRoutes'");
        target.rgShuttleBus = finder.castView(finder.findRequiredView(source, R.id.rg_shuttle_bus, "field 'rgShuttleBus'"), R.id.rg_shuttle_bus, "field 'rgShuttleBus'");
        target.viewLine1 = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.viewLine2 = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.vpShuttleBus = finder.castView(finder.findRequiredView(source, R.id.vp_shuttle_bus, "field 'vpShuttleBus'"), R.id.vp_shuttle_bus, "field 'vpShuttleBus'");
        // tv_right_titlebar has no field, so it is found only to attach the listener, and unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_right_titlebar, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rbNearbyStation = null;
        target.rbAllRoutes = null;
        target.rgShuttleBus = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
        target.vpShuttleBus = null;
    }
}
