/*
 * STAND-IN for the MPAndroidChart 2.x charting library, which no reachable registry serves. It
 * draws nothing and keeps nothing it is given; it has only the members PollChartController calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
