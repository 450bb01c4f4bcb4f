/*
 * Binds error-analysis entries to practice-name rows with a background chosen by position, so the
 * list reads as one card with a distinct top, middle and bottom. Each name gets a dot built by
 * PieChartUtils.getDotShape from a fixed colour string, with bounds set before it is attached.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.db.ErrorAnalysis;
import com.talmetor.jky.ui.exam.utils.PieChartUtils;

import java.util.List;

public class SpecialSubjectFragmentAdapter extends BaseQuickAdapter<ErrorAnalysis, BaseViewHolder> {
    public SpecialSubjectFragmentAdapter(@Nullable List<ErrorAnalysis> data) {
        super(R.layout.item_special_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ErrorAnalysis item) {
        LinearLayout linearLayout = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);

        // The first position is checked first, so a list with a single item shows the top
        // background rather than the bottom one.
        if(holder.getAdapterPosition() == 0){
            linearLayout.setBackgroundResource(R.mipmap.bg_special_subject_top);
        }else if(holder.getAdapterPosition() == getData().size() - 1){
            linearLayout.setBackgroundResource(R.mipmap.bg_special_subject);
        }else {
            linearLayout.setBackgroundResource(R.mipmap.bg_special_subject_center);
        }

        // The same colour string is used on every row, so all dots look alike.
        GradientDrawable dot = PieChartUtils.getDotShape("60,204,172");
        dot.setBounds(0, 0, dot.getMinimumWidth(), dot.getMinimumHeight());
        tv_name.setCompoundDrawables(dot,null,null,null);

        holder.setText(R.id.tv_name,item.getPracticeName());
    }
}
