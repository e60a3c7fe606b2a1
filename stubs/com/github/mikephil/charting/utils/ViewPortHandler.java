/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area; the stand-in draws nothing, so it holds nothing.
 */
public class ViewPortHandler {
}
