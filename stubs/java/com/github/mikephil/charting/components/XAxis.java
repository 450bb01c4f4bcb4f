// Stand-in for MPAndroidChart: the x axis (on a radar chart: the label at each spoke).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
