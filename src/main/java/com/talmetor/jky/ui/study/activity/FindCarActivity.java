/*
 * Finds the user's car and shows it on a map, with a marker that opens walking directions. After
 * location permission is granted, initView sets up the map once and initData asks the presenter
 * for the car list with the stored token. retrunFindCarBean takes the first car's name and
 * requests its location. retrunCarLoactionBean then centres the camera there and adds a marker
 * whose info window opens WalkRouteActivity. The map view's lifecycle calls are forwarded from the
 * activity, and the first location fix is saved to shared preferences.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CarLoactionBean;
import com.talmetor.jky.beans.FindCarBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.contract.FindCarActivityContract;
import com.talmetor.jky.ui.study.presenter.FindCarActivityPresenter;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/****
 * 找车
 */

public class FindCarActivity extends BaseActivity<FindCarActivityPresenter> implements FindCarActivityContract
        , AMap.OnMyLocationChangeListener {

    private String token;

    /**
     * The last car position received. The info window listener reads these at click time, so it
     * always uses the newest result.
     */
    private double lat;
    private double lng;

    /**
     * Set true in onCreate and cleared after the first location fix, so the coordinates are saved
     * only once per activity instance.
     */
    private boolean isFirst;

    //地图
    @Bind(R.id.map_view)
    MapView mMapView;
    private AMap mAMap;
    private MyLocationStyle myLocationStyle;


    /**
     * Both callbacks inflate a new gaode_custom_view titled "导航" each time they are called.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker arg0) {
            return getInfoWindowView();
        }

        @Override
        public View getInfoContents(Marker arg0) {
            return getInfoWindowView();
        }
    };

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is used in initView.
        mMapView.onCreate(savedInstanceState);
        isFirst = true;

        // Map setup and the car request both wait for this permission callback. If it never runs,
        // mAMap stays null and nothing is requested.
        PermissionUtils.getPremissions(FindCarActivity.this, Permission.Group.LOCATION,
                new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        initView();
                        initData();
                    }
                });
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("找车");

        // The guard makes the map setup run only once, even if the permission callback fires
        // again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            CameraUpdate update = CameraUpdateFactory.zoomTo(19f);
            mAMap.moveCamera(update);
            UiSettings settings = mAMap.getUiSettings();
            settings.setZoomPosition(0);
            settings.setMyLocationButtonEnabled(true);

            //值设置true，定位蓝点
            mAMap.setMyLocationEnabled(true);

            myLocationStyle = new MyLocationStyle();
            // With this type the location dot follows the device heading without moving the
            // camera, so the view set by the car result stays in place.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            // A location update arrives every 2000 ms. Both colours are fully transparent, so the
            // accuracy circle is invisible.
            myLocationStyle.interval(2000);
            myLocationStyle.showMyLocation(true);//是否显示我的位置，如果定位到了，就是蓝点，小蓝点代表当前位置
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeColor(Color.TRANSPARENT);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setMyLocationEnabled(true);//是否显示我的位置，如果定位到了，就是蓝点，小蓝点代表当前位置

            mAMap.setOnMyLocationChangeListener(this);//定位位置改变
        }
    }

    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        mPresenter.findCar(token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle method checks for null before forwarding to the MapView, because MapView
        // keeps its own state and needs these calls to match the activity's.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (isFirst) {
            // Stores the values as decimal strings, so a latitude of 31.2 is saved as "31.2".
            SharePreferencesUtils.putString(this, "latitude", location.getLatitude() + "");
            SharePreferencesUtils.putString(this, "longitude", location.getLongitude() + "");
            isFirst = false;
        }
    }


    @Override
    public void retrunFindCarBean(List<FindCarBean> listData) {
        // Only the first car is used. A null or empty list stops the chain here, with no location
        // request made.
        if (listData != null && listData.size() > 0) {
            FindCarBean findCarBean = listData.get(0);
            mPresenter.exactFindByVehicle(findCarBean.getName());
        }

    }

    @Override
    public void retrunCarLoactionBean(ArrayList<CarLoactionBean> listData) {
        if (listData != null && listData.size() > 0) {
            // The coordinates arrive as strings. A null or non-numeric value makes parseDouble
            // throw before any map change.
            lat = Double.parseDouble(listData.get(0).getLat());
            lng = Double.parseDouble(listData.get(0).getLng());

            //移动到当前经纬度所在的地点，缩放级别为默认
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));

            //添加覆盖物
            Marker marker = mAMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).title(listData.get(0).getName())
                    .snippet("导航").icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodecar))
                    .draggable(true));
            // 监听InfoWindow被点击事件
            AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    Intent intent = new Intent(FindCarActivity.this, WalkRouteActivity.class);
                    // The coordinates are passed as double extras named endLat and endLon.
                    intent.putExtra("endLat", lat);
                    intent.putExtra("endLon", lng);
                    startActivity(intent);
                }
            };
            // One click listener is set for the whole map, so each result replaces the previous
            // listener.
            mAMap.setOnInfoWindowClickListener(listener);
            // Opens the marker's info window at once, so the navigate prompt shows without a tap
            // on the marker.
            marker.showInfoWindow();
        }
    }

    private View getInfoWindowView() {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.gaode_custom_view, null);
        ((TextView) infoWindow.findViewById(R.id.title)).setText("导航");
        return infoWindow;
    }


    @Override
    public void showErrorTip(ErrorType errorType, int code, String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_car;
    }
}
