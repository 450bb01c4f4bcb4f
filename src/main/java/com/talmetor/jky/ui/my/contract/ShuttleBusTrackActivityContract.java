/*
 * Callbacks for the shuttle bus track screen: the result of saving a station attention, the saved
 * attention list, the nearest stations (the same callback NearbyStationContract declares) and the
 * detail beans for bus lines.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.bus_track.BusLineDetallBean;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.beans.bus_track.StationAttentionBean;

import java.util.List;

public interface ShuttleBusTrackActivityContract extends BaseContract{

    void returnsaveStationAttention(NullBean nullBean);

    void returnStationAttentionBean(List<StationAttentionBean> list);

    void returnNearestShuttleBusStations(List<SchoolShuttleBusStation> schoolShuttleBusStations);

    void returnBusLineDetallBeans(List<BusLineDetallBean> busLineDetallBeans);

}
