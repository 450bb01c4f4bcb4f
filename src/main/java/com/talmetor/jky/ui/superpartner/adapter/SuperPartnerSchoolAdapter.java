/*
 * Renders school offer rows showing a shortened school name, coupon name, original price and
 * commission percentage. The last row hides its divider line and shows a bottom margin view
 * instead, while every other row does the reverse.
 */
package com.talmetor.jky.ui.superpartner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;

import java.util.List;

public class SuperPartnerSchoolAdapter extends BaseQuickAdapter<SuperPartnerSchoolBean, BaseViewHolder> {

    public SuperPartnerSchoolAdapter(@Nullable List<SuperPartnerSchoolBean> data) {
        super(R.layout.item_super_partner_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperPartnerSchoolBean item) {
        // Example: with 5 rows, position 4 is last and swaps the line for the margin. Both
        // branches set both views because recycled holders may carry the other state.
        if (helper.getAdapterPosition()==(getItemCount()-1)){
            TextView tv_line =  helper.getView(R.id.tv_line);
            TextView tv_margin =  helper.getView(R.id.tv_margin);
            tv_line.setVisibility(View.GONE);
            tv_margin.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_margin).setVisibility(View.GONE);
        }
        String schoolName = item.getSchoolName();
        // Drops a trailing two-character 驾校 suffix, so "ABC驾校" shows as "ABC"; names without the
        // suffix are left unchanged.
        if (schoolName.endsWith("驾校")){
            schoolName = schoolName.substring(0,schoolName.length()-2);
        }
        helper.setText(R.id.tv_school_name, schoolName);
        helper.setText(R.id.tv_class_name, item.getCouponName());
        helper.setText(R.id.tv_price, item.getProductOriginalPrice());
        // The ratio is shown as a plain percentage, so 15 becomes "15%".
        helper.setText(R.id.tv_money, item.getCommissionRatio()+"%");
    }
}
