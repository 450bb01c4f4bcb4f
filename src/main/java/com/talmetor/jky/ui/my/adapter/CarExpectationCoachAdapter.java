/*
 * Plain list adapter that shows only each CustomData item's name in the row's tv_name view, with
 * no selection state.
 */
package com.talmetor.jky.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.List;

public class CarExpectationCoachAdapter extends BaseQuickAdapter<CustomData, BaseViewHolder>
{
    public CarExpectationCoachAdapter(int layoutResId, @Nullable List<CustomData> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CustomData item)
    {
        helper.setText(R.id.tv_name, item.getName());
    }
}
