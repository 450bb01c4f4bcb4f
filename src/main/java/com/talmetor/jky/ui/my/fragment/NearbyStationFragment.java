/*
 * Lists shuttle bus stations near the user's saved position. Once the view exists, initView wires
 * the RecyclerView and adapter, then initData asks the presenter for stations using the saved
 * token and coordinates. The result comes back through returnNearestShuttleBusStations, which
 * refills the shared stationList and toggles the empty view. Tapping a row passes that station as
 * a Parcelable to StationDetailActivity.
 */
package com.talmetor.jky.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.activity.StationDetailActivity;
import com.talmetor.jky.ui.my.adapter.BusStationAdapter;
import com.talmetor.jky.ui.my.contract.NearbyStationContract;
import com.talmetor.jky.ui.my.presenter.NearbyStationPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近站点：按当前位置列出最近的班车站点，点击进入站点详情
 */
public class NearbyStationFragment extends BaseFragment<NearbyStationPresenter> implements NearbyStationContract {
    RecyclerView recyclerViewNearbyStation;
    EmptyLayout emptyView;

    private BusStationAdapter busStationAdapter;
    /**
     * The same list instance backs both the adapter and the click handler, so adapter positions
     * index straight into it. It is refilled in place, never replaced.
     */
    private List<SchoolShuttleBusStation> stationList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_station;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because the result callback uses busStationAdapter
        // and emptyView, which would otherwise still be null.
        initView();
        initData();
    }

    private void initView() {
        recyclerViewNearbyStation = (RecyclerView) mRootView.findViewById(R.id.recyclerView_nearby_station);
        emptyView = (EmptyLayout) mRootView.findViewById(R.id.emptyView);
        recyclerViewNearbyStation.setLayoutManager(new LinearLayoutManager(getActivity()));
        busStationAdapter = new BusStationAdapter(R.layout.item_bus_station, stationList);
        busStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped station under the key
                // "schoolShuttleBusStation".
                bundle.putParcelable("schoolShuttleBusStation", stationList.get(position));
                UiUtil.openActivity(getActivity(), StationDetailActivity.class, bundle);
            }
        });
        recyclerViewNearbyStation.setAdapter(busStationAdapter);
    }

    /**
     * 位置取班车路线页定位后存下的 "longitude"/"latitude"；参数按接口的顺序（token、经度、纬度）传
     */
    private void initData() {
        mPresenter.getNearestShuttleBusStations(SharePreferencesUtils.getString(CustomeString.TOKEN),
                SharePreferencesUtils.getString("longitude"), SharePreferencesUtils.getString("latitude"));
    }

    @Override
    public void returnNearestShuttleBusStations(List<SchoolShuttleBusStation> schoolShuttleBusStations) {
        // A null response is treated like an empty one: the list is emptied and the no-data view
        // is shown.
        stationList.clear();
        if (schoolShuttleBusStations != null) {
            stationList.addAll(schoolShuttleBusStations);
        }
        // Passing the same list again makes BaseQuickAdapter redraw with the new contents.
        busStationAdapter.setNewData(stationList);
        if (stationList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }
}
