/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;
    private float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
