// Stand-in for haibin CalendarView: a month grid of the current month; marked days (setSchemeDate) show their scheme text and colour, and a tapped day is reported with its scheme.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private final TextView mMonthTitle;
    private final GridLayout mGrid;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mMonthTitle = new TextView(context);
        mMonthTitle.setGravity(Gravity.CENTER);
        addView(mMonthTitle);
        mGrid = new GridLayout(context);
        mGrid.setColumnCount(7);
        addView(mGrid);
        buildMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Keys are each Calendar's toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        buildMonth();
    }

    private void buildMonth() {
        mGrid.removeAllViews();
        // Only the month holding today is built and there is no paging, unlike the library's view,
        // which swipes between months.
        mMonthTitle.setText(curYear + "年" + curMonth + "月");
        for (String week : WEEK) {
            mGrid.addView(cell(week, Color.GRAY));
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(curYear, curMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < offset; i++) {
            mGrid.addView(cell("", Color.TRANSPARENT));
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            final Calendar calendar = new Calendar();
            calendar.setYear(curYear);
            calendar.setMonth(curMonth);
            calendar.setDay(day);
            Calendar marked = mSchemeDates.get(calendar.toString());
            final Calendar shown = marked != null ? marked : calendar;
            String text = String.valueOf(day);
            if (marked != null && marked.getScheme() != null) {
                text = text + "\n" + marked.getScheme();
            }
            TextView cell = cell(text, day == curDay ? Color.RED : Color.BLACK);
            if (marked != null) {
                cell.setBackgroundColor(marked.getSchemeColor());
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // onCalendarOutOfRange is never called here because there is no date
                        // range; the library calls it when a day outside its set range is chosen.
                        mListener.onCalendarSelect(shown, true);
                    }
                }
            });
            mGrid.addView(cell);
        }
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        return cell;
    }
}
