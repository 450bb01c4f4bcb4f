/*
 * Fills each list row with a student's name and a day count followed by the unit 天.
 */
package com.talmetor.jky.ui.superpartner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;

import java.util.List;

public class DistributionCenterStudentAdapter extends BaseQuickAdapter<DistributionCenterStudentBean, BaseViewHolder> {

    public DistributionCenterStudentAdapter(@Nullable List<DistributionCenterStudentBean> data) {
        super(R.layout.item_super_partner_center_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionCenterStudentBean item) {
        helper.setText(R.id.tv_name,item.getStudentName());
        // The count is concatenated with the unit, so a value of 12 shows as "12天".
        helper.setText(R.id.tv_day_num,item.getDays()+"天");
    }
}
