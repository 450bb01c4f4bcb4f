// Stand-in for MPAndroidChart: the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
