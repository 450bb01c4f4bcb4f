// Stand-in for MPAndroidChart: the chart's description text (drawn at the bottom right while enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
