/*
 * Shows the walk to a training car on an AMap. It centres on the car position from the intent and
 * marks it. If a saved user position exists, it marks that too and prints the straight-line
 * distance. The MapView is forwarded each lifecycle callback it needs.
 */
package com.talmetor.jky.ui.study.activity;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.utils.TitleBar;

/**
 * 步行去练车车辆：地图上标出我的位置（找车页记下的 "latitude"/"longitude"）和车辆位置（"endLat"/"endLon"），
 * 并显示两点间的直线距离
 */
public class WalkRouteActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walk_route;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleBar(this).setTitleText("步行导航");
        mMapView = findViewById(R.id.map_view);
        // The MapView needs onCreate with the saved state before getMap or any drawing; the
        // lifecycle methods below forward the matching calls.
        mMapView.onCreate(savedInstanceState);
        // Missing extras default to 0, which places the car at latitude 0, longitude 0.
        double endLat = getIntent().getDoubleExtra("endLat", 0);
        double endLon = getIntent().getDoubleExtra("endLon", 0);
        LatLng end = new LatLng(endLat, endLon);
        AMap aMap = mMapView.getMap();
        // changeLatLng recentres the map without changing the zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(end));
        aMap.addMarker(new MarkerOptions().position(end).title("车辆位置")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodecar)));
        TextView tvDistance = findViewById(R.id.tv_walk_distance);
        String startLat = SharePreferencesUtils.getString(this, "latitude", "");
        String startLon = SharePreferencesUtils.getString(this, "longitude", "");
        // Without a saved position, only the car is shown and the distance text says the position
        // is unavailable.
        if (StringUtils.isEmpty(startLat) || StringUtils.isEmpty(startLon)) {
            tvDistance.setText("暂未获取到您的位置");
            return;
        }
        // The stored strings must be numeric, since parseDouble throws NumberFormatException
        // otherwise.
        double lat = Double.parseDouble(startLat);
        double lon = Double.parseDouble(startLon);
        aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("我的位置"));
        float[] results = new float[1];
        // results[0] is the distance in metres, rounded to the nearest metre; for example, 1234.6
        // shows as 1235.
        Location.distanceBetween(lat, lon, endLat, endLon, results);
        tvDistance.setText("距车辆约" + Math.round(results[0]) + "米");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
