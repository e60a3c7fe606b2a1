/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float value, int xIndex) {
        super(value, xIndex);
    }
}
