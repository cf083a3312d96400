/*
 * Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart v2 is served by no registry): the slices of a PieChart.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }

    public void setValueTextColor(int color) {
        mValueTextColors = Collections.singletonList(color);
    }
}
