/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.charts;

import com.github.mikephil.charting.components.Legend;

public abstract class Chart<T> {
    private final Legend legend = new Legend();
    private T data;
    private String description;
    private int invalidations;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * A redraw request; the stand-in only counts them.
     */
    public void invalidate() {
        invalidations++;
    }

    public int getInvalidations() {
        return invalidations;
    }
}
