/*
 * Binds time-slot rows from strings of the form start-end, splitting on the dash into start and
 * end text views.
 */
package com.talmetor.jky.ui.study.excel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;

import java.util.List;

/**
 * Description :
 * 日课表 左侧时间段适配器
 */
public class ExcelLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExcelLeftAdapter(@Nullable List<String> data) {
        super(R.layout.item_excel_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only a string with exactly one dash fills the views; any other string leaves them as
        // they are.
        String[] split = item.split("-");
        if (split.length == 2) {
            helper.setText(R.id.tv_start_time, split[0]);
            helper.setText(R.id.tv_end_time, split[1]);
        }
    }
}
