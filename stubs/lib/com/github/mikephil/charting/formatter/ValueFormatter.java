/*
 * Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart v2 is served by no registry): turns a value into the
 * text drawn beside it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
