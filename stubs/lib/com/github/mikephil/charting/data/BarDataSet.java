/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart v2 is served by no registry): one bar per entry, the given
 * share of each bar's slot left empty.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public float mBarSpacePercent = 15f;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) mColors.add(color);
    }

    public void setBarSpacePercent(float barSpacePercent) {
        mBarSpacePercent = barSpacePercent;
    }
}
