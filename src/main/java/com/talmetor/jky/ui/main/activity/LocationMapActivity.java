/*
 * Shows a driving school on an AMap map and offers navigation to it. initData reads the school's
 * name, address and coordinates from the intent extras, and the device's last stored coordinates
 * from preferences. initView centres the map on the school, or on the stored position when the
 * school has no coordinates, and adds a marker whose info window uses a custom layout. The
 * navigation button opens NativeMapDialog from the stored position to the school. The MapView
 * follows the activity lifecycle through the forwarded onCreate, onSaveInstanceState, onPause,
 * onResume and onDestroy calls.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.Location;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.NativeMapDialog;

/**
 * 定位地图
 */
public class LocationMapActivity extends BaseActivity {
    @Bind(R.id.traffic_ll)
    LinearLayout mTraffic_ll;
    private String schoolname;
    private String schoollocation;

    /**
     * Decimal coordinate strings from the intent extras; an empty or missing value means the
     * school has no position.
     */
    private String schoolLatitude;
    private String schoolLongitude;

    /**
     * Device position read from preferences under "latitude" and "lontitude"; the empty string
     * means nothing was stored.
     */
    private String currentLatitude;
    private String currentLongitude;

    @Bind(R.id.schoolname_tv)
    TextView schoolname_tv;
    @Bind(R.id.schoollocation_tv)
    TextView schoollocation_tv;
    boolean isFirstLoc = true;
    MapView mMapView = null;
    AMap aMap = null;
    /**
     * Continuous AMap location client, created and started in setLocationClient and reporting to
     * mLocationListener.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private Location location_start;
    private Location location_end;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initView reads the school coordinates it fills in.
        initData();
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        // 此方法必须调用
        mMapView.onCreate(savedInstanceState);

        // Fetched once from the MapView; every later map call goes through this instance.
        if (aMap == null) {
            aMap = mMapView.getMap();

        }

        LatLng latLng;
        // Both strings must parse as decimal numbers, since Double.parseDouble throws otherwise.
        // For example "30.1" and "120.2" give LatLng(30.1, 120.2). When neither the school nor the
        // preferences supply both values, latLng stays null, the camera is left alone and no
        // marker is added.
        if (!StringUtils.isEmpty(schoolLatitude) && !StringUtils.isEmpty(schoolLongitude)) {
            latLng = new LatLng(Double.parseDouble(schoolLatitude), Double.parseDouble(schoolLongitude));
        } else {
            String latitude = SharePreferencesUtils.getString(this, "latitude", "");
            String lontitude = SharePreferencesUtils.getString(this, "lontitude", "");
            latLng = StringUtils.isEmpty(latitude) || StringUtils.isEmpty(lontitude) ? null
                    : new LatLng(Double.parseDouble(latitude), Double.parseDouble(lontitude));
        }
        if (latLng != null) {
            // Zoom level 18 is used for the chosen point.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }

        // 设置自定义的InfoWindow适配器
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // The info window view is inflated once and reused; render refills it for whichever
            // marker is being shown.
            View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(LocationMapActivity.this).inflate(R.layout.custom_info_window,
                            null);
                }
                render(marker, infoWindow);
                return infoWindow;
            }

            // 如果要定制化渲染这个信息窗口，需要重载getInfoWindow(Marker)方法。
            // 如果没有定制化的渲染，返回null即可。
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        if (latLng != null) {
            // The marker is titled with the school name even when latLng came from the stored
            // device position, and its snippet is fixed. showInfoWindow opens the window right
            // away through the adapter above.
            aMap.addMarker(
                    new MarkerOptions().position(latLng).title(schoolname).snippet("欢迎您").draggable(true)).showInfoWindow();
        }
    }

    /**
     * 自定义一个图文布局，用作InfoWindow
     *
     * @param marker
     * @param view
     */
    private void render(Marker marker, View view) {
        // 根据InfoWindow的Marker更新信息窗口的内容
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        // A null title or snippet is written as empty text, so the reused view never keeps text
        // from an earlier marker.
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);

            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    private void setLocationClient() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        // Requests continuous high-accuracy fixes every 1000 ms without the location cache, using
        // the SignIn purpose. The client is stopped before it is started so a running client
        // restarts with these options.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(1000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    private void setMyLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Follow mode keeps the camera on the device with updates every 2000 ms, while
        // showMyLocation(false) hides the location dot; the change listener only logs each fix.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(android.location.Location location) {
                // 定位回调监听
                Debug.debugByTag("location", "location--" + location.toString());
            }
        });
    }

    /**
     * 声明AMapLocationListener接口对象
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // On success the fields are read, but only the street number is logged; on failure
                // the error code and message go to the AmapError log.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 定位成功回调信息，设置相关消息
                    String locationType = "" + amapLocation.getLocationType();
                    Double latitude = amapLocation.getLatitude();
                    Double longitude = amapLocation.getLongitude();
                    String accuracy = "" + amapLocation.getAccuracy();
                    String address = amapLocation.getAddress();
                    String country = amapLocation.getCountry();
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String district = amapLocation.getDistrict();
                    String street = amapLocation.getStreet();
                    String streetNum = amapLocation.getStreetNum();
                    String cityCode = amapLocation.getCityCode();
                    String adCode = amapLocation.getAdCode();
                    String aoiName = amapLocation.getAoiName();
                    String buildingId = amapLocation.getBuildingId();
                    String floor = amapLocation.getFloor();
                    String gpsaccuracystatus = "" + amapLocation.getGpsAccuracyStatus();

                    Debug.debugByTag("location", "location--开启定位的" + streetNum);

                } else {
                    // 显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }

        }
    };

    private void initData() {
        // getExtras is used without a null check, so the starting intent must carry extras.
        Bundle extras = getIntent().getExtras();
        schoolname = extras.getString("schoolname");
        schoollocation = extras.getString("schoollocation");
        schoolLatitude = extras.getString("schoolLatitude");
        schoolLongitude = extras.getString("schoolLongitude");

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("驾校路线");
        // The name and address views keep their layout text when the matching extra is empty or
        // missing.
        if (!StringUtils.isEmpty(schoolname)) {
            schoolname_tv.setText(schoolname);
        }
        if (!StringUtils.isEmpty(schoollocation)) {
            schoollocation_tv.setText(schoollocation);
        }
        //获取当前位置的经纬度
        currentLatitude = SharePreferencesUtils.getString(this, "latitude", "");
        currentLongitude = SharePreferencesUtils.getString(this, "lontitude", "");
    }


    /**
     * Only the mapNavigation_tv click, which reaches this method through the binder's debouncing
     * listener, starts navigation.
     */
    @OnClick({R.id.mapNavigation_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mapNavigation_tv:
                startNavigationMap(schoolLatitude, schoolLongitude, currentLatitude, currentLongitude);
                break;
            default:
                break;
        }
    }

    /**
     * 功能：启动地图app进行导航
     *
     * @param desY    终点纬度
     * @param desX    终点经度
     * @param sourceY 起点纬度
     * @param sourceX 起点经度
     */
    private void startNavigationMap(String desY, String desX, String sourceY, String sourceX) {
        // New start and end Location objects are built on every click. All four strings must be
        // non-empty, otherwise only the failure toast appears. For example, school "30.1"/"120.2"
        // with stored "30.0"/"120.0" gives start (30.0, 120.0) and end (30.1, 120.2). The
        // destination arguments come first, latitude before longitude.
        location_start = new Location();
        location_end = new Location();
        // 起点和终点的经纬度都不为空时才能导航
        if (!StringUtils.isEmpty(sourceY) && !StringUtils.isEmpty(sourceX)
                && !StringUtils.isEmpty(desY) && !StringUtils.isEmpty(desX)) {
            // 需要的参数是：终点经纬坐标，起点的经纬度
            location_start.setLat(Double.parseDouble(sourceY));
            location_start.setLng(Double.parseDouble(sourceX));

            location_end.setLat(Double.parseDouble(desY));
            location_end.setLng(Double.parseDouble(desX));

            NativeMapDialog nativeMapDialog = new NativeMapDialog(this, location_start, location_end);
            nativeMapDialog.show();

        } else {
            SuperToast.showShortMessage("定位失败,无法导航");

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView needs its own state saved together with the activity's; the pause, resume
        // and destroy calls below keep its lifecycle paired with the activity's in the same way.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.locationmap_activity;
    }

    @Override
    public void initPresenter() {

    }

}
