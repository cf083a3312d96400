/*
 * Small round badge (unread counts on ArthurTaskBar): centred white text on a rounded background
 * whose colour setBackgroundColor sets.
 */
package com.galneto.isales.library.widgets.prompt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class PromptTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public PromptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mBackground.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        mBackground.setColor(0xFFFF3B30);
        setBackground(mBackground);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }
}
