/*
 * Supplies the month calendar's colours as ARGB ints parsed from hex strings and its sizes in
 * pixels. Each size is a dp value multiplied by the system display density and truncated toward
 * zero.
 */
package com.talmetor.jky.ui.study.oldstudy.calendar.theme;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * 月历的默认配色与字号（字号、圆点半径为像素）
 */
public class DefaultDayTheme {

    /**
     * Read from the system resources when the theme is created, so no Context is needed; with
     * density 2.75, sizeDay gives (int) 41.25 = 41 px.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int colorLine() {
        return Color.parseColor("#E8E8E8");
    }

    public int colorSelectBG() {
        return Color.parseColor("#47B579");
    }

    public int colorDecor() {
        return Color.parseColor("#F69757");
    }

    public int sizeDecor() {
        return (int) (3 * density);
    }

    public int sizeDay() {
        return (int) (15 * density);
    }

    public int colorSelectDay() {
        return Color.WHITE;
    }

    public int sizeDesc() {
        return (int) (9 * density);
    }

    public int colorToday() {
        return Color.parseColor("#47B579");
    }

    public int colorWeekday() {
        return Color.parseColor("#333333");
    }

    public int colorDesc() {
        return Color.parseColor("#979797");
    }

    public int colorWork() {
        return Color.parseColor("#F69757");
    }

    public int colorRest() {
        return Color.parseColor("#BBBBBB");
    }
}
