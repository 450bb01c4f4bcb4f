/*
 * Renders income and withdrawal records in one row layout, choosing the content from each item's
 * type. Rows of type "0" show the student, amount, course and date inside a visible class section.
 * Every other type hides that section and shows only the withdrawal date and amount.
 */
package com.talmetor.jky.ui.superpartner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;

import java.util.List;

public class DistributionCenterDetailedAdapter extends BaseQuickAdapter<MyIncomeInfoBean.ListBean, BaseViewHolder> {

    public DistributionCenterDetailedAdapter(@Nullable List<MyIncomeInfoBean.ListBean> data) {
        super(R.layout.item_super_partner_center_detailed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIncomeInfoBean.ListBean item) {
        LinearLayout llClass=helper.getView(R.id.ll_class);
        // Rows are recycled, so each branch sets the section's visibility explicitly; otherwise a
        // reused row could keep the other branch's state.
        if (item.getType().equals("0")){
            llClass.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name,item.getStudentName());
            helper.setText(R.id.tv_money_num,item.getReturnAmount()+"驾考币");
            helper.setText(R.id.tv_class_name,item.getCourseTitle());
            helper.setText(R.id.tv_day_num,item.getReturnDate());
        }else {
            llClass.setVisibility(View.GONE);
            // In withdrawal rows the name slot shows the withdrawal date instead of a person.
            helper.setText(R.id.tv_name,item.getExtractDate());
            helper.setText(R.id.tv_money_num,item.getExtractAmount()+"驾考币");
        }

    }
}
