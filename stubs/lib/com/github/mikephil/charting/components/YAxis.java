/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart v2 is served by no registry): the value axis, with an optional
 * fixed minimum and zero line.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public float mAxisMinimum = Float.NaN;
    public boolean mDrawZeroLine;

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public void setAxisMinValue(float min) {
        mAxisMinimum = min;
    }
}
