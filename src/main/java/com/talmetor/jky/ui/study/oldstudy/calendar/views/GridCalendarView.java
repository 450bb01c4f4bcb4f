/*
 * Builds a calendar screen in code: a header with previous and next arrows around a year-month
 * title, a fixed Sunday-first weekday row, then a GridMonthView. The arrows shift the month view's
 * displayed month by one and rebuild the title from the month view's own year and month, so the
 * month view holds the only copy of the current month. Marked days and the date-click listener are
 * passed straight through to the month view.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.ui.study.oldstudy.calendar.component.GridMonthView;
import com.talmetor.jky.ui.study.oldstudy.calendar.component.MonthView;
import com.talmetor.jky.ui.study.oldstudy.calendar.entity.CalendarInfo;

import java.util.List;

/**
 * 网格月历：顶部“上月 / 年月 / 下月”，下面是 GridMonthView
 */
public class GridCalendarView extends LinearLayout {

    private GridMonthView monthView;
    private TextView titleView;

    public GridCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView last = newHeaderText(context, "<");
        titleView = newHeaderText(context, "");
        TextView next = newHeaderText(context, ">");
        // Weights 1:3:1 split the header width, giving the title three fifths of it.
        header.addView(last, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout weeks = new LinearLayout(context);
        // Sunday comes first to match the grid's column 0; equal weights give seven equal columns
        // across the same width as the grid below.
        for (String week : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            weeks.addView(newHeaderText(context, week), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weeks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new GridMonthView(context, null);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        showTitle();
    }

    private TextView newHeaderText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(0, 10, 0, 10);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        return textView;
    }

    private void moveMonth(int offset) {
        int month = monthView.getSelMonth() + offset;
        int year = monthView.getSelYear();
        // Wraps the 0-based month across years: one step back from January gives December of the
        // previous year, one step forward from December gives January of the next; offset is only
        // ever -1 or 1.
        if (month < 0) {
            month = 11;
            year--;
        } else if (month > 11) {
            month = 0;
            year++;
        }
        monthView.setMonth(year, month);
        showTitle();
    }

    private void showTitle() {
        // The month is shown 1-based: selMonth 0 is shown as 1月.
        titleView.setText(monthView.getSelYear() + "年" + (monthView.getSelMonth() + 1) + "月");
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        monthView.setCalendarInfos(calendarInfos);
    }

    public void setDateClick(MonthView.IDateClick dateClick) {
        monthView.setDateClick(dateClick);
    }
}
