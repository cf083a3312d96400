/*
 * Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart v2 is served by no registry): the bars of a bar chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, new ArrayList<>());
        for (IBarDataSet dataSet : dataSets) mDataSets.add((BarDataSet) dataSet);
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueTextColors = colors;
    }
}
