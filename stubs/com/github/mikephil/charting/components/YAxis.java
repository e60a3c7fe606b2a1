/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis {
    private YAxisValueFormatter valueFormatter;
    private float axisMinValue;
    private float axisMaxValue;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float textSize;

    public void setValueFormatter(YAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setAxisMinValue(float value) {
        axisMinValue = value;
    }

    public void setAxisMaxValue(float value) {
        axisMaxValue = value;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
