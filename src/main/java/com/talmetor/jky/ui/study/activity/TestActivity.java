/*
 * Shows a month calendar with a few marked days and toasts a lesson count when a marked day is
 * selected. onCreate binds the views, reads today's year, month and day from the calendar,
 * registers the select listener, and hands the calendar a map of marked days built by
 * getSchemeCalendar. Three marks fall in the current month and one each in the previous and next
 * month.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

public class TestActivity extends AppCompatActivity {
    @Bind(R.id.my_calendarLayout)
    CalendarLayout myCalendarLayout;
    @Bind(R.id.my_calendar_view)
    CalendarView myCalendarView;

    /**
     * Today's date as read from the calendar view; only year and month are used to place the
     * marks.
     */
    private int curYear;
    private int curMonth;
    private int curDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        //今天的年月日
        curYear = myCalendarView.getCurYear();
        curMonth = myCalendarView.getCurMonth();
        curDay = myCalendarView.getCurDay();
        myCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The scheme text set by getSchemeCalendar is shown as the lesson count. Days with
                // an empty scheme show no toast, and because isClick is not checked, selections
                // that are not taps toast too.
                String scheme = calendar.getScheme();
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                if (!StringUtils.isEmpty(scheme)){
                    SuperToast.showShortMessage("日期:"+year+"年"+month+"月"+day+"号"+"有"+scheme+"节课,");
                }
            }
        });

        // Each key is the Calendar's toString(), and getSchemeCalendar is called twice per entry,
        // once for the key and once for the value.
        Map<String, Calendar> map = new HashMap<>();
        //这些标记显示在本月之内
        map.put(getSchemeCalendar(curYear,curMonth,3,0xFF40db25,"2").toString(),getSchemeCalendar(curYear,curMonth,3,0xFF40db25,"2"));
        map.put(getSchemeCalendar(curYear,curMonth,6,0xFFe69138,"3").toString(),getSchemeCalendar(curYear,curMonth,6,0xFFe69138,"3"));
        map.put(getSchemeCalendar(curYear,curMonth,9,0xFFdf1356,"4").toString(),getSchemeCalendar(curYear,curMonth,9,0xFFdf1356,"4"));
        //这些标记显示在本月之外
        int prevYear = curMonth == 1 ? curYear - 1 : curYear;
        // Months wrap at the year boundary: in month 1 the previous month is 12 of the prior year,
        // and in month 12 the next month is 1 of the following year. Otherwise only the month
        // shifts by one.
        int prevMonth = curMonth == 1 ? 12 : curMonth - 1;
        int nextYear = curMonth == 12 ? curYear + 1 : curYear;
        int nextMonth = curMonth == 12 ? 1 : curMonth + 1;
        map.put(getSchemeCalendar(prevYear,prevMonth,13,0xFFedc56d,"5").toString(),getSchemeCalendar(prevYear,prevMonth,13,0xFFedc56d,"5"));//上一个月
        map.put(getSchemeCalendar(nextYear,nextMonth,14,0xFFedc56d,"6").toString(),getSchemeCalendar(nextYear,nextMonth,14,0xFFedc56d,"6"));//下一个月
        myCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a Calendar for one day with a single mark colour and text, plus three extra schemes:
     * an empty one and two that share one colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }
}
