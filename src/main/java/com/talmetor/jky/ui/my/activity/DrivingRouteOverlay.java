/*
 * Draws one driving route from a DrivePath onto an AMap, and later removes it. addToMap converts
 * each step's LatLonPoint polyline to LatLng and can drop a marker at the start of each step. For
 * each step it draws either one traffic-coloured segment per TMC or one line for the whole step.
 * If nothing was drawn, it falls back to one plain line from start through every step point to
 * end. Every marker and polyline it adds is kept so removeFromMap can take it off. routePoints
 * collects the route for zoomToSpan, which therefore needs addToMap to run first.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：在地图上画出一条驾车路线（起点、终点、途经点和各段折线），
 * 可按路况分段着色
 */
public class DrivingRouteOverlay {

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;

    /**
     * Both drawing flags are read only inside addToMap, so their setters must be called before it
     * to take effect.
     */
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    /**
     * Width applied to every polyline that addToMap creates.
     */
    private float routeWidth = 18f;

    /**
     * Everything added to the map is tracked here, and removeFromMap removes and empties both
     * lists. routePoints is not cleared there, so zoomToSpan still works after removal.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<LatLng> routePoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        // Start and end are converted once here, so the LatLonPoint arguments must not be null.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * 是否显示每段路的节点图标
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * 是否按路况（畅通、缓行、拥堵）给路线分段着色
     */
    public void setIsColorfulline(boolean colorfulline) {
        isColorfulline = colorfulline;
    }

    /**
     * 线宽，下次 addToMap 起生效
     */
    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    public void addToMap() {
        // Without a map or a path nothing is drawn, and routePoints keeps its previous contents.
        if (mAMap == null || drivePath == null) {
            return;
        }
        // Call removeFromMap before drawing again: routePoints is reset here, but markers and
        // polylines keep accumulating across calls.
        routePoints.clear();
        routePoints.add(startPoint);
        // plain mirrors routePoints and is used only for the fallback line when no coloured
        // polyline was added.
        List<LatLng> plain = new ArrayList<>();
        plain.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLng> stepPoints = toLatLngs(step.getPolyline());
            // The step marker sits at the step's first point, titled with its action and carrying
            // the instruction text as its snippet. Steps with no points get no marker.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(stepPoints.get(0))
                        .title("方向:" + step.getAction()).snippet(step.getInstruction())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            routePoints.addAll(stepPoints);
            plain.addAll(stepPoints);
            // With traffic data, each TMC segment gets its own colour. A segment needs at least
            // two points to form a line, so single-point segments are skipped.
            if (isColorfulline && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                for (TMC tmc : step.getTMCs()) {
                    List<LatLng> tmcPoints = toLatLngs(tmc.getPolyline());
                    if (tmcPoints.size() > 1) {
                        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(tmcPoints)
                                .width(routeWidth).color(getTrafficColor(tmc.getStatus()))));
                    }
                }
            } else if (isColorfulline && stepPoints.size() > 1) {
                // Steps without TMC data still get a line, in the default route colour.
                polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(stepPoints)
                        .width(routeWidth).color(getDriveColor())));
            }
        }
        plain.add(endPoint);
        routePoints.add(endPoint);
        // Reached when colouring is off or no step yielded a drawable line. It draws one line from
        // start through all step points to end; for example, two steps of 3 points each give an
        // 8-point line.
        if (polylines.isEmpty()) {
            polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(plain).width(routeWidth).color(getDriveColor())));
        }
        // Through-point markers use the default icon; the start marker is azure and the end marker
        // red.
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")));
            }
        }
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    /**
     * 去掉本图层画上的标记和折线
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /**
     * 把镜头移到整条路线的范围
     */
    public void zoomToSpan() {
        // There is nothing to fit before addToMap has filled routePoints.
        if (mAMap == null || routePoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        // Fits the camera to the bounds of every route point, with 50 of padding on each side.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private int getDriveColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Maps a TMC status string to a colour; for example, "缓行" gives yellow. Null or any unlisted
     * status falls back to the default route colour.
     */
    private int getTrafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.GREEN;
        } else if ("缓行".equals(status)) {
            return Color.YELLOW;
        } else if ("拥堵".equals(status)) {
            return Color.RED;
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#990033");
        }
        return getDriveColor();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Null input gives an empty list, which the callers' size and isEmpty checks rely on.
     */
    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(toLatLng(point));
            }
        }
        return list;
    }
}
