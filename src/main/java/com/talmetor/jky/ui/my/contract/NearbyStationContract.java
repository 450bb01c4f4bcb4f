/*
 * A single callback that delivers the nearest shuttle bus stations, the item type
 * RouteStationTrackAdapter shows with distances.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;

import java.util.List;

public interface NearbyStationContract extends BaseContract {

    void returnNearestShuttleBusStations(List<SchoolShuttleBusStation> schoolShuttleBusStations);
}
