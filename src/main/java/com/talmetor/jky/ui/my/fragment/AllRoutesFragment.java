/*
 * Shows the shuttle bus lines as a horizontal single-choice row, the stations of the chosen line
 * as a vertical list, and those stations as markers joined by a polyline on an AMap map. Loading
 * is lazy and happens once: initData runs from onActivityCreated when the page is already visible,
 * or from setUserVisibleHint once the view exists, and isLoadData blocks repeats until
 * showErrorTip clears it. The presenter's result arrives in returnAllShuttleBusLine, which selects
 * the first line and fills the texts, the station list and the map. The two lists and
 * choicePosition are fields, so they outlive a destroyed view and onViewCreated redraws from them,
 * while the MapView is recreated with each view and is passed the fragment's lifecycle calls.
 */
package com.talmetor.jky.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusLine;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.activity.StationDetailActivity;
import com.talmetor.jky.ui.my.adapter.CheckMarkAdapter;
import com.talmetor.jky.ui.my.adapter.RouteStationAdapter;
import com.talmetor.jky.ui.my.contract.AllRoutesContract;
import com.talmetor.jky.ui.my.presenter.AllRoutesPresenter;

import java.util.ArrayList;
import java.util.List;

public class AllRoutesFragment extends BaseFragment<AllRoutesPresenter> implements AllRoutesContract {
    @Bind(R.id.recyclerView_routes)
    RecyclerView recyclerViewRoutes;
    @Bind(R.id.recyclerView_route_station)
    RecyclerView recyclerViewRouteStation;
    @Bind(R.id.tv_lines_num)
    TextView tvLinesNum;
    @Bind(R.id.tv_stations_num)
    TextView tvStationsNum;
    @Bind(R.id.tv_firstBusTime)
    TextView tvFirstBusTime;
    @Bind(R.id.tv_lastBusTime)
    TextView tvLastBusTime;

    /**
     * Both adapters are built on the field lists below, so the rows stay in step with the fields
     * when those lists are cleared or filled in place and handed back through setNewData.
     */
    private CheckMarkAdapter checkMarkAdapter;
    private RouteStationAdapter routeStationAdapter;
    /**
     * isCreateView keeps setUserVisibleHint from loading before the views and map exist.
     * isLoadData makes the load happen only once per instance, unless it fails. A choicePosition
     * of -1 means no line is selected.
     */
    private boolean isCreateView = false;
    private boolean isLoadData = false;
    private int choicePosition = -1;

    /**
     * These are created in initMap for each new view and set to null in onDestroyView, which is
     * why the lifecycle forwards below check for null.
     */
    MapView mMapView = null;
    AMap aMap = null;

    List<SchoolShuttleBusLine> schoolShuttleBusLineList = new ArrayList<>();
    List<SchoolShuttleBusStation> schoolShuttleBusStationList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_routes;
    }

    @Override
    protected void initPresenter() {
        // Hands this fragment to the presenter, whose results come back through
        // returnAllShuttleBusLine and showErrorTip.
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the fields bound in onCreateView. initMap must run before the restore
        // block because setMarker draws on aMap.
        initView();
        initMap(savedInstanceState);
        // A selection exists here only when an earlier view already loaded lines into the fields,
        // so the texts and markers are redrawn from those lists for the new view.
        if (choicePosition != -1) {
            tvLinesNum.setText("共" + schoolShuttleBusLineList.size() + "条班车线路");
            tvStationsNum.setText("共有" + schoolShuttleBusLineList.get(choicePosition).getStationNum() + "个站点");
            tvFirstBusTime.setText("首班车时间：" + schoolShuttleBusLineList.get(choicePosition).getFirstBusTime());
            tvLastBusTime.setText("末班车时间：" + schoolShuttleBusLineList.get(choicePosition).getLastBusTime());
            setMarker(schoolShuttleBusStationList);
        }
        isCreateView = true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that was visible before its view existed, when setUserVisibleHint
        // skipped the load.
        if (getUserVisibleHint()) {
            initData();
        }

    }

    private void initMap(Bundle savedInstanceState) {
        mMapView = mRootView.findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is cleared in onDestroyView, so each new MapView supplies its own map here.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            initData();
        }
    }


    private void initView() {
        recyclerViewRoutes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        checkMarkAdapter = (new CheckMarkAdapter(R.layout.item_check_mark, schoolShuttleBusLineList));
        checkMarkAdapter.setChoicePosition(choicePosition);
        checkMarkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the line that is already chosen changes nothing.
                if (choicePosition == position) {
                    return;
                }
                if (choicePosition != -1) {
                    CheckMarkAdapter adap = ((CheckMarkAdapter) adapter);
                    adap.setChoicePosition(position);
                    adapter.notifyItemChanged(choicePosition);
                    adapter.notifyItemChanged(position);
                    choicePosition = position;
                } else {
                    CheckMarkAdapter adap = ((CheckMarkAdapter) adapter);
                    adap.setChoicePosition(position);
                    adapter.notifyItemChanged(position);
                    choicePosition = position;
                }
                //修改设置站点数据
                schoolShuttleBusStationList.clear();
                if (schoolShuttleBusLineList.get(position).getStationList().size() > 0) {
                    // Removes the previous line's markers and polyline before the new ones are
                    // drawn. A line without stations leaves the map and the station list empty,
                    // though its count and times are still shown.
                    aMap.clear();
                    schoolShuttleBusStationList.addAll(schoolShuttleBusLineList.get(position).getStationList());
                    routeStationAdapter.setNewData(schoolShuttleBusStationList);
                    tvStationsNum.setText("共有" + schoolShuttleBusLineList.get(position).getStationNum() + "个站点");
                    tvFirstBusTime.setText("首班车时间：" + schoolShuttleBusLineList.get(position).getFirstBusTime());
                    tvLastBusTime.setText("末班车时间：" + schoolShuttleBusLineList.get(position).getLastBusTime());
                    setMarker(schoolShuttleBusStationList);
                } else {
                    aMap.clear();
                    routeStationAdapter.setNewData(schoolShuttleBusStationList);
                    tvStationsNum.setText("共有" + schoolShuttleBusLineList.get(position).getStationNum() + "个站点");
                    tvFirstBusTime.setText("首班车时间：" + schoolShuttleBusLineList.get(position).getFirstBusTime());
                    tvLastBusTime.setText("末班车时间：" + schoolShuttleBusLineList.get(position).getLastBusTime());
                }

            }
        });
        recyclerViewRoutes.setAdapter(checkMarkAdapter);


        // Lines kept in the field from an earlier view seed the station list with the selected
        // line's stations.
        schoolShuttleBusStationList.clear();
        if (schoolShuttleBusLineList.size() > 0 && choicePosition != -1) {
            schoolShuttleBusStationList.addAll(schoolShuttleBusLineList.get(choicePosition).getStationList());
        }
        recyclerViewRouteStation.setLayoutManager(new LinearLayoutManager(getActivity()));
        routeStationAdapter = new RouteStationAdapter(R.layout.item_route_station, schoolShuttleBusStationList);
        routeStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the tapped station to StationDetailActivity as a Parcelable under the key
                // "schoolShuttleBusStation".
                bundle.putParcelable("schoolShuttleBusStation",schoolShuttleBusStationList.get(position));
                UiUtil.openActivity(getActivity(), StationDetailActivity.class,bundle);
            }
        });
        recyclerViewRouteStation.setAdapter(routeStationAdapter);
    }


    private void initData() {

        if (!isLoadData) {
            // The token and the stored coordinates come from shared preferences, and longitude
            // goes to the presenter ahead of latitude.
            String token= SharePreferencesUtils.getString(CustomeString.TOKEN);
            String latitude= SharePreferencesUtils.getString("latitude");
            String longitude= SharePreferencesUtils.getString("lontitude");
            mPresenter.queryAllShuttleBusLine(token,longitude,latitude);
            // The flag is set as soon as the request is issued, so further visibility changes do
            // not send it again while it is pending or after it succeeds.
            isLoadData = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the base class returns, and onViewCreated relies on
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view and both references are dropped, so initMap builds a
        // fresh pair for the next view.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        aMap = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // The map's state goes into the same bundle that later reaches mMapView.onCreate in
            // initMap.
            mMapView.onSaveInstanceState(outState);
        }
    }


    @Override
    public void showErrorTip(ErrorType type, int code, String errorMsg) {
        // Clearing the flag lets the request run again the next time the page becomes visible. No
        // error is shown to the user.
        isLoadData = false;
    }

    @Override
    public void returnAllShuttleBusLine(List<SchoolShuttleBusLine> shuttleBusLineList) {
        // Appends to the list the line adapter already holds, then passes that same list back to
        // it.
        schoolShuttleBusLineList.addAll(shuttleBusLineList);
        checkMarkAdapter.setNewData(schoolShuttleBusLineList);

        // 设置默认选中选择选中
        if (schoolShuttleBusLineList != null && schoolShuttleBusLineList.size() > 0) {
            choicePosition = 0; // 默认选中第一个
            checkMarkAdapter.setChoicePosition(0);
            checkMarkAdapter.notifyItemChanged(choicePosition);
            schoolShuttleBusStationList.clear();
            schoolShuttleBusStationList.addAll(schoolShuttleBusLineList.get(0).getStationList());
            routeStationAdapter.setNewData(schoolShuttleBusStationList);
            tvLinesNum.setText("共" + schoolShuttleBusLineList.size() + "条班车线路");
            tvStationsNum.setText("共有" + schoolShuttleBusLineList.get(0).getStationNum() + "个站点");
            tvFirstBusTime.setText("首班车时间：" + schoolShuttleBusLineList.get(0).getFirstBusTime());
            tvLastBusTime.setText("末班车时间：" + schoolShuttleBusLineList.get(0).getLastBusTime());
            setMarker(schoolShuttleBusStationList);
        }
    }

    /**
     * For each station, parses its string latitude and longitude into one flat, draggable marker
     * and one polyline point, and Double.parseDouble throws on a null or non-numeric coordinate.
     * The camera then jumps to the first station at zoom 18, and an opaque yellow line of width 5
     * joins the stations in list order. Example: three stations give three markers, a three-point
     * polyline and a camera on station 0.
     */
    private void setMarker(List<SchoolShuttleBusStation> schoolShuttleBusStationList) {
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < schoolShuttleBusStationList.size(); i++) {
            SchoolShuttleBusStation schoolShuttleBusStation = schoolShuttleBusStationList.get(i);
            MarkerOptions markOptiopns = new MarkerOptions();
            markOptiopns.position(new LatLng(Double.parseDouble(schoolShuttleBusStation.getLatitude()), Double.parseDouble(schoolShuttleBusStation.getLongitude())));
            markOptiopns.draggable(true);
            markOptiopns.setFlat(true);
            aMap.addMarker(markOptiopns);
            latLngList.add(new LatLng(Double.parseDouble(schoolShuttleBusStation.getLatitude()), Double.parseDouble(schoolShuttleBusStation.getLongitude())));
        }
        // With no stations, the camera does not move and no polyline is added.
        if (latLngList.size() > 0) {
            LatLng latlng = latLngList.get(0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 18);
            aMap.moveCamera(cameraUpdate);
            aMap.addPolyline((new PolylineOptions()).addAll(latLngList).width(5).color(0xFFFFFF00));
        }
    }
}
