/*
 * Builds each row of a chart legend: a dot in the item's colour next to a label made of its title
 * and percentage. The dot comes from PieChartUtils.getLegendShape and is sized to its own minimum
 * size, because setCompoundDrawables draws a drawable only within bounds set in advance.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.bean.ContentBean;
import com.talmetor.jky.ui.exam.utils.PieChartUtils;

import java.util.List;

public class ChartLegendAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    public ChartLegendAdapter(@Nullable List<ContentBean> data) {
        super(R.layout.item_chart_legend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentBean item) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_number = holder.getView(R.id.tv_number);

        GradientDrawable dot = PieChartUtils.getLegendShape(item.getIntColor());
        dot.setBounds(0, 0, dot.getMinimumWidth(), dot.getMinimumHeight());
        tv_title.setCompoundDrawables(dot, null, null, null);
        // The title, the percentage and a percent sign are joined with no spaces, so a title "A"
        // at 25 reads "A25%".
        tv_title.setText(item.getTitle() + item.getPercentage() + "%");

    }
}
