/*
 * Shows each CustomData name beside a checkbox whose state comes from a map of position to flag.
 * The map is supplied through setCheckedMap and kept by reference. It must hold an entry for every
 * bound position before rows are shown, because convert reads it directly.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.List;
import java.util.Map;

public class WeekAdapter extends BaseQuickAdapter<CustomData, BaseViewHolder> {
    private Map<Integer, Boolean> checkedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public WeekAdapter(int layoutResId, @Nullable List<CustomData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomData item) {
        CheckBox checkBox = helper.itemView.findViewById(R.id.checkbox_week);
        int position = helper.getLayoutPosition();
        // The checked state is set in both branches so that a reused checkbox never keeps another
        // row's tick; the lookup key is the row's layout position.
        if (checkedMap.get(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.tv_week, item.getName());
    }
}
