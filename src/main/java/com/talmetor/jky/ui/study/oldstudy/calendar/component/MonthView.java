/*
 * Lays out one month as a grid of seven Sunday-first columns, one row per week, and leaves each
 * cell's painting to subclass hooks. onMeasure and onDraw both derive the row count from the
 * displayed year and month, so setMonth requests a new layout before redrawing. onDraw stores the
 * cell size that touch handling reuses, both to tell a tap from a drag and to find the cell that
 * was hit. A tap on a real day updates the selection and reports it through IDateClick.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talmetor.jky.ui.study.oldstudy.calendar.entity.CalendarInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.theme.DefaultDayTheme;

import java.util.Calendar;
import java.util.List;

/**
 * 一个月的月历：7 列，每周一行。子类画线、背景、标记和文字；
 * 绘制方法收到的 month 为 0-11，点击回调的 month 为 1-12。
 */
public abstract class MonthView extends View {

    protected DefaultDayTheme theme;
    protected Paint paint;
    /**
     * Cell width and height in pixels, recomputed on every onDraw; they stay 0 until the first
     * draw, which clickDay checks before dividing.
     */
    protected float columnSize;
    protected float rowSize;
    /**
     * Displayed year and 0-based month plus the selected day; they start at today and setMonth
     * keeps selDay within the month.
     */
    protected int selYear, selMonth, selDay;
    /**
     * Today's date, read once at construction, with the month 0-based as Calendar returns it.
     */
    protected int currYear, currMonth, currDay;
    protected List<CalendarInfo> calendarInfos;
    private IDateClick dateClick;
    private float downX, downY;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        createTheme();
        Calendar calendar = Calendar.getInstance();
        currYear = calendar.get(Calendar.YEAR);
        currMonth = calendar.get(Calendar.MONTH);
        currDay = calendar.get(Calendar.DAY_OF_MONTH);
        selYear = currYear;
        selMonth = currMonth;
        selDay = currDay;
    }

    protected abstract void createTheme();

    protected abstract void drawLines(Canvas canvas, int line);

    protected abstract void drawBG(Canvas canvas, int l, int n, int day);

    protected abstract void drawDecor(Canvas canvas, int l, int n, int year, int month, int day);

    protected abstract void drawRest(Canvas canvas, int l, int n, int year, int month, int day);

    protected abstract void drawText(Canvas canvas, int l, int n, int year, int month, int day);

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        this.calendarInfos = calendarInfos;
        invalidate();
    }

    public void setDateClick(IDateClick dateClick) {
        this.dateClick = dateClick;
    }

    /**
     * 显示某年某月（month 0-11），选中日不超出当月天数
     */
    public void setMonth(int year, int month) {
        selYear = year;
        selMonth = month;
        // Keeps the selection valid in shorter months: selDay 31 moved to a 28-day February
        // becomes 28.
        selDay = Math.min(selDay, getMonthDays(year, month));
        // The week count can change between months (4 to 6 rows), so the height must be measured
        // again.
        requestLayout();
        invalidate();
    }

    public int getSelYear() {
        return selYear;
    }

    public int getSelMonth() {
        return selMonth;
    }

    /**
     * 该月 1 号是星期几（周日为 0）
     */
    private int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the column 0-6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int getLines() {
        // Ceiling division of leading blank cells plus days by 7: a month starting in column 6
        // with 31 days needs (6 + 31 + 6) / 7 = 6 rows.
        return (getFirstDayWeek(selYear, selMonth) + getMonthDays(selYear, selMonth) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 每格约为列宽的 0.8 倍高
        int height = (int) (width / 7f * 0.8f * getLines());
        // resolveSize lets an exact or at-most height from the parent override the computed
        // height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lines = getLines();
        columnSize = getWidth() / 7f;
        // Rows split the actual height evenly, so a height that differs from the measured one
        // stretches or squeezes the cells.
        rowSize = getHeight() / (float) lines;
        int first = getFirstDayWeek(selYear, selMonth);
        int days = getMonthDays(selYear, selMonth);
        for (int day = 1; day <= days; day++) {
            // Cell index counts from column 0 of the first row: with first = 3, day 5 has index 7,
            // which is column 0 of row 1.
            int l = (first + day - 1) % 7;
            int n = (first + day - 1) / 7;
            drawBG(canvas, l, n, day);
            drawDecor(canvas, l, n, selYear, selMonth, day);
            drawRest(canvas, l, n, selYear, selMonth, day);
            drawText(canvas, l, n, selYear, selMonth, day);
        }
        // Lines are drawn after all cells so that they sit on top of backgrounds and text.
        drawLines(canvas, lines);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // The gesture counts as a tap only if the finger moved less than one cell in each
                // direction; the hit cell is taken from the up position.
                if (Math.abs(event.getX() - downX) < columnSize && Math.abs(event.getY() - downY) < rowSize) {
                    clickDay(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void clickDay(float x, float y) {
        if (columnSize <= 0 || rowSize <= 0) return;
        int l = (int) (x / columnSize);
        int n = (int) (y / rowSize);
        // Inverse of onDraw's mapping: row 1, column 0 with first = 3 gives 7 + 0 - 3 + 1 = 5;
        // blank cells give values outside 1..days and are ignored.
        int day = n * 7 + l - getFirstDayWeek(selYear, selMonth) + 1;
        if (day < 1 || day > getMonthDays(selYear, selMonth)) return;
        onClickDay(day);
    }

    /**
     * 选中当月的某一天并回调
     */
    public void onClickDay(int day) {
        // No range check here, because callers other than clickDay can pass any day.
        selDay = day;
        invalidate();
        if (dateClick != null) {
            // Converts the 0-based month to 1-12 for the listener.
            dateClick.onClickOnDate(selYear, selMonth + 1, day);
        }
    }

    /**
     * 该天的标记文字（month 0-11），无标记时为 null
     */
    protected String iscalendarInfo(int year, int month, int day) {
        if (calendarInfos == null) return null;
        for (CalendarInfo info : calendarInfos) {
            // CalendarInfo months are 1-based, hence the +1; the first matching entry wins.
            if (info.year == year && info.month == month + 1 && info.day == day) {
                return info.des;
            }
        }
        return null;
    }

    public interface IDateClick {
        void onClickOnDate(int year, int month, int day);
    }
}
