/*
 * Modal progress indicator with a status line, shown during check-in and watermarking.
 */
package com.galneto.isales.library.widgets.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Each instance owns one Dialog built in code: a rounded translucent black panel with a spinner
 * over a white status line.
 */
public class SVProgressHUD {

    private final Dialog mDialog;
    private final TextView mTvStatus;

    public SVProgressHUD(Context context) {
        // Sizes are in dp turned into px by density: 20 dp padding, 8 dp corners, 10 dp text gap;
        // at density 3 the padding is 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        mTvStatus = new TextView(context);
        mTvStatus.setTextColor(Color.WHITE);
        mTvStatus.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(mTvStatus);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        // Not cancelable, so the back key leaves it up; only dismiss closes it.
        mDialog.setCancelable(false);
        // A transparent window background hides the default dialog frame, leaving just the rounded
        // panel visible.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /** 显示带文字的加载框 */
    public void showWithStatus(String status) {
        // The text is set before show, so it is already in place when the dialog appears; calling
        // again while showing only changes the text.
        mTvStatus.setText(status);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
