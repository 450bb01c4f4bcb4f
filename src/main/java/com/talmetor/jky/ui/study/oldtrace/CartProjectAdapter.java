/*
 * Binds each CartProjectBean to an item_cart_project row, setting its name text and using
 * getIvUrl() as a drawable resource id for the icon. The list given to the constructor goes both
 * to BaseQuickAdapter and to a field, so convert can compare each row's position with the list
 * size.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CartProject;

import java.util.ArrayList;
import java.util.List;

public class CartProjectAdapter extends BaseQuickAdapter<CartProject.CartProjectBean, BaseViewHolder> {

    private List<CartProject.CartProjectBean> data = new ArrayList<>();

    public CartProjectAdapter(@Nullable List<CartProject.CartProjectBean> data) {
        super(R.layout.item_cart_project, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProject.CartProjectBean item) {
        TextView tv_line = (TextView) helper.getView(R.id.tv_line);
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);

        // Only the final row shows tv_line and every other row hides it. With 4 items, position 3
        // shows the line and positions 0 to 2 get GONE. Both branches are set because rows are
        // reused.
        if (helper.getAdapterPosition() == data.size() - 1) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getEntryName());
        iv_icon.setImageResource(item.getIvUrl());
    }

}
