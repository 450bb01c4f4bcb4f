/*
 * Shows one editable time range per row, with its start and end text. The start, end and delete
 * views are registered as child click targets, so the item-child click listener can tell by view
 * id which of the three was tapped.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.TimeChoice;

import java.util.List;

public class SchoolTimeChoiceAdapter extends BaseQuickAdapter<TimeChoice, BaseViewHolder> {

    public SchoolTimeChoiceAdapter(int layoutResId, @Nullable List<TimeChoice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeChoice item) {
        helper.setText(R.id.tv_time_start,item.getStartTime());
        helper.setText(R.id.tv_time_end,item.getEndTime());
        helper.addOnClickListener(R.id.tv_time_start)
                .addOnClickListener(R.id.tv_time_end)
                .addOnClickListener(R.id.tv_time_delete);
    }
}
