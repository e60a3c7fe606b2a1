/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area; the stand-in draws nothing, so it holds nothing.
 */
public class ViewPortHandler {
}
