/*
 * Shows time slots as checkable rows whose checked state comes from a map keyed by row position.
 * The caller must set that map before the list binds, and the checkbox only mirrors it.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.TimeSlot;

import java.util.List;
import java.util.Map;

public class SchoolTimeAdapter extends BaseQuickAdapter<TimeSlot, BaseViewHolder> {
    private Map<Integer, Boolean> checkedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public SchoolTimeAdapter(int layoutResId, @Nullable List<TimeSlot> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSlot item) {
        CheckBox checkbox = helper.itemView.findViewById(R.id.checkbox_time_slot);

        int layoutPosition = helper.getLayoutPosition();

        // Every bound position needs an entry, because a missing key returns null and unboxing it
        // throws. For example, a map of 0→true, 1→false ticks only the first row.
        if (checkedMap.get(layoutPosition)) {
            checkbox.setChecked(true);
        }else {
            checkbox.setChecked(false);
        }

        helper.setText(R.id.tv_time,item.getInformation());
    }
}
