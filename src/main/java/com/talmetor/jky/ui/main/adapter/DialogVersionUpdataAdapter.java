/*
 * Shows a list of plain strings, one per row, using the platform's built-in test_list_item layout.
 * Each string is written into the layout's text1 TextView without any formatting or click
 * handling.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogVersionUpdataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogVersionUpdataAdapter(@Nullable List<String> data) {
        super(android.R.layout.test_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv = helper.getView(android.R.id.text1);
        tv.setText(item);

    }
}
