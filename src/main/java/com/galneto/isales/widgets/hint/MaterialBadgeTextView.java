/*
 * Shows a count as white text on a red, pill-shaped badge.
 */
package com.galneto.isales.widgets.hint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红点数字角标：数量为 0 时隐藏，超过 99 显示 99+
 */
public class MaterialBadgeTextView extends TextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A fixed 100 px radius fully rounds the ends of any badge up to 200 px tall.
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 4);
        setPadding(padding, 0, padding, 0);
    }

    public void setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Zero or negative counts set GONE, so the badge also frees its space; for example 0 hides
        // it, 7 shows "7" and 150 shows "99+".
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
