/*
 * Draws one month as a ruled grid and fills the selected day's cell. Days with schedule text get a
 * dot in the top-right corner. Days listed in calendarInfos get a colored corner triangle and a
 * one-glyph label chosen by their rest value. It implements the MonthView drawing steps with the
 * inherited paint, theme, cell sizes, day fields, calendarInfos and iscalendarInfo. Every step
 * multiplies a cell column l and row n by columnSize and rowSize to get the cell's pixel origin.
 * Steps share one paint, so each sets the color, style and text size it uses.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talmetor.jky.ui.study.oldstudy.calendar.entity.CalendarInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.theme.DefaultDayTheme;

public class GridMonthView extends MonthView {

    public GridMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void createTheme() {
        theme = new DefaultDayTheme();
    }

    @Override
    protected void drawLines(Canvas canvas, int line) {
        int width = getWidth();
        int height = getHeight();
        float endX = width;
        float endY = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(theme.colorLine());
        for (int i = 1; i <= line; i++) {
            float y = i * rowSize;
            Path path = new Path();
            path.moveTo(0, y);
            path.lineTo(endX, y);
            canvas.drawPath(path, paint);
        }
        //竖线
        for (int i = 1; i < 7; i++) {
            // Six vertical rules at columnSize through 6*columnSize split the width into seven
            // columns.
            float x = i * columnSize;
            Path path = new Path();
            path.moveTo(x, 0);
            path.lineTo(x, endY);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void drawBG(Canvas canvas, int l, int n, int day) {
        if (day == selDay) {
            // Fills the cell inset by 1px on each side, so the neighbouring grid lines are not
            // painted over.
            float cx = columnSize * l + 1;
            float cy = rowSize * n + 1;
            float ex = cx + columnSize - 2;
            float ey = cy + rowSize - 2;
            paint.setColor(theme.colorSelectBG());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(cx, cy, ex, ey, paint);
        }
    }

    @Override
    protected void drawDecor(Canvas canvas, int l, int n, int year, int month, int day) {
        if (calendarInfos == null || calendarInfos.size() <= 0) return;
        String scheduleInfo = iscalendarInfo(year, month, day);
        if (TextUtils.isEmpty(scheduleInfo)) return;
        paint.setColor(theme.colorDecor());
        paint.setStyle(Paint.Style.FILL);
        // The dot sits at 80% of the cell width and 20% of its height, in the top-right area.
        canvas.drawCircle((float) (columnSize * l + columnSize * 0.8), (float) (rowSize * n + rowSize * 0.2), theme.sizeDecor(), paint);
    }

    @Override
    protected void drawRest(Canvas canvas, int l, int n, int year, int month, int day) {
        if (calendarInfos == null || calendarInfos.size() <= 0) return;
        // Matches on month + 1, because entries hold the month one above the value passed in. The
        // loop does not stop at the first match, so every matching entry draws.
        for (CalendarInfo calendar : calendarInfos) {
            if (calendar.day == day && calendar.year == year && calendar.month == (month + 1)) {
                float cx = columnSize * l + 1;
                float cy = rowSize * n + 1;
                float sx = columnSize * l;
                float sy = rowSize * n;
                Path path = new Path();
                // Builds a triangle with corners at the cell's top-left (1px in and 1px above the
                // top), half a row along the top edge, and half a row down the left edge. Both
                // legs are sized from rowSize.
                path.moveTo(cx, sy - 1);
                path.lineTo((float) (sx + rowSize * 0.5), cy);
                path.lineTo(cx, (float) (sy + rowSize * 0.5));
                path.close();
                paint.setStyle(Paint.Style.FILL);
                // Rest value 2 fills with the work color and rest value 1 with the rest color.
                // Other values draw nothing.
                if (calendar.rest == 2) { //工作天数
                    paint.setColor(theme.colorWork());
                    canvas.drawPath(path, paint);
                    paint.setTextSize(theme.sizeDesc());
                    paint.setColor(theme.colorSelectDay());
                    float size = paint.measureText("约");
                    // Places the label 5px right of the cell edge. Its baseline drops from the top
                    // by the glyph's measured width plus 5px.
                    canvas.drawText("约", cx + 5, sy - 1 + size + 5, paint);
                } else if (calendar.rest == 1) { //休息天数
                    paint.setColor(theme.colorRest());
                    canvas.drawPath(path, paint);
                    paint.setTextSize(theme.sizeDesc());
                    paint.setColor(theme.colorSelectDay());
                    // Here the baseline drop is the measured width alone, without the extra 5px.
                    canvas.drawText("休", cx + 5, sy - 1 + paint.measureText("休"), paint);
                }
            }
        }
    }

    @Override
    protected void drawText(Canvas canvas, int l, int n, int year, int month, int day) {
        // Text size is reset first, because drawRest and the captions leave the shared paint at
        // the description size.
        paint.setTextSize(theme.sizeDay());
        float x = columnSize * l + (columnSize - paint.measureText(day + "")) / 2;
        // This baseline centres the glyphs on the cell's middle: rowSize*n plus rowSize/2, minus
        // half of ascent plus descent.
        float y = (rowSize * n + rowSize / 2.0f - (paint.ascent() + paint.descent()) / 2);
        paint.setStyle(Paint.Style.STROKE);
        String scheduleInfo = iscalendarInfo(year, month, day);
        if (day == selDay) { //当前选中的日期
            if (!TextUtils.isEmpty(scheduleInfo)) { //判断日期能否有日程
                paint.setColor(theme.colorSelectDay());
                // With a caption, the number moves 10px up and the caption sits 15px below the
                // centred baseline, 25px under the number.
                canvas.drawText(day + "", x, (int) (y - 10), paint);
                paint.setTextSize(theme.sizeDesc());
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
                canvas.drawText(day + "", x, (int) (y - 10), paint);
                paint.setTextSize(theme.sizeDesc());
                paint.setColor(theme.colorDesc());
                // Math.abs keeps this offset positive, so a caption wider than the column starts
                // inside the cell by half its overflow.
                canvas.drawText(scheduleInfo, (int) (columnSize * l + Math.abs((columnSize - paint.measureText(scheduleInfo)) / 2.0f)), (int) (y + 15), paint);
            } else {
                paint.setColor(theme.colorWeekday());
                canvas.drawText(day + "", x, y, paint);
            }
        }
    }
}
