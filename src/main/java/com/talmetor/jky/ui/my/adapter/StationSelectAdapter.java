/*
 * Lists location entries as selectable station rows, showing the address as the station name and
 * the address info below it. A separate reference to the constructor's list is also kept and
 * exposed through getList and setList.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.LocationInfo;

import java.util.List;

public class StationSelectAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {

    /**
     * Holds the list passed to the constructor. setList replaces only this field, not the data the
     * rows are drawn from.
     */
    private List<LocationInfo> list;

    public List<LocationInfo> getList() {
        return list;
    }

    public void setList(List<LocationInfo> list) {
        this.list = list;
    }

    public StationSelectAdapter(int layoutResId, @Nullable List<LocationInfo> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.tv_station_name, item.getAddress());
        helper.setText(R.id.tv_address_info, item.getAddressInfo());

    }
}
