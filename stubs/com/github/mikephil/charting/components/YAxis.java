/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis {
    public void setValueFormatter(YAxisValueFormatter valueFormatter) {
    }

    public void setAxisMinValue(float value) {
    }

    public void setAxisMaxValue(float value) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawLabels(boolean drawLabels) {
    }

    public void setTextSize(float textSize) {
    }
}
