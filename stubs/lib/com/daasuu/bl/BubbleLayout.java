/*
 * Stand-in for com.daasuu.bl.BubbleLayout (served by no registry): a FrameLayout drawn as a rounded
 * speech bubble in the colour set by setBubbleColor.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final GradientDrawable mBubble = new GradientDrawable();

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        mBubble.setColor(0xFFFFFFFF);
        setBackground(mBubble);
    }

    public void setBubbleColor(int color) {
        mBubble.setColor(color);
        invalidate();
    }
}
