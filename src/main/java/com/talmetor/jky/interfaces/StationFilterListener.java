/*
 * Receives a chosen list of LocationInfo through getFilterData.
 */
package com.talmetor.jky.interfaces;

import com.talmetor.jky.bean.LocationInfo;

import java.util.List;

public interface StationFilterListener {
    void getFilterData(List<LocationInfo> chooseAreas);
}
