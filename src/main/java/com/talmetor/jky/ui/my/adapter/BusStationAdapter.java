/*
 * Binds shuttle-bus stations to list rows. Each row shows the station name followed by its line
 * name in parentheses, then the location, arrival time and distance.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;

import java.util.List;

public class BusStationAdapter extends BaseQuickAdapter<SchoolShuttleBusStation, BaseViewHolder>
{
    public BusStationAdapter(int layoutResId, @Nullable List<SchoolShuttleBusStation> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SchoolShuttleBusStation item)
    {
        helper.setText(R.id.tv_station_name, item.getName() + "(" + item.getLineName() + ")");
        helper.setText(R.id.tv_station_location, item.getLocation());
        helper.setText(R.id.tv_arrivalTime, item.getArrivalTime());
        // A negative distance is treated as unknown and shows 未知距离. Zero or more prints the raw
        // value between 距离 and km.
        if (item.getDistance() < 0)
        {
            helper.setText(R.id.tv_station_distance, "未知距离");
        }
        else
        {
            helper.setText(R.id.tv_station_distance, "距离" + item.getDistance() + "km");
        }
    }
}
