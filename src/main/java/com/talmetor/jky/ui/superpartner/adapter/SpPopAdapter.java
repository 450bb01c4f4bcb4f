/*
 * Lists SuperPartnerSchoolBean items with each row showing only the province name.
 * SuperPartnerSchoolAdapter uses the same bean type but shows school and pricing fields instead.
 */
package com.talmetor.jky.ui.superpartner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;

import java.util.List;

public class SpPopAdapter extends BaseQuickAdapter<SuperPartnerSchoolBean, BaseViewHolder> {

    public SpPopAdapter(@Nullable List<SuperPartnerSchoolBean> data) {
        super(R.layout.item_pop_super_partner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperPartnerSchoolBean item) {
        helper.setText(R.id.tv_name,item.getProvinceName());
    }
}
