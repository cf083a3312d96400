/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart v2 is served by no registry): the lines of a LineChart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, new ArrayList<>());
        for (ILineDataSet dataSet : dataSets) mDataSets.add((LineDataSet) dataSet);
    }
}
