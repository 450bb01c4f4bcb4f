/*
 * Describes one shuttle line: its name, first and last bus times as strings, a station count and
 * the station list. stationNum is stored separately from stationList, and nothing here keeps the
 * two in agreement.
 */
package com.talmetor.jky.beans.bus_track;

import java.util.List;

/**
 * 驾校班车路线
 */
public class SchoolShuttleBusLine {
    private String name;
    private int stationNum;
    private String firstBusTime;
    private String lastBusTime;
    private List<SchoolShuttleBusStation> stationList;

    public String getName() {
        return name;
    }

    public int getStationNum() {
        return stationNum;
    }

    public String getFirstBusTime() {
        return firstBusTime;
    }

    public String getLastBusTime() {
        return lastBusTime;
    }

    public List<SchoolShuttleBusStation> getStationList() {
        return stationList;
    }
}
