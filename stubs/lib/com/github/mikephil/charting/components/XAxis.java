/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart v2 is served by no registry): the axis of the x labels.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public float mTextSize = 10f;
    public boolean mDrawAxisLine = true;

    public void setPosition(XAxisPosition position) {
        // 此替代品的 x 轴总在下方
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
