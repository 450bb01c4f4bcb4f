/*
 * Draws map markers for a list of CarLoactionBean points on an AMap; PoiOverlay places the
 * markers, and this class supplies each marker's icon, built from a layout that shows that point's
 * title.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CarLoactionBean;

import java.util.ArrayList;

public class ViewPoiOverlay extends PoiOverlay {

    private Activity mActivity;
    private View.OnClickListener mOnClick;

    public ViewPoiOverlay(Activity activity,AMap amap, ArrayList<CarLoactionBean> pois, View.OnClickListener onClick) {
        super(amap, pois);
        this.mActivity=activity;
        this.mOnClick=onClick;
    }

    @Override
    protected BitmapDescriptor getBitmapDescriptor(int index) {
        // A new view is inflated for each index, and BitmapDescriptorFactory.fromView then renders
        // it into the icon bitmap.
        View inflate = View.inflate(mActivity, R.layout.gaode_custom_view, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        title.setText(getTitle(index));
        title.setOnClickListener(mOnClick);//点击事件
        return BitmapDescriptorFactory.fromView(inflate);
    }
}
