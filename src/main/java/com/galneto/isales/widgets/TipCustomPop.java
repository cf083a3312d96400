/*
 * Popup that drops a full-width white tip text below an anchor view; showPopupWindow toggles it,
 * and a tap on the text or outside closes it.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 页面说明提示：在标题栏下方弹出说明文字，再次点击或点外部关闭
 */
public class TipCustomPop extends PopupWindow {

    private TextView mTvTips;

    public TipCustomPop(Context context) {
        int padding = (int) (context.getResources().getDisplayMetrics().density * 15);
        mTvTips = new TextView(context);
        mTvTips.setBackgroundColor(Color.WHITE);
        mTvTips.setTextColor(0xff666666);
        mTvTips.setTextSize(14);
        mTvTips.setPadding(padding, padding, padding, padding);
        mTvTips.setLineSpacing(0, 1.3f);
        mTvTips.setOnClickListener(v -> dismiss());
        setContentView(mTvTips);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set let outside taps and the back key
        // close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 说明文字（字符串资源） */
    public void setTips(int resId) {
        mTvTips.setText(resId);
    }

    /** 显示在锚点下方；已显示时关闭 */
    public void showPopupWindow(View anchor) {
        // A call while it is showing closes it instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
