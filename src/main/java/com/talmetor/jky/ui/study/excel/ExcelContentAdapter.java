/*
 * Binds each timetable cell to a text view whose background shows the cell's state and whose text
 * depends on the mode chosen at construction. convert picks the background, with isCheckItem
 * taking priority over isCheck. getCheckItem gathers the cells flagged by isCheckItem for callers.
 */
package com.talmetor.jky.ui.study.excel;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :
 * 日课表 内容适配器
 */
public class ExcelContentAdapter extends BaseQuickAdapter<TimeSlotsExcelBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it false.
     */
    private boolean isCoachMode;

    public ExcelContentAdapter(@Nullable List<TimeSlotsExcelBean> data, boolean isCoachMode) {
        super(R.layout.item_excel_content, data);
        this.isCoachMode = isCoachMode;
    }

    public ExcelContentAdapter(@Nullable List<TimeSlotsExcelBean> data) {
        super(R.layout.item_excel_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSlotsExcelBean item) {

        final TextView view = helper.getView(R.id.tv_content);
        final Drawable gray = ResourceUtils.getDrawable(R.color.color_f8f8f8);
        final Drawable white = ResourceUtils.getDrawable(R.color.color_ffffff);
        final Drawable green = ResourceUtils.getDrawable(R.mipmap.about_class_check_item_bg);
        final Drawable coach_green = ResourceUtils.getDrawable(R.mipmap.about_class_coach_check_item_bg);
        // In both modes the background follows one priority: isCheckItem gives a green image,
        // otherwise an unchecked cell is white and a checked one gray. The two modes use different
        // green images.
        if (isCoachMode) {
            Drawable drawable;
            if (item.isCheckItem()) {
                drawable = green;
            } else if (!item.isCheck()) {
                drawable = white;
            } else {
                drawable = gray;
            }
            view.setBackground(drawable);
            // Valid cells show no text; invalid ones show their reason.
            view.setText(item.isVaild() ? "" : item.getNotValidReason());
        } else {
            Drawable drawable;
            if (item.isCheckItem()) {
                drawable = coach_green;
            } else if (!item.isCheck()) {
                drawable = white;
            } else {
                drawable = gray;
            }
            view.setBackground(drawable);
            int studentNum = item.getCoachNum();
            // A count of 0 or less shows "--"; isCheckItem cells get green text, all others dark
            // text.
            view.setText(studentNum > 0 ? studentNum + "" : "--");
            view.setTextColor(ResourceUtils.getColor(item.isCheckItem() ? R.color.color_47b579 : R.color.color_3c3c3c));
        }
    }

    /*获取日课表选中对象*/
    public List<TimeSlotsExcelBean> getCheckItem() {
        // Builds a new bean from each isCheckItem cell, in grid order, and returns an empty list
        // when none is flagged.
        List<TimeSlotsExcelBean> data = getData();
        final List<TimeSlotsExcelBean> checkItem = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TimeSlotsExcelBean slotsExcelBean = data.get(i);
            if (slotsExcelBean.isCheckItem()) {
                checkItem.add(new TimeSlotsExcelBean(slotsExcelBean));
            }
        }
        return checkItem;
    }
}
