/*
 * Shows traffic-sign entries in a grid, loading each image from the app's assets under a folder
 * path given to the constructor and the entry's real name as its caption. getView reuses
 * convertView and keeps the child views in its tag, so findViewById runs only when a cell is first
 * inflated.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.ui.exam.bean.TrafficBean;

import java.io.File;
import java.util.List;

public class TrafficSingsGridAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context mContext;
    List<TrafficBean> trafficBeanList;
    /**
     * The assets folder, joined to each entry's name with File.separator to form the image path.
     */
    String path;

    public TrafficSingsGridAdapter(Context aContext, List<TrafficBean> atrafficBeanList, String apath) {
        mContext = aContext;
        trafficBeanList = atrafficBeanList;
        path = apath;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        return trafficBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return trafficBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position, so ids are not stable if the list changes order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlumniHolder holder;
        if (view == null) {
            holder = new AlumniHolder();
            // A null parent means no layout params come from the grid when the cell is inflated.
            view = inflater.inflate(R.layout.communicategrid_item, null);
            holder.alumniimgString = view.findViewById(R.id.alumni_img);
            holder.alumniname_tv = view.findViewById(R.id.alumniname_tv);
            view.setTag(holder);
        } else {
            holder = (AlumniHolder) view.getTag();
        }
        // With folder "signs" and name "a.png", the asset loaded is "signs/a.png".
        ImageLoaderUtils.loadAssetsImage(mContext, path + File.separator + trafficBeanList.get(i).getName(), holder.alumniimgString);
        holder.alumniname_tv.setText(trafficBeanList.get(i).getRealName());
        return view;
    }


    /**
     * Caches the image and caption views of one cell so a reused view can be rebound without
     * looking them up again.
     */
    class AlumniHolder {
        ImageView alumniimgString;
        TextView alumniname_tv;
    }
}
