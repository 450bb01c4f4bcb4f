/*
 * Draws one month as unruled cells. The selected day gets a filled circle, days with schedule text
 * get a small dot and a caption, and today gets its own color. It supplies the per-cell steps of
 * MonthView, using the inherited paint, theme, cell sizes, selected and current day fields,
 * calendarInfos and iscalendarInfo. Each step takes a cell column l and row n and places shapes
 * from columnSize and rowSize. The paint is shared across steps, so each one sets the color, style
 * and size it needs.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talmetor.jky.ui.study.oldstudy.calendar.theme.DefaultDayTheme;

public class CircleMonthView extends MonthView {

    public CircleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void createTheme() {
        theme = new DefaultDayTheme();
    }

    /**
     * Grid lines are left out, so only cell contents appear.
     */
    @Override
    protected void drawLines(Canvas canvas, int line) {
        //nothing
    }

    @Override
    protected void drawBG(Canvas canvas, int l, int n, int day) {
        if (day == selDay) {
            // Insets the cell by 1px on each side and centres a circle in it, with a radius of
            // half the smaller cell side. With columnSize 100, rowSize 80, l 2 and n 1, the centre
            // is (250, 120) and the radius is 40.
            float cx = columnSize * l + 1;
            float cy = rowSize * n + 1;
            float ex = cx + columnSize - 2;
            float ey = cy + rowSize - 2;
            float x = (cx + ex) / 2.0f;
            float y = (cy + ey) / 2.0f;
            float radius = (((columnSize < rowSize) ? columnSize : rowSize)) / 2.0f;
            paint.setColor(theme.colorSelectBG());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    @Override
    protected void drawDecor(Canvas canvas, int l, int n, int year, int month, int day) {
        // Skips the dot when there are no entries or when this date has no schedule text.
        if (calendarInfos == null || calendarInfos.size() <= 0) return;
        String scheduleInfo = iscalendarInfo(year, month, day);
        if (TextUtils.isEmpty(scheduleInfo)) return;
        paint.setColor(theme.colorDecor());
        paint.setStyle(Paint.Style.FILL);
        // The dot is centred across the cell at 80% of its height, below the number.
        canvas.drawCircle((float) (columnSize * l + columnSize * 0.5), (float) (rowSize * n + rowSize * 0.8), theme.sizeDecor(), paint);
    }

    @Override
    protected void drawRest(Canvas canvas, int rl, int rn, int year, int month, int day) {
        //nothing
    }

    @Override
    protected void drawText(Canvas canvas, int l, int n, int year, int month, int day) {
        paint.setTextSize(theme.sizeDay());
        // x centres the number's measured width in the column. y is the baseline that centres the
        // glyphs vertically, since ascent is negative and descent is positive.
        float x = columnSize * l + (columnSize - paint.measureText(day + "")) / 2;
        float y = (rowSize * n + rowSize / 2.0f - (paint.ascent() + paint.descent()) / 2);
        paint.setStyle(Paint.Style.STROKE);
        // The bold typeface stays set on the shared paint after this call.
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String scheduleInfo = iscalendarInfo(year, month, day);
        if (day == selDay) { //当前选中的日期
            if (!TextUtils.isEmpty(scheduleInfo)) { //判断日期能否有日程
                paint.setColor(theme.colorSelectDay());
                canvas.drawText(day + "", x, (int) (y), paint);
                paint.setTextSize(theme.sizeDesc());
                // The caption uses the smaller description size, sits 15px below the day's
                // baseline and is centred in the column.
                canvas.drawText(scheduleInfo, (int) (columnSize * l + (columnSize - paint.measureText(scheduleInfo)) / 2.0f), (int) (y + 15), paint);
            } else {
                paint.setColor(theme.colorSelectDay());
                canvas.drawText(day + "", x, y, paint);
            }

        } else if ((day == currDay) && (currDay != selDay) && (currMonth == selMonth)) { //如果是当前天数，但 不是之前选中的日期
            paint.setColor(theme.colorToday());
            canvas.drawText(day + "", x, y, paint);
        } else {
            if (!TextUtils.isEmpty(scheduleInfo)) { //判断日期能否有日程
                paint.setColor(theme.colorWeekday());
                canvas.drawText(day + "", x, (int) (y), paint);
                paint.setTextSize(theme.sizeDesc());
                paint.setColor(theme.colorDesc());
                // Math.abs keeps the offset positive, so a caption wider than the column starts
                // inside the cell. With column 100 and caption 120, it starts 10px right of the
                // cell edge rather than 10px left.
                canvas.drawText(scheduleInfo, (int) (columnSize * l + Math.abs((columnSize - paint.measureText(scheduleInfo)) / 2.0f)), (int) (y + 15), paint);
            } else {
                paint.setColor(theme.colorWeekday());
                canvas.drawText(day + "", x, y, paint);
            }
        }
    }
}
