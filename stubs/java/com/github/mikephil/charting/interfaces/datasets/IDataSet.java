// Stand-in for MPAndroidChart: what ChartData sets on each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {

    void setDrawValues(boolean enabled);

    void setValueTextSize(float size);

    void setValueTextColor(int color);
}
