/*
 * Builds the shared tip layout in code: card gives the white rounded vertical container, newText
 * makes centered labels, and create stacks the title, message and buttons into a card. Dialogs
 * hand one listener to both buttons and tell the right one by its tag.
 */
package com.galneto.isales.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框内容：标题、内容和一到两个按钮；右边按钮的 tag 不为空
 */
class TipViews {

    static View create(Context context, String title, String content, String leftText, String rightText, View.OnClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = card(context);
        layout.addView(newText(context, title, 17, 0xff333333));
        TextView tvContent = newText(context, content, 15, 0xff666666);
        tvContent.setPadding(0, padding, 0, padding);
        layout.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        // With a null left label only the right button is added, and its weight of 1 then fills
        // the whole row.
        if (leftText != null) {
            TextView left = newText(context, leftText, 16, 0xff999999);
            left.setOnClickListener(listener);
            buttons.addView(left, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        }
        TextView right = newText(context, rightText, 16, 0xff057dff);
        // The label doubles as the tag so a shared listener can tell this button from the untagged
        // left one; a null rightText would leave it untagged too.
        right.setTag(rightText);
        right.setOnClickListener(listener);
        buttons.addView(right, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        layout.addView(buttons);
        return layout;
    }

    /** 白色圆角卡片，竖排 */
    static LinearLayout card(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is 0 so the button row sits flush with the card's lower edge.
        layout.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        return layout;
    }

    static TextView newText(Context context, String text, int size, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // setTextSize(int) takes sp, so sizes scale with the user's font setting.
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
