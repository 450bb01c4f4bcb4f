/*
 * Binds each shuttle bus station to a list row. BaseQuickAdapter calls convert once for each bound
 * row. The name line gets two text sizes, split at the first "(", and the second line shows the
 * station's distance in km.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;

import java.util.List;

public class RouteStationTrackAdapter extends BaseQuickAdapter<SchoolShuttleBusStation, BaseViewHolder> {

    public RouteStationTrackAdapter(int layoutResId, @Nullable List<SchoolShuttleBusStation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolShuttleBusStation item) {

        TextView tv_station_name = helper.getView(R.id.tv_station_name);
        //（2）SpannableString对象
        String content = "下一站：" + item.getName() + "(" + item.getLineName() + ")";
        // The split point is the first "(" in the string. That is normally the one added before
        // the line name, but if the station name itself holds a "(", the smaller size starts
        // inside the name. Example: name "A" and line "L1" give "下一站：A(L1)", where lastIndex is 5,
        // so chars 0–4 get 18sp and "(L1)" gets 16sp plus the color.
        int lastIndex = content.indexOf("(");
        SpannableString ss = new SpannableString(content);
        //（3）标记字号和颜色
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(absoluteSizeSpan, 0, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A new span object is needed because calling setSpan again with the same instance moves
        // its range instead of adding a second span.
        absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        ss.setSpan(absoluteSizeSpan, lastIndex, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The color is read from resources through the TextView's Resources with a null theme, and
        // only the parenthesised line name is tinted.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(tv_station_name.getResources(), R.color.color_666666, null));
        ss.setSpan(colorSpan, lastIndex, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_station_name.setText(ss);
        helper.setText(R.id.tv_distance, "此站离我约" + item.getDistance() + "km");
    }
}
