/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<String> xValues;
    private final T dataSet;
    private float valueTextSize;
    private ValueFormatter valueFormatter;

    public ChartData(List<String> xValues, T dataSet) {
        this.xValues = xValues;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xValues;
    }

    public T getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
