/*
 * Binds each BluetoothDevice in the list to one row of the item_bluetooth_open_car layout. Each
 * row shows the device's hardware address and its name, or a fixed placeholder label when there is
 * no name.
 */
package com.talmetor.jky.ui.main.adapter;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class BluetoothOpenCarAdapter extends BaseQuickAdapter<BluetoothDevice,BaseViewHolder> {


    public BluetoothOpenCarAdapter(@Nullable List<BluetoothDevice> data) {
        super(R.layout.item_bluetooth_open_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        helper.setText(R.id.tv_bluetooth_address,item.getAddress());
        // The placeholder replaces any name that StringUtils.isEmpty treats as empty, so the name
        // field is never left blank.
        String name = item.getName();
        if (StringUtils.isEmpty(name))
            name = "无名设备";
        helper.setText(R.id.tv_bluetooth_name,name);
    }
}
