// Stand-in for MPAndroidChart: the bar sets of a bar chart; groupBars places the sets' bars side by side per x.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<DataSet<Entry>> {

    private float mBarWidth = 0.85f;

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Group i starts at fromX + i * group width; inside it the sets' bars follow each other with barSpace between them. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        if (sets < 2) {
            return;
        }
        float groupWidth = sets * (mBarWidth + barSpace) + groupSpace;
        int groups = 0;
        for (DataSet<Entry> set : mDataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (DataSet<Entry> set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }
}
