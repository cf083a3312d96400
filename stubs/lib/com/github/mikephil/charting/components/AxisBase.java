/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart v2 is served by no registry): an axis with its labels and
 * optional grid lines.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
