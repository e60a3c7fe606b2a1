/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.charts;

import com.github.mikephil.charting.components.Legend;

/**
 * Unlike the library's Chart, an Android ViewGroup, this class extends nothing.
 */
public abstract class Chart<T> {
    private final Legend legend = new Legend();

    public void setData(T data) {
    }

    public void setDescription(String description) {
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * A redraw request; the stand-in draws nothing.
     */
    public void invalidate() {
    }
}
