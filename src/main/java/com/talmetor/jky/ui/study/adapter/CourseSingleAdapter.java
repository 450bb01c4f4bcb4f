/*
 * Binds one TimeSlotsExcelBean per cell of a single-day timetable. Each cell shows the time-slot
 * text and a content line that depends on the mode. Background and text colour follow the bean's
 * check flag. getCheckItem collects the checked slots for the caller.
 */
package com.talmetor.jky.ui.study.adapter;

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
 * 只有一天时的课表：每格一个时段，点击切换 check（选中）
 */
public class CourseSingleAdapter extends BaseQuickAdapter<TimeSlotsExcelBean, BaseViewHolder> {

    /**
     * 教练模式显示无效原因，日历模式显示可约名额
     */
    private boolean isCoachMode;

    public CourseSingleAdapter(@Nullable ArrayList<TimeSlotsExcelBean> data, boolean isCoachMode) {
        super(R.layout.item_course_single, data);
        this.isCoachMode = isCoachMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSlotsExcelBean item) {
        helper.setText(R.id.tv_time_slot, item.getTrainInformation());
        TextView view = helper.getView(R.id.tv_content);
        if (isCoachMode) {
            // Invalid slots show their reason instead of "可约".
            view.setText(item.isVaild() ? "可约" : item.getNotValidReason());
        } else {
            // Calendar mode shows the count only when it is positive; for example, 3 shows "3",
            // and 0 or less shows "--".
            view.setText(item.getCoachNum() > 0 ? item.getCoachNum() + "" : "--");
        }
        // Checked cells get the check background and color_47b579 text, and others get a white
        // background and color_3c3c3c text. Both are reapplied on every bind, so recycled cells
        // never keep a stale look.
        Drawable drawable = item.isCheck() ? ResourceUtils.getDrawable(R.mipmap.about_class_coach_check_item_bg)
                : ResourceUtils.getDrawable(R.color.color_ffffff);
        helper.getView(R.id.ll_root).setBackground(drawable);
        view.setTextColor(ResourceUtils.getColor(item.isCheck() ? R.color.color_47b579 : R.color.color_3c3c3c));
    }

    /**
     * 选中的课程（新对象，按列表顺序）
     */
    public List<TimeSlotsExcelBean> getCheckItem() {
        List<TimeSlotsExcelBean> checkItem = new ArrayList<>();
        // Iterates the adapter's own data, so the result follows list order.
        for (TimeSlotsExcelBean bean : getData()) {
            if (bean.isCheck()) {
                checkItem.add(new TimeSlotsExcelBean(bean));
            }
        }
        return checkItem;
    }
}
