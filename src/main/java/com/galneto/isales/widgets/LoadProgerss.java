/*
 * A loading box built in code: a spinner above a hint text on a rounded, translucent black panel,
 * with the window made transparent and undimmed so only the panel shows.
 */
package com.galneto.isales.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求加载框
 */
public class LoadProgerss extends Dialog {

    private TextView mTvHint;

    public LoadProgerss(Activity activity) {
        super(activity);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        // Corner radius is half the padding, so 20dp padding gives 10dp corners.
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(activity));
        mTvHint = new TextView(activity);
        mTvHint.setTextColor(Color.WHITE);
        mTvHint.setText("加载中...");
        mTvHint.setPadding(0, padding / 2, 0, 0);
        layout.addView(mTvHint);
        setContentView(layout);
        // Outside taps do not close it, but the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    public void setHintText(String hintText) {
        mTvHint.setText(hintText);
    }
}
