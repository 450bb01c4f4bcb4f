/*
 * Styling helpers for charts and legends. They parse "r|g|b" color strings, falling back to the
 * color_47b579 resource. They build a single cubic-line data set and group bars, both with the
 * charting library. They color a whole string with a span and make small oval or rectangle
 * GradientDrawables for dots and legend keys. Label arrays for twelve weeks and twelve months and
 * a random-float helper are kept here as well.
 */
package com.talmetor.jky.ui.exam.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.utils.ResourceUtils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class PieChartUtils {

    /**
     * Index 0 holds the label for the first week; all twelve labels are for axis or legend use.
     */
    public static final String[] weeks = new String[]{
            "第一周", "第二周", "第三周", "第四周",
            "第五周", "第六周", "第七周", "第八周",
            "第九周", "第十周", "第十一周", "第十二周"
    };
    public static final String[] months = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Okt", "Nov", "Dec"
    };


    /**
     * e.g. "255|0|128" gives Color.rgb(255, 0, 128); an empty string, or one that does not split
     * into exactly three parts such as "255|0", gives the color_47b579 resource color.
     */
    public static int getColorByRgbString(String rgbString) {
        if (StringUtils.isEmpty(rgbString)) {
            return ResourcesCompat.getColor(BaseApplication.getAppContext().getResources(), R.color.color_47b579, null);
        }
        // The pipe is escaped because split takes a regex, in which a bare | means alternation.
        String[] rgbs = rgbString.split("\\|");
        if (rgbs.length != 3) {
            return ResourcesCompat.getColor(BaseApplication.getAppContext().getResources(), R.color.color_47b579, null);
        } else {
            return Color.rgb(getFormatInt(rgbs[0]), getFormatInt(rgbs[1]), getFormatInt(rgbs[2]));
        }
    }

    /**
     * A part that is not a number becomes 0 instead of throwing, so "x|200|50" gives Color.rgb(0,
     * 200, 50).
     */
    private static int getFormatInt(String rgbString) {
        try {
            return Integer.parseInt(rgbString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * The given entries go into a single data set, drawn as a cubic Bezier line on the left axis
     * with values shown; line, points, fill and value text all use rgb(71, 181, 121).
     */
    public static LineData generateLineData(ArrayList<Entry> yVals) {

        LineData d = new LineData();

        LineDataSet set = new LineDataSet(yVals, "Line DataSet");
        set.setColor(Color.rgb(71, 181, 121));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(71, 181, 121));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(71, 181, 121));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(71, 181, 121));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    /**
     * Returns a float from startsfrom up to, but not including, startsfrom + range.
     */
    public static float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }


    /**
     * Changes the given BarData in place and returns the same object. The charting library makes
     * each group (barWidth + barSpace) × number of sets + groupSpace wide; with six sets that is
     * (0.141 + 0.015) × 6 + 0.06 = 0.996 x-units.
     */
    public static BarData generateBarData(BarData barData) {
        barData.setBarWidth(0.141f);//设置柱形图宽度
        float start = 0f;
        float groupSpace = 0.06f;
        float barSpace = 0.015f;
        barData.groupBars(start, groupSpace, barSpace);
        return barData;
    }

    public static SpannableString generateCenterSpannableText(String s, String color) {
        SpannableString spannableString = new SpannableString(s);
        // The span runs from 0 to the string's length, so the whole text takes the parsed color,
        // with the same fallback as getColorByRgbString.
        spannableString.setSpan(new ForegroundColorSpan(getColorByRgbString(color)), 0, spannableString.length(), 0);
        return spannableString;
    }

    public static SpannableString generateCenterSpannableText(String s, int color) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * A checked dot is a filled 7dp oval in color_47b579; an unchecked dot is a color_ffffff oval
     * with a color_47b579 outline.
     */
    public static GradientDrawable getDotShape(boolean isCheck) {
        int checkColor = ResourceUtils.getColor(R.color.color_47b579);
        int unCheckColor = ResourceUtils.getColor(R.color.color_ffffff);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(ConvertUtils.dp2px(7), ConvertUtils.dp2px(7));
        gradientDrawable.setColor(isCheck ? checkColor : unCheckColor);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        if (!isCheck) {
            // The stroke width 1 is passed without dp conversion, so it is one pixel on every
            // screen density.
            gradientDrawable.setStroke(1, checkColor);
        }
        return gradientDrawable;
    }

    /**
     * colorId must be a color resource id, because it is resolved through ResourceUtils.getColor
     * rather than used as a color value.
     */
    public static GradientDrawable getLegendShape(int colorId) {
        int color = ResourceUtils.getColor(colorId);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(ConvertUtils.dp2px(7), ConvertUtils.dp2px(7));
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    public static GradientDrawable getDotShape(String backgroundColor) {
        // Uses the same "r|g|b" parsing and fallback as getColorByRgbString, and draws a 9dp oval
        // with no outline.
        int backGroundRgb = PieChartUtils.getColorByRgbString(backgroundColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(ConvertUtils.dp2px(9), ConvertUtils.dp2px(9));
        gradientDrawable.setColor(backGroundRgb);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }
}
