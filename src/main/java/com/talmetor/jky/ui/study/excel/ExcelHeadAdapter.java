/*
 * Binds the timetable's day headers, each named by a date string in TimeUtil.dateFormatYMD.
 * convert shows a one-character weekday label above the day part of the name and highlights the
 * checked header. setCheckItem moves that highlight, getTodayIndex finds today's header, and
 * getcheckMonth turns a header's date into a month label.
 */
package com.talmetor.jky.ui.study.excel;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.ExcelHeadBean;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Description :
 * 日课表 头部适配器
 */
public class ExcelHeadAdapter extends BaseQuickAdapter<ExcelHeadBean, BaseViewHolder> {
    public ExcelHeadAdapter(@Nullable List<ExcelHeadBean> data) {
        super(R.layout.item_excel_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcelHeadBean item) {
        String s = item.getName();
        String week;
        // Today is labelled 今 and a day offset of -1 from the start of today gives 明; any other
        // date takes the third character of TimeUtil's week string.
        if (TimeUtil.isToday(s)) {
            week = "今";
        } else {
            long firstTimeOfDay = TimeUtil.getFirstTimeOfDay();
            long datelongMills = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, s);
            int offectDay = TimeUtil.getOffectDay(firstTimeOfDay, datelongMills);
            if (offectDay == -1) {
                week = "明";
            } else {
                String weekNumber = TimeUtil.getWeekNumber(s, TimeUtil.dateFormatYMD);
                week = weekNumber.substring(2, 3);
            }
        }

        helper.<TextView>getView(R.id.tv_title).setText(week);
        // A name with exactly three dash-separated parts shows only its last part; any other name
        // is shown whole.
        String[] split = s.split("-");
        if (split.length == 3) {
            s = split[2];
        }
        TextView view = helper.getView(R.id.tv_content);
        view.setText(s);
        // A checked header gets the shape_excel background with white text; an unchecked one gets
        // a white background with dark text.
        view.setBackground(item.isCheck() ? ResourceUtils.getDrawable(R.drawable.shape_excel) : ResourceUtils.getDrawable(R.color.color_ffffff));
        view.setTextColor(item.isCheck() ? ResourceUtils.getColor(R.color.color_ffffff) : ResourceUtils.getColor(R.color.color_3c3c3c));
    }

    public String getcheckMonth(int position) {
        List<ExcelHeadBean> data = getData();
        // Falls back to "1月" when position is past the end of the list, and to the current month
        // when the item is null; Calendar.MONTH counts from 0, hence the +1.
        String monthStr = "1月";
        if (data.size() > position) {
            ExcelHeadBean excelHeadBean = data.get(position);
            Calendar calendar = Calendar.getInstance();
            if (excelHeadBean != null) {
                calendar.setTime(TimeUtil.getDateByFormat(excelHeadBean.getName(), TimeUtil.dateFormatYMD));
                int year = calendar.get(Calendar.YEAR); // 获取日历中的年
                monthStr = (calendar.get(Calendar.MONTH) + 1) + "月"; // 获取日历中的月
            } else {
                monthStr = (calendar.get(Calendar.MONTH) + 1) + "月";
            }
        }
        //获取索引位置的时间对象，获取月份返回
        return monthStr;
    }

    /**
     * 根据时间换取今天的日期的位置
     *
     * @return 日期位置
     */
    public int getTodayIndex() {
        // Returns the first header whose name is today, or 0 when none is, so 0 also means no
        // header matched.
        List<ExcelHeadBean> data = getData();
        int size = data.size();
        int position = 0;
        for (int i = 0; i < size; i++) {
            ExcelHeadBean excelHeadBean = data.get(i);
            boolean today = TimeUtil.isToday(excelHeadBean.getName());
            if (today) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Afterwards exactly one header is checked, or none if position is out of range, and every row
     * is then rebound.
     */
    public void setCheckItem(int position) {
        List<ExcelHeadBean> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            data.get(i).setCheck(i == position);
        }
        notifyDataSetChanged();
    }
}
