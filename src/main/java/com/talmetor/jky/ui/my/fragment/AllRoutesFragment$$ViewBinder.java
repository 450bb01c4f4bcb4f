/*
 * Copies the six views of the all-routes layout into AllRoutesFragment's fields and clears them
 * again. bind looks each view up by id as a required view, casts it to the field's declared type
 * and assigns it. unbind sets the same six fields to null, so the fragment keeps no reference to a
 * view that is gone.
 */
package com.talmetor.jky.ui.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class AllRoutesFragment$$ViewBinder<T extends AllRoutesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_routes, "field 'recyclerViewRoutes'");
    target.recyclerViewRoutes = finder.castView(view, R.id.recyclerView_routes, "field 'recyclerViewRoutes'");
    view = finder.findRequiredView(source, R.id.recyclerView_route_station, "field 'recyclerViewRouteStation'");
    target.recyclerViewRouteStation = finder.castView(view, R.id.recyclerView_route_station, "field 'recyclerViewRouteStation'");
    view = finder.findRequiredView(source, R.id.tv_lines_num, "field 'tvLinesNum'");
    target.tvLinesNum = finder.castView(view, R.id.tv_lines_num, "field 'tvLinesNum'");
    view = finder.findRequiredView(source, R.id.tv_stations_num, "field 'tvStationsNum'");
    target.tvStationsNum = finder.castView(view, R.id.tv_stations_num, "field 'tvStationsNum'");
    view = finder.findRequiredView(source, R.id.tv_firstBusTime, "field 'tvFirstBusTime'");
    target.tvFirstBusTime = finder.castView(view, R.id.tv_firstBusTime, "field 'tvFirstBusTime'");
    view = finder.findRequiredView(source, R.id.tv_lastBusTime, "field 'tvLastBusTime'");
    target.tvLastBusTime = finder.castView(view, R.id.tv_lastBusTime, "field 'tvLastBusTime'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewRoutes = null;
    target.recyclerViewRouteStation = null;
    target.tvLinesNum = null;
    target.tvStationsNum = null;
    target.tvFirstBusTime = null;
    target.tvLastBusTime = null;
  }
}
