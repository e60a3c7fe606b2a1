/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435
    };
}
