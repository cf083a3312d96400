/*
 * Stand-in for com.flyco.dialog.widget.base.BottomBaseDialog (FlycoDialog is served by no registry):
 * a BaseDialog across the full width at the bottom of the screen.
 */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context, View animateView) {
        this(context);
    }

    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1f;
        mGravity = Gravity.BOTTOM;
    }
}
