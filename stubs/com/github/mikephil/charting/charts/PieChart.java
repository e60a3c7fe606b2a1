/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing: it holds what PollChartController gives it, with only the members it calls.
 */
package com.github.mikephil.charting.charts;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
}
