// Stand-in for MPAndroidChart: the y axis (on a radar chart: the value range and its rings).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
}
