package com.talmetor.jky.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.talmetor.jky.beans.CarLoactionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一组车辆位置画成地图上的标记。子类通过 getBitmapDescriptor 定制每个标记的图标
 * （返回 null 用地图的默认图标），getTitle 是标记的标题（车辆名称）。
 */
public class PoiOverlay {

    private final AMap mAMap;
    private final List<CarLoactionBean> mPois;

    public PoiOverlay(AMap amap, List<CarLoactionBean> pois) {
        this.mAMap = amap;
        this.mPois = pois == null ? new ArrayList<CarLoactionBean>() : pois;
    }

    /**
     * 添加全部标记，坐标解析不了的车辆跳过
     */
    public void addToMap() {
        for (int i = 0; i < mPois.size(); i++) {
            CarLoactionBean bean = mPois.get(i);
            LatLng latLng;
            try {
                latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            } catch (NumberFormatException e) {
                continue;
            }
            MarkerOptions options = new MarkerOptions().position(latLng).title(getTitle(i));
            BitmapDescriptor descriptor = getBitmapDescriptor(i);
            if (descriptor != null) {
                options.icon(descriptor);
            }
            mAMap.addMarker(options);
        }
    }

    protected BitmapDescriptor getBitmapDescriptor(int index) {
        return null;
    }

    protected String getTitle(int index) {
        return mPois.get(index).getName();
    }
}
