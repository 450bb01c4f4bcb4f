/*
 * Shows a route's stations by name, with a left marker icon. The row at layout position 0 gets the
 * start icon and every other row gets the normal one.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;

import java.util.List;

public class RouteStationAdapter extends BaseQuickAdapter<SchoolShuttleBusStation, BaseViewHolder>
{
    public RouteStationAdapter(int layoutResId, @Nullable List<SchoolShuttleBusStation> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SchoolShuttleBusStation item)
    {
        helper.setText(R.id.tv_station_name,item.getName());
        ImageView ivLeft = (ImageView) helper.itemView.findViewById(R.id.iv_station_left);
        // The else branch is needed because a recycled view that once held the first row would
        // otherwise keep the start icon.
        if (helper.getLayoutPosition()==0){
            ivLeft.setImageResource(R.mipmap.station_start);
        }else {
            ivLeft.setImageResource(R.mipmap.station_normal);
        }
    }
}
