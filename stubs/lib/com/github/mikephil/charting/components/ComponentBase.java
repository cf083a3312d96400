/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart v2 is served by no registry): a part of a chart that
 * can be switched off.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
