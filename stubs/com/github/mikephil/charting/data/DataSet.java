/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    public DataSet(List<T> entries, String label) {
    }

    public void setColors(int[] colors) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    public void setValueTextSize(float valueTextSize) {
    }
}
