/*
 * Shows a map with the user's location and lists the nearest shuttle-bus stations in a bottom
 * sheet. It also shows the bus serving the selected station and draws a driving route from that
 * bus to the station. Once location permission is granted, initView sets up the map and sheet, and
 * initData asks the presenter for stations near coordinates stored in SharedPreferences. The first
 * location fix overwrites those coordinates and repeats that request. Presenter callbacks drive
 * the rest: the station list picks a current station and line, the line detail supplies a terminal
 * id, queryDriverLatLong fetches the bus position, and queryDriverToStationDistance plans the
 * route. Later fixes, once a line is known, reuse the stored terminal id to poll the bus position
 * and move its marker.
 */
package com.talmetor.jky.ui.my.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.bus_track.BusLineDetallBean;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.beans.bus_track.StationAttentionBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.adapter.RouteStationTrackAdapter;
import com.talmetor.jky.ui.my.contract.ShuttleBusTrackActivityContract;
import com.talmetor.jky.ui.my.contract.SimpleOnTrackListener;
import com.talmetor.jky.ui.my.presenter.ShuttleBusTrackActivityPresenter;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;
import com.yanzhenjie.permission.Permission;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description : 班车路线Activity
 */
public class ShuttleBusTrackActivity extends BaseActivity<ShuttleBusTrackActivityPresenter> implements ShuttleBusTrackActivityContract, AMap.OnMyLocationChangeListener
{
    /**
     * These package-visible fields are assigned directly by the generated view binder, so they
     * cannot be made private.
     */
    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.tv_all_number)
    TextView tvAllNumber;
    @Bind(R.id.tv_license_number)
    TextView tvLicenseNumber;
    @Bind(R.id.tv_recent_sites)
    TextView tvRecentSites;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.my_recycle)
    RecyclerView myRecycle;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.my_coordinator_layout)
    CoordinatorLayout myCoordinatorLayout;

    //地图
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private AMapLocation mAmapLocation;
    /**
     * Configured once in initView for continuous 2-second location updates, which arrive in
     * onMyLocationChange.
     */
    private MyLocationStyle myLocationStyle;
    /**
     * The bus icon: a fresh query replaces it, a poll moves it, and it is destroyed when the line
     * has no running bus.
     */
    private Marker carMarker;
    private Marker carMarkerCenter;
    /**
     * Holds the last drawn route so the next fresh route can remove it before adding its own.
     */
    private DrivingRouteOverlay mDrivingRouteOverlay;
    private double latitude = 0.0;
    private double longitude = 0.0;
    //是否首次定位
    private boolean isFirst;
    //BottomSheetBehavior
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    //初始化字段
    private String mCurrentStationName;//当前站点名
    /**
     * Station coordinates are kept as strings and parsed with Double.parseDouble when the route
     * and station marker are built, so a null or non-numeric value there throws.
     */
    private String mCurrentStationLatitude;//当前站点纬度
    private String mCurrentStationLongitude;//当前站点经度
    private String mCurrentStationId;//当前站点id
    /**
     * Null until a station is chosen; onMyLocationChange polls the bus only when this is non-null
     * and non-zero.
     */
    private Integer currentLineId;//当前路线id
    /**
     * Taken from the first line-detail entry and parsed as a long in queryDriverLatLong; an empty
     * value maps to terminal 0.
     */
    private String currentTerminalId;//当前设备id
    private String token;//令牌

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate before initView calls getMap; the other lifecycle
        // overrides forward onResume, onPause, onSaveInstanceState and onDestroy in the same way.
        mMapView.onCreate(savedInstanceState);// 同步地图视图的生命周期
        // Makes the first location fix store the device position and re-run the station query.
        isFirst = true;
        // initView and initData run only from this callback, so the map, the sheet and the first
        // station request all wait until PermissionUtils invokes it.
        PermissionUtils.getPremissions(this, Permission.Group.LOCATION, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack()
            {
                //初始化View
                initView();
                //初始化数据
                initData();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null checks cover a view or map that was never set up; clearing the listener stops
        // onMyLocationChange from reaching this finished activity.
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (mAMap != null) {
            mAMap.setOnMyLocationChangeListener(null);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * description：初始化View
     */
    private void initView()
    {
        //初始化标题栏
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("班车路线").setTitleRight("");

        //地图初始化
        if (mAMap == null) {
            //初始化地图
            mAMap = mMapView.getMap();
            //设置地图缩放比例
            CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(14);
            // Zoom 14 is applied before any location is known; the camera target is moved later by
            // the first fix.
            mAMap.moveCamera(mCameraUpdate);
            //获取地图控件引用
            UiSettings mUiSettings = mAMap.getUiSettings();
            //设置地图上的缩放控件的位置
            mUiSettings.setZoomPosition(0);
            //显示定位按钮
            mUiSettings.setMyLocationButtonEnabled(true);
            //开启定位
            mAMap.setMyLocationEnabled(true);
            //定位图标显示样式
            myLocationStyle = new MyLocationStyle();
            //连续定位，定位点随设备方向旋转，视角不移动到定位点
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            //设置连续定位时间间隔
            myLocationStyle.interval(2000);
            //显示定位蓝点
            myLocationStyle.showMyLocation(true);
            //圆圈的填充颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            //圆圈的边框颜色
            myLocationStyle.strokeColor(Color.TRANSPARENT);
            mAMap.setMyLocationStyle(myLocationStyle);
            //显示定位蓝点
            mAMap.setMyLocationEnabled(true);
            //设置定位监听
            mAMap.setOnMyLocationChangeListener(this);
        }
        //初始化BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(llContent);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, int newState)
            {
                // Only the expanded and collapsed states change the UI. Expanded shows the station
                // count and list and hides the summary row; collapsed does the reverse. Both
                // recentre the map on the stored device position.
                switch (newState) {
                    case android.support.design.widget.BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING");
                        break;
                    case android.support.design.widget.BottomSheetBehavior.STATE_SETTLING:
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING");
                        break;
                    case android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED");
                        moveMapViewCamera();//移动地图中心点
                        ivClose.setVisibility(View.GONE);
                        llDetail.setVisibility(View.GONE);
                        tvAllNumber.setVisibility(View.VISIBLE);
                        myRecycle.setVisibility(View.VISIBLE);
                        break;
                    case android.support.design.widget.BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED");
                        moveMapViewCamera();//移动地图中心点
                        ivClose.setVisibility(View.VISIBLE);
                        llDetail.setVisibility(View.VISIBLE);
                        tvAllNumber.setVisibility(View.GONE);
                        myRecycle.setVisibility(View.GONE);
                        break;
                    case android.support.design.widget.BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {
                // During a slide, llContent's height is pinned to half the coordinator height; for
                // example, a 1600 px coordinator gives an 800 px sheet, the same height
                // expandedBottomSheetBehavior sets.
                Log.e("onSlide: ", bottomSheet.getTop() + "====" + myCoordinatorLayout.getHeight() + "==" + myCoordinatorLayout.getHeight() / 2);
                if (bottomSheet.getTop() > myCoordinatorLayout.getHeight() / 2) {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llContent.getLayoutParams();
                    layoutParams.height = myCoordinatorLayout.getHeight() / 2;
                    llContent.setLayoutParams(layoutParams);
                } else {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llContent.getLayoutParams();
                    layoutParams.height = myCoordinatorLayout.getHeight() / 2;
                    llContent.setLayoutParams(layoutParams);
                }

            }
        });
    }


    /**
     * description：初始化
     */
    @Override
    public void initPresenter()
    {
        // Hands this view to the presenter, so its network results come back through the return
        // callbacks below.
        mPresenter.setVM(this);
    }


    /**
     * description：初始化数据
     */
    private void initData()
    {
        // The token is read once here, and onViewClicked reuses it when saving a station
        // attention.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        // Longitude is passed before latitude. Both come from SharedPreferences, so the first call
        // uses whatever values were stored earlier, and the call from the first fix uses the fresh
        // ones.
        mPresenter.getNearestShuttleBusStations(token, SharePreferencesUtils.getString("longitude"), SharePreferencesUtils.getString("latitude"));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_shuttle_bus_track;
    }

    /**
     * The three ids listed here match the ones the binder wires to this method.
     */
    @OnClick({R.id.iv_close, R.id.ll_close, R.id.tv_like})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.iv_close:
                expandedBottomSheetBehavior();
                break;
            case R.id.ll_close:
                // ll_close toggles the sheet: ivClose is visible only in the collapsed state set
                // in onStateChanged, so a visible ivClose means expand, otherwise collapse.
                if (ivClose.getVisibility() == View.VISIBLE) {
                    expandedBottomSheetBehavior();
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.tv_like:
                //保存站点关注
                mPresenter.saveStationAttention(token, mCurrentStationId, mCurrentStationName);
                break;
            default:
                break;
        }
    }

    /**
     * description：展开底部面板，高度为布局的一半
     */
    private void expandedBottomSheetBehavior()
    {
        // The height is set before the state change, so the sheet expands to half the coordinator
        // height instead of its layout height.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams.height = myCoordinatorLayout.getHeight() / 2;
        llContent.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * description：移动地图中心点
     */
    private void moveMapViewCamera()
    {
        // Defaults of 0.0 apply when no position is stored; a stored value that is not a number is
        // caught below and leaves the camera where it is.
        String currentLatitude = SharePreferencesUtils.getString(this, "latitude", "0.0");
        String currentLongitude = SharePreferencesUtils.getString(this, "longitude", "0.0");
        try {
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * 定位回调函数
     *
     * @param location 回调结果
     */
    @Override
    public void onMyLocationChange(final Location location)
    {
        // The first fix stores the position as strings for moveMapViewCamera and initData, centres
        // the map and refetches stations for it; each later fix only polls the bus.
        if (isFirst) {
            //保存地图定位到的当前经纬度
            SharePreferencesUtils.putString(this,"latitude",location.getLatitude()+"");
            SharePreferencesUtils.putString(this,"longitude",location.getLongitude()+"");
            //移动地图中心点
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            isFirst = false;
            //用首次定位的经纬度重新查询最近站点
            initData();
        }else {
            // isFresh false keeps the existing route and station marker and only moves the bus
            // marker and updates the time text.
            if(currentLineId != null && currentLineId != 0){
                //获取当前班车设备的经纬度
                queryDriverLatLong(currentTerminalId,false);
            }
        }
    }


    /**
     * description：获取最近站点的接驳班车的回调函数
     *
     * @param returnNearestShuttleBusStations
     */
    @Override
    public void returnNearestShuttleBusStations(List<SchoolShuttleBusStation> returnNearestShuttleBusStations)
    {
        // A null or empty list leaves the previous list, station and labels unchanged.
        if (returnNearestShuttleBusStations != null && returnNearestShuttleBusStations.size() > 0) {
            //Item总数
            tvAllNumber.setText("共有" + returnNearestShuttleBusStations.size() + "个站点服务");
            //适配器
            RouteStationTrackAdapter stationTrackAdapter = new RouteStationTrackAdapter(R.layout.item_route_station_track, returnNearestShuttleBusStations);
            //装载适配器
            myRecycle.setAdapter(stationTrackAdapter);
            //设置RecyclerView布局管理器
            myRecycle.setLayoutManager(new LinearLayoutManager(this));
            //设置item点击事件
            stationTrackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Tapping a station collapses the sheet and repeats setDefaultStation's steps for
                // that station, which starts the line-detail and attention queries.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    //点击item后,恢复BottomSheetBehavior初始状态
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    //拿到RecycleView绑定的数据
                    SchoolShuttleBusStation schoolShuttleBusStation = (SchoolShuttleBusStation) adapter.getItem(position);
                    // A null item leaves the current station unchanged.
                    if (schoolShuttleBusStation != null) {
                        //保存当前站点信息
                        mCurrentStationId = schoolShuttleBusStation.getId();
                        mCurrentStationName = schoolShuttleBusStation.getName();
                        mCurrentStationLatitude = schoolShuttleBusStation.getLatitude();
                        mCurrentStationLongitude = schoolShuttleBusStation.getLongitude();
                        //显示当前站点名称
                        tvRecentSites.setText("最近站点：" + schoolShuttleBusStation.getName());
                        //保存当前站点所属的路线id
                        currentLineId = schoolShuttleBusStation.getLineId();
                        //查询这条路线上班车的车牌号和设备号请求
                        mPresenter.queryBusShuttleBusDetail("", "", currentLineId + "");
                        //查询当前站点是否已被当前用户关注
                        mPresenter.queryStationAttention(mCurrentStationId, SharePreferencesUtils.getString(CustomeString.USER_ID));
                    }
                }
            });
            //设置默认显示列表中的第一条站点信息
            setDefaultStation(returnNearestShuttleBusStations.get(0));
        }
    }

    /**
     * description：设置默认显示列表中的第一条站点信息
     *
     * @param schoolShuttleBusStation
     */
    private void setDefaultStation(SchoolShuttleBusStation schoolShuttleBusStation)
    {
        // Sets the current station fields that the like button, the route query and the station
        // marker read, then issues the line-detail and attention queries, whose results arrive in
        // returnBusLineDetallBeans and returnStationAttentionBean.
        if (schoolShuttleBusStation != null) {
            //保存当前站点信息
            mCurrentStationId = schoolShuttleBusStation.getId();
            mCurrentStationName = schoolShuttleBusStation.getName();
            mCurrentStationLatitude = schoolShuttleBusStation.getLatitude();
            mCurrentStationLongitude = schoolShuttleBusStation.getLongitude();
            //显示当前站点名称
            tvRecentSites.setText("最近站点：" + schoolShuttleBusStation.getName());
            //保存当前站点所属的路线id
            currentLineId = schoolShuttleBusStation.getLineId();
            //查询这条路线上班车的车牌号和设备号请求
            mPresenter.queryBusShuttleBusDetail("", "", currentLineId + "");
            //查询当前站点是否已被当前用户关注
            mPresenter.queryStationAttention(mCurrentStationId, SharePreferencesUtils.getString(CustomeString.USER_ID));
        }
    }


    /**
     * description：调用查询这条路线上班车的车牌号和设备号API的回调函数
     *
     * @param returnBusLineDetallBeans
     */
    @Override
    public void returnBusLineDetallBeans(List<BusLineDetallBean> returnBusLineDetallBeans)
    {
        // Only the first bus on the line is used. With none, the "no running bus" text is written,
        // and queryDriverLatLong checks for that exact text to skip polling.
        if (returnBusLineDetallBeans != null && returnBusLineDetallBeans.size() > 0) {
            //取集合中的第一个元素
            BusLineDetallBean busLineDetallBean = returnBusLineDetallBeans.get(0);
            //给车牌号赋值
            tvLicenseNumber.setText("车牌号：" + busLineDetallBean.getLicensePlateNum());
            //获取当前班车所属车辆的设备号
            currentTerminalId = returnBusLineDetallBeans.get(0).getTerminalId();
            //调用api获取当前班车所属车辆的经纬度
            queryDriverLatLong(currentTerminalId,true);
        } else {
            //显示当前站点路线没有正在运行的班车
            tvLicenseNumber.setText("当前站点路线没有正在运行的班车");
            if (carMarker != null) {
                carMarker.destroy();
            }
            // Clears the distance and time text left from an earlier station.
            tvTime.setText("");
        }
    }

    /**
     * description：关注当前站点的回调函数
     *
     * @param nullBean
     */
    @Override
    public void returnsaveStationAttention(NullBean nullBean)
    {
        // The label is set from the save response without re-querying the attention state.
        tvLike.setText("已关注此路线");
    }

    /**
     * description：查询当前用户是否关注当前站点的回调函数
     *
     * @param returnStationAttentionBean
     */
    @Override
    public void returnStationAttentionBean(List<StationAttentionBean> returnStationAttentionBean)
    {
        // Any returned record counts as already followed; a null or empty list means not followed.
        if (returnStationAttentionBean != null && returnStationAttentionBean.size() > 0) {
            tvLike.setText("已关注此路线");
        } else {
            tvLike.setText("关注此路线");
        }
    }

    /**
     * 显示异常信息
     */
    @Override
    public void showErrorTip(ErrorType error, int errno, String msg)
    {
    }

    /**
     * description：获取当前班车所属车辆的经纬度
     *
     * @param terminalId
     */
    private void queryDriverLatLong(String terminalId,boolean isFresh)
    {
        //当站站点路线没有班车运行时，不做处理
        if ("当前站点路线没有正在运行的班车".equals(tvLicenseNumber.getText().toString())) {
            // The license label doubles as state: returnBusLineDetallBeans writes this exact text
            // when the line has no bus, so this check stops both fresh queries and the 2-second
            // polls.
            tvTime.setText("");
            return;
        } else {
            // tid stays 0 when StringUtils reports the id empty; a non-numeric id makes
            // Long.parseLong throw.
            long tid = 0;
            if (!StringUtils.isEmpty(terminalId)) {
                tid = Long.parseLong(terminalId);
            }
            //销毁之前的图标和线路
            if(isFresh && carMarker != null) {
                // Only a fresh query drops the old bus marker; polls keep it so setPosition can
                // move it.
                carMarker.destroy();
                carMarker = null;
            }
            //API请求班车的经纬度
            AMapTrackClient aMapTrackClient = new AMapTrackClient(getApplicationContext());
            // The service id constant and the terminal id select the device whose last reported
            // point is requested.
            LatestPointRequest latestPointRequest = new LatestPointRequest(CustomeString.GAO_DE_SERVICE_ID, tid);
            aMapTrackClient.queryLatestPoint(latestPointRequest, new SimpleOnTrackListener() {
                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse)
                {
                    // On failure the error is only logged, and the marker, route and time text
                    // keep their last values.
                    if (latestPointResponse.isSuccess()) {
                        //获取当前班车所属车辆的经纬度
                        Point point = latestPointResponse.getLatestPoint().getPoint();
                        double carLat = point.getLat();
                        double carLng = point.getLng();
                        // A fresh query adds a marker. A poll moves the existing one, or adds
                        // one if none has been drawn yet.
                        if (isFresh || carMarker == null){
                            //在地图上标记班车的位置
                            carMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(carLat, carLng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodecar)).draggable(true));;
                        }else if (carMarker != null) {
                            carMarker.setPosition(new LatLng(carLat, carLng));
                        }
                        //调用API规划线路当前班车经纬度到当前站点的路线
                        queryDriverToStationDistance(carLat,carLng,isFresh);
                    } else {
                        LogUtils.e("查询实时位置失败，" + latestPointResponse.getErrorMsg());
                    }
                }
            });
        }
    }

    /**
     * description：输入起始终点的位置
     */
    private void queryDriverToStationDistance(double carLat,double carLng,boolean isFresh)
    {
        // Plans a driving route from the bus to the current station; the result callback updates
        // the time text and, on a fresh query, replaces the drawn route.
        RouteSearch routeSearch = new RouteSearch(this);
        LatLonPoint startPoint = new LatLonPoint(carLat, carLng);
        // The station coordinates are parsed from the stored strings here, so they must be
        // numeric.
        LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(mCurrentStationLatitude), Double.parseDouble(mCurrentStationLongitude));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, null, null, "");
        //设置路线规划监听
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i)
            {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode)
            {
                // Non-success result codes are ignored without any message.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            // Only the first planned path is used.
                            DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            if (drivePath == null) {
                                return;
                            }
                            //获取两个点的距离
                            final int dis = (int) drivePath.getDistance();
                            //获取两个点的时间
                            final int dur = (int) drivePath.getDuration();
                            // For 2500 m and 600 s this text ends with 2.5km|10分钟.
                            String des = "班车距离此站约" + getFriendlyLength(dis) + "|" + getFriendlyTime(dur);
                            //设置查询的距离
                            tvTime.setText(des);
                            //设置查询的结果线路
                            if (isFresh){
                                // Fresh queries replace the drawn route: the previous overlay is
                                // removed, the new one is stored, cleared, added and zoomed to
                                // fit. Polls leave the route as drawn.
                                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(ShuttleBusTrackActivity.this, mAMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                                if (mDrivingRouteOverlay != null) {
                                    mDrivingRouteOverlay.removeFromMap();
                                }
                                mDrivingRouteOverlay = drivingRouteOverlay;
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();
                                drivingRouteOverlay.zoomToSpan();
                                drivingRouteOverlay.setRouteWidth(10);
                            }
                        } else if (driveRouteResult.getPaths() == null) {
                            SuperToast.showShortMessage("对不起，没有搜索到相关数据！");
                        }
                    } else {
                        // Shown when the result or its paths list is null; an empty paths list
                        // shows nothing.
                        SuperToast.showShortMessage("对不起，没有搜索到相关数据！");
                    }
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i)
            {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i)
            {
            }
        });
        //调用api,路线规划
        routeSearch.calculateDriveRouteAsyn(query);
        // On a fresh query, the station marker is added right after the route request is sent,
        // without waiting for its result.
        if (isFresh) {
            addMarkersToMap(new LatLng(Double.parseDouble(mCurrentStationLatitude), Double.parseDouble(mCurrentStationLongitude)), mCurrentStationName);
        }
    }


    /**
     * 在地图上标记站点并显示站点名称
     *
     * @param latLng
     */
    private void addMarkersToMap(LatLng latLng, String name)
    {
        // An azure default pin titled with the station name; showInfoWindow opens the title at
        // once instead of waiting for a tap.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).position(latLng).title(name).visible(true).draggable(true);
        Marker marker = mAMap.addMarker(markerOption);
        marker.showInfoWindow();
    }

    /**
     * 把距离转为km
     */
    public static String getFriendlyLength(int lenMeter)
    {
        // The pattern ##0.0 keeps one decimal and at least one integer digit: 2345 m gives 2.3km,
        // 800 m gives 0.8km.
        DecimalFormat fnum = new DecimalFormat("##0.0");
        String dis = fnum.format((float) lenMeter / 1000);
        return dis + "km";
    }

    /**
     * 把秒转换为h m s格式
     */
    public static String getFriendlyTime(int second)
    {
        // Over one hour gives hours and leftover minutes with seconds dropped, e.g. 3725 gives
        // 1小时2分钟. Exactly 3600 falls to the minutes branch as 60分钟, and anything below 60 gives
        // seconds.
        if (second > 3600) {
            return second / 3600 + "小时" + (second % 3600) / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        } else {
            return second + "秒";
        }
    }

    /**
     * 设置图标动画
     *
     * @param latitude
     * @param longitude
     */
    private void startBreatheAnimation(double latitude, double longitude)
    {
        // Creates the bus marker only if none exists, anchored at its bottom-right corner. It then
        // runs a 2-second scale from 1 to 1.2 with a repeat count of -1; the alpha part stays at
        // full opacity.
        if (carMarker == null) {
            LatLng centerLatlng = new LatLng(latitude, longitude);
            carMarker = mAMap.addMarker(new MarkerOptions().position(centerLatlng).zIndex(1.0f).anchor(1f, 1f).icon(BitmapDescriptorFactory.fromResource(R.drawable.gaodecar)));
        }
        AnimationSet centerSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(-1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, 1.2f, 1.f, 1.2f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatCount(-1);
        centerSet.addAnimation(alphaAnimation);
        centerSet.addAnimation(scaleAnimation);
        centerSet.setInterpolator(new LinearInterpolator());
        carMarker.setAnimation(centerSet);
        carMarker.startAnimation();
    }
}
