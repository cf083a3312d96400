/*
 * Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart v2 is served by no registry): a line through its entries, with
 * a circle at each and optionally the area below it filled.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Collections;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public float mLineWidth = 1f;
    public float mCircleRadius = 4f;
    public int mCircleColor = getColor(0);
    public boolean mDrawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        mCircleRadius = circleRadius;
    }

    public void setColor(int color) {
        mColors = Collections.singletonList(color);
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
    }

    public void setValueTextColor(int valueTextColor) {
        mValueTextColor = valueTextColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        mDrawFilled = drawFilled;
    }
}
