/*
 * Lets the user pick a place near their saved position, or find one by keyword, and returns it to
 * the caller as a result. onCreate binds views, sets up the list adapter and its item click, and
 * attaches the text watcher. It then runs a nearby search around the coordinates and city saved in
 * preferences. Each search reply rebuilds the list with a "my location" row first, followed by the
 * places found. Choosing a row puts its coordinates and a name in the result intent and finishes.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.LocationInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.my.adapter.StationSelectAdapter;
import com.talmetor.jky.utils.PermissionUtils;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

public class StationSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @Bind(R.id.filter_station_et)
    EditText filterStationEt;
    /**
     * Saved coordinates as text, read in setLocationClient with "0.0" as the default, so a nearby
     * search still has a centre when nothing was saved.
     */
    String latitude;
    String lontitude;
    String cityName;
    /**
     * Name supplied by the caller under "locationName"; it is shown on the first row and returned
     * for it.
     */
    private String locationName;
    /**
     * The adapter is built over this same list, and onPoiSearched clears and refills it in place.
     */
    List<LocationInfo> locationInfoNearbyList = new ArrayList<>();
    StationSelectAdapter stationSelectAdapter;
    @Bind(R.id.recyclerView_station_select)
    RecyclerView recyclerViewStationSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
        setLocationClient();
    }

    private void initView() {
        filterStationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box falls back to the nearby search; any other text runs a keyword
                // search on each edit.
                if (s.toString().length() == 0) {
                    poiSearch();
                } else {
                    poiKeyWordSearch(s.toString());
                }
            }
        });

    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            locationName = getIntent().getExtras().getString("locationName");
        }
        stationSelectAdapter = new StationSelectAdapter(R.layout.item_station_select, locationInfoNearbyList);
        stationSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(StationSelectActivity.this, ShuttleBusActivity.class);
                // Coordinates are returned as strings built from the doubles, for example 30.25
                // becomes "30.25", under the same "lontitude" and "latitude" keys used elsewhere.
                intent.putExtra("lontitude", "" + locationInfoNearbyList.get(position).getLongitude());
                intent.putExtra("latitude", "" + locationInfoNearbyList.get(position).getLatitude());
                // Row 0 is always the user's own position, so it returns the caller's name instead
                // of its fixed label.
                if (position == 0) {
                    intent.putExtra("locationName", locationName);
                } else {
                    intent.putExtra("locationName", locationInfoNearbyList.get(position).getAddress());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerViewStationSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStationSelect.setAdapter(stationSelectAdapter);
    }

    private void initLocation() {
        PermissionUtils.getPremissions(this, Permission.Group.LOCATION, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {

            }
        });
    }

    private void setLocationClient() {
        latitude = SharePreferencesUtils.getString(this, "latitude", "0.0");
        lontitude = SharePreferencesUtils.getString(this, "lontitude", "0.0");
        cityName = SharePreferencesUtils.getString(this, "location_city", "");
        poiSearch();

    }

    private void poiSearch() {
        // An empty keyword and type with the city name, combined with the bound below, ask for any
        // places within 1000 metres of the saved point, at most 20 per page.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Parsing needs latitude and lontitude to be set, so this can only run after
        // setLocationClient has read them.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(lontitude)), 1000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }

    private void poiKeyWordSearch(String keyWord) {
        // Keyword search is limited to the saved city and has no bound around the user.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityName);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // A null result leaves the previous list as it is.
        if (result == null) {
            return;
        }
        // With a page size of 20, the list holds at most 21 rows: the own-position row plus up to
        // 20 places.
        locationInfoNearbyList.clear();
        LocationInfo data0 = new LocationInfo();
        data0.setAddress("我的位置");
        data0.setAddressInfo(locationName);
        // The own-position row reuses the saved coordinates, so with no saved fix it points at
        // 0.0, 0.0.
        data0.setLatitude(Double.parseDouble(latitude));
        data0.setLongitude(Double.parseDouble(lontitude));
        locationInfoNearbyList.add(data0);
        for (PoiItem poiItem : result.getPois()) {
            // The place title becomes the row's address and its snippet becomes the detail line.
            String address = poiItem.getSnippet();
            LocationInfo data = new LocationInfo();
            data.setAddress(poiItem.getTitle());
            data.setAddressInfo(address);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            data.setLatitude(latLonPoint.getLatitude());
            data.setLongitude(latLonPoint.getLongitude());
            locationInfoNearbyList.add(data);
        }
        stationSelectAdapter.setNewData(locationInfoNearbyList);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @OnClick({R.id.iv_address_search, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_address_search:
                // The search icon runs the same keyword search as typing, using the box's current
                // text even when it is empty.
                poiKeyWordSearch(filterStationEt.getText().toString());
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
