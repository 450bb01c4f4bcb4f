/*
 * List adapter for named options, where each row's checkbox is set from a map keyed by layout
 * position. Callers fill that map through getMap or replace it with setMap.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarExpectationAdapter extends BaseQuickAdapter<CustomData, BaseViewHolder>
{
    /**
     * Must hold an entry for every position that gets bound, and changing it alone does not redraw
     * rows.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    public CarExpectationAdapter(int layoutResId, @Nullable List<CustomData> data)
    {
        super(layoutResId, data);
    }
    
    public Map<Integer, Boolean> getMap()
    {
        return map;
    }
    
    public void setMap(Map<Integer, Boolean> map)
    {
        this.map = map;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CustomData item)
    {
        CheckBox checkBox = (CheckBox) helper.itemView.findViewById(R.id.checkbox_name);
        int position = helper.getLayoutPosition();
        // A position with no entry returns null, and unboxing it here throws a
        // NullPointerException. Both branches are set explicitly because recycled checkboxes keep
        // their earlier state.
        if (map.get(position))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
        helper.setText(R.id.tv_name, item.getName());
    }
}
