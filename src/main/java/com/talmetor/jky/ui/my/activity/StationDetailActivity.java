/*
 * Shows one school shuttle bus station passed in through the intent: its text details and picture,
 * a map marker centred on it, and a button that offers navigation from the user's last saved
 * position. onCreate binds views, then initData reads the station and the saved position, then
 * initView builds the map from the station coordinates, so that order matters. Clicks go through
 * onViewClicked, either to a full-screen picture preview or to startNavigationMap. The map view is
 * kept in step with the activity by forwarding each lifecycle callback to it.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.Location;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.NativeMapDialog;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;

public class StationDetailActivity extends BaseActivity {

    @Bind(R.id.tv_stations_name)
    TextView tvStationsName;
    @Bind(R.id.tv_station_location)
    TextView tvStationLocation;
    @Bind(R.id.tv_station_distance)
    TextView tvStationDistance;
    @Bind(R.id.tv_arrivalTime)
    TextView tvArrivalTime;
    @Bind(R.id.tv_arrivalSchoolTime)
    TextView tvArrivalSchoolTime;
    @Bind(R.id.iv_station)
    ImageView ivStation;
    /**
     * Taken from the layout in initView rather than through binding, and used by every lifecycle
     * override below, so those overrides assume initView has run.
     */
    MapView mMapView = null;
    AMap aMap = null;
    private Location location_end;
    private Location location_start;
    /**
     * Stays null unless setLocationClient is called; that method sets up continuous high-accuracy
     * updates every 2000 ms.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private SchoolShuttleBusStation schoolShuttleBusStation;
    private String stationName;
    private String stationLatitude;
    private String stationLongitude;
    /**
     * Current position as text. It is filled first from saved preferences and later by the
     * location listener. It stays the empty string when nothing was saved, which makes navigation
     * show the failure toast.
     */
    private String currentLatitude;
    private String currentLongitude;
    private String stationPictureUrl;

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored and a failed one is only logged. A successful fix writes
            // the coordinates and city to preferences and also sets the current fields.
            if (location != null) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    //定位类型
                    String locationType = location.getLocationType() + "";
                    //纬度
                    Double latitude = location.getLatitude();
                    //经度
                    Double lontitude = location.getLongitude();
                    //精度
                    String accuracy = location.getAccuracy() + "";
                    //地址
                    String address = location.getAddress();
                    //国家
                    String country = location.getCountry();
                    //省
                    String province = location.getProvince();
                    //市
                    String city = location.getCity();
                    //城市编码
                    String cityCode = location.getCityCode();
                    //区
                    String district = location.getDistrict();
                    //区域码
                    String adCode = location.getAdCode();
                    //兴趣点
                    String aoiName = location.getAoiName();
                    //建筑id
                    String buildingId = location.getBuildingId();
                    //楼层
                    String floor = location.getFloor();
                    //GPS状态
                    String gpsAccuracyStatus = "" + location.getGpsAccuracyStatus();

                    // The keys must stay spelled exactly as they are, including "lontitude",
                    // because initData and StationSelectActivity read these same strings.
                    SharePreferencesUtils.putString(StationDetailActivity.this, "latitude", latitude + "");
                    SharePreferencesUtils.putString(StationDetailActivity.this, "lontitude", lontitude + "");
                    SharePreferencesUtils.putString(StationDetailActivity.this, "location_city", city);

                    // Concatenation gives plain decimal text, for example 30.25 becomes "30.25",
                    // which startNavigationMap parses back with Double.parseDouble.
                    currentLatitude = latitude + "";
                    currentLongitude = lontitude + "";
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData because setStationInfo writes into them.
        ButterKnife.bind(this);
        // initData must run before initView, which parses the stationLatitude and stationLongitude
        // set there.
        initData();
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // The title uses the station name read in initData.
        new TitleBar(this).setTitleText(stationName);

        mMapView = (MapView) findViewById(R.id.map_view);
        // The map view must receive the saved state in onCreate before the map is taken from it.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Coordinates arrive as text from the station object, for example "30.25" and "120.1", and
        // are parsed here for both the marker and the camera.
        LatLng latLng = new LatLng(Double.parseDouble(stationLatitude), Double.parseDouble(stationLongitude));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);

        // Zoom level 18 puts the camera close in on the station marker.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        // Location permission is requested here, but granting it runs no further code. Navigation
        // relies on the position saved in preferences.
        PermissionUtils.getPremissions(this, Permission.Group.LOCATION, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {

            }
        });

    }

    private void setLocationClient() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);

            //停止上一次定位，启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each lifecycle override calls super and then forwards to mMapView, because the map view
        // needs these callbacks to save, pause, resume and release its state.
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
        // Bound fields are cleared before the map is destroyed; nothing after this line touches
        // them.
        ButterKnife.unbind(this);
        mMapView.onDestroy();
    }

    private void initData() {
        // Defaults to the empty string so that startNavigationMap can detect missing saved
        // coordinates.
        currentLatitude = SharePreferencesUtils.getString(this, "latitude", "");
        currentLongitude = SharePreferencesUtils.getString(this, "lontitude", "");

        if (getIntent() != null) {
            // The station comes as a Parcelable under "schoolShuttleBusStation". Without it, none
            // of the station fields or views are set.
            schoolShuttleBusStation = getIntent().getParcelableExtra("schoolShuttleBusStation");
            if (schoolShuttleBusStation != null) {
                stationName = schoolShuttleBusStation.getName();
                stationLatitude = schoolShuttleBusStation.getLatitude();
                stationLongitude = schoolShuttleBusStation.getLongitude();

                setStationInfo(schoolShuttleBusStation);
            }
        }
    }

    private void setStationInfo(SchoolShuttleBusStation schoolShuttleBusStation) {
        tvStationsName.setText(schoolShuttleBusStation.getName());
        tvStationLocation.setText(schoolShuttleBusStation.getLocation());
        // The distance is shown as the station object gives it, between a prefix and a "km" unit,
        // so 1.5 appears as the prefix followed by "1.5km".
        tvStationDistance.setText("距离" + schoolShuttleBusStation.getDistance() + "km");
        tvArrivalTime.setText(schoolShuttleBusStation.getArrivalTime());
        tvArrivalSchoolTime.setText(schoolShuttleBusStation.getArrivalSchoolTime());
        // The picture URL is stored only when non-empty, and onViewClicked uses it to decide
        // whether a preview can open.
        if (!StringUtils.isEmpty(schoolShuttleBusStation.getStationPicture())) {
            stationPictureUrl = schoolShuttleBusStation.getStationPicture();
            ImageLoaderUtils.loadImage(this, schoolShuttleBusStation.getStationPicture(), ivStation);
        }
    }


    @OnClick({R.id.iv_navigation, R.id.iv_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation:
                startNavigationMap(stationLatitude, stationLongitude, currentLatitude, currentLongitude);
                break;
            case R.id.iv_station:
                // Tapping the picture does nothing when setStationInfo stored no URL.
                if (!StringUtils.isEmpty(stationPictureUrl)) {
                    //显示大图
                    ArrayList<String> images = new ArrayList<>();
                    images.add(stationPictureUrl);
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("imageList", images);
                    intent.putExtra("start_item_position", 0);
                    intent.putExtra("start_item_image_position", 0);
                    startActivity(intent);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转地图导航
     *
     * @param stationlatitude
     * @param stationlongitude
     * @param currentlatitude
     * @param currentlongitude
     */
    private void startNavigationMap(String stationlatitude, String stationlongitude, String currentlatitude, String currentlongitude) {
        location_start = new Location();
        location_end = new Location();
        // All four values must be non-empty before parsing. With a station at "30.25","120.1" but
        // no saved current position, currentlatitude is "" and the toast is shown instead of the
        // dialog.
        if (!StringUtils.isEmpty(currentlatitude) && !StringUtils.isEmpty(currentlongitude) && !StringUtils.isEmpty(stationlatitude) && !StringUtils.isEmpty(stationlongitude)) {
            // The current position becomes the route start and the station the end, the reverse of
            // the parameter order.
            location_start.setLat(Double.parseDouble(currentlatitude));
            location_start.setLng(Double.parseDouble(currentlongitude));
            location_end.setLat(Double.parseDouble(stationlatitude));
            location_end.setLng(Double.parseDouble(stationlongitude));
            // NativeMapDialog receives both points and is shown over this activity.
            NativeMapDialog nativeMapDialog = new NativeMapDialog(this, location_start, location_end);
            nativeMapDialog.show();
        } else {
            SuperToast.showShortMessage("定位失败,无法导航");
        }
    }


}
