/*
 * Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart v2 is served by no registry): one slice per entry, with a gap
 * between slices.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    public float mSliceSpace;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float sliceSpace) {
        mSliceSpace = sliceSpace;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }
}
