/*
 * Builds a bottom-anchored dialog in code: a grey bar holding cancel, a centred title and confirm,
 * above a horizontal row that subclasses fill through addWheel. Confirm and cancel run the
 * onSubmit or onCancel hook first and then dismiss, so subclasses read their wheels while the
 * dialog is still up. show, dismiss, isShowing and setCancelable all act on the one Dialog made in
 * the constructor.
 */
package com.galneto.isales.pickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.pickerlibrary.listener.OnDismissListener;

/**
 * 底部弹出的选择器：顶部为 取消/标题/确定，下方放滚轮
 */
public abstract class BasePickerView {

    protected Context mContext;
    protected Dialog mDialog;
    /** 滚轮容器 */
    protected LinearLayout mWheelContainer;
    private TextView mTvTitle;

    public BasePickerView(Context context) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0xfff5f5f5);
        TextView btnCancel = newButton("取消");
        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(17);
        mTvTitle.setTextColor(0xff333333);
        TextView btnSubmit = newButton("确定");
        top.addView(btnCancel);
        // Zero width with weight 1 lets the title fill the space between the two buttons, keeping
        // it centred.
        top.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(btnSubmit);
        root.addView(top);

        mWheelContainer = new LinearLayout(context);
        mWheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mWheelContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // getWindow may return null, hence the guard; the transparent background drops the default
        // frame, and bottom gravity with MATCH_PARENT width makes a full-width bottom sheet.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The hook runs before dismiss, so wheel positions are read while the picker is shown and
        // any dismiss listener runs after the callback.
        btnCancel.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
    }

    private TextView newButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xff057dff);
        // 15 dp of padding on each side, e.g. 45 px at density 3.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 15);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** 点击确定 */
    protected abstract void onSubmit();

    /** 点击取消 */
    protected void onCancel() {
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /** 设置是否点击外部可关闭 */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        // One flag governs both the back key and taps outside; a new Dialog allows both until this
        // is called.
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        // Hands listeners the picker instead of the Dialog; it runs on every dismissal, whether
        // from a button, the back key or an outside tap.
        mDialog.setOnDismissListener(dialog -> listener.onDismiss(BasePickerView.this));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    protected void addWheel(View wheel) {
        // Zero width with weight 1 splits the row evenly, e.g. three wheels get a third each.
        mWheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
