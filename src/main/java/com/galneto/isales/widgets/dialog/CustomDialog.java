/*
 * Builds a confirmation popup entirely in code: a dim full-window layer holding a white rounded
 * card with the message and two equal buttons. Both buttons share the caller's click listener,
 * which tells them apart by id. The popup does not close itself on a click, so the listener must
 * dismiss it. show centers it over the anchor's window.
 */
package com.galneto.isales.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;

/**
 * 确认弹窗：以锚点所在窗口居中弹出，显示提示文字和 取消（btnCancel）/确定（btnConfirm）两个按钮，
 * 点击按钮交给调用方的监听处理
 */
public class CustomDialog extends PopupWindow {

    private TextView mBtnCancel;
    private TextView mBtnConfirm;

    public CustomDialog(Context context, String content, View.OnClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // The half-transparent black fills the whole popup, which is sized to match the window,
        // and dims the screen around the card.
        root.setBackgroundColor(0x80000000);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        TextView tvContent = new TextView(context);
        // Ids come from resources so that the shared listener can check v.getId() against
        // btnCancel or btnConfirm.
        tvContent.setId(R.id.tvContent);
        tvContent.setText(content);
        tvContent.setTextSize(16);
        tvContent.setTextColor(0xff333333);
        tvContent.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        tvContent.setPadding(padding, padding, padding, padding);
        box.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        mBtnCancel = newButton(context, R.id.btnCancel, "取消", 0xff999999, listener);
        mBtnConfirm = newButton(context, R.id.btnConfirm, "确定", 0xff057dff, listener);
        // Zero width with weight 1 splits the row in half; the buttons are 48dp tall, which is 144
        // px at density 3.
        buttons.addView(mBtnCancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(mBtnConfirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        box.addView(buttons);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(box, params);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input, and the non-null background lets the back
        // key close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView newButton(Context context, int id, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * These setters change the button labels and the confirm color after construction, either
     * before or after show.
     */
    public void setLeftText(String text) {
        mBtnCancel.setText(text);
    }

    public void setRightText(String text) {
        mBtnConfirm.setText(text);
    }

    public void setRightTextColor(int color) {
        mBtnConfirm.setTextColor(color);
    }

    /** 在锚点所在窗口居中显示 */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
