/*
 * Builds a scrollable help panel from the static build method. loadDate and loadDateDetail append
 * text views to one vertical layout and return the popup for chaining. show drops the panel below
 * an anchor, or closes it if it is already open.
 */
package com.galneto.isales.widgets.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 报表帮助说明：标题下方弹出，内容为说明标题和说明文字（或逐条说明），点击关闭
 */
public class HelpNoticePw extends PopupWindow {

    private Activity mActivity;
    private LinearLayout mLayout;
    private int mPadding;

    private HelpNoticePw(Activity activity) {
        mActivity = activity;
        // One 15dp padding drives the layout: the full value for the sides and bottom, and half
        // for the top and the gap above each line; at density 2 that is 30 px and 15 px.
        mPadding = (int) (activity.getResources().getDisplayMetrics().density * 15);
        mLayout = new LinearLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(mPadding, mPadding / 2, mPadding, mPadding);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(mLayout);
        scrollView.setOnClickListener(v -> dismiss());
        // Both the scroll view and the layout close the popup; the text views take no clicks, so a
        // tap on any text reaches these listeners.
        mLayout.setOnClickListener(v -> dismiss());
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touches dismiss it too, since it is focusable and has a background.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static HelpNoticePw build(Activity activity) {
        return new HelpNoticePw(activity);
    }

    /** 说明标题 */
    public HelpNoticePw loadDate(int titleRes) {
        addText(mActivity.getString(titleRes), 16, 0xff333333);
        return this;
    }

    /** 说明标题和说明文字 */
    public HelpNoticePw loadDate(int titleRes, int detailRes) {
        // Calls add lines rather than replacing them, so repeating a call shows the text twice.
        loadDate(titleRes);
        addText(mActivity.getString(detailRes), 14, 0xff666666);
        return this;
    }

    /** 逐条说明 */
    public HelpNoticePw loadDateDetail(String[] details) {
        for (String detail : details) {
            addText(detail, 14, 0xff666666);
        }
        return this;
    }

    private void addText(String text, int size, int color) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setPadding(0, mPadding / 2, 0, 0);
        mLayout.addView(textView);
    }

    /** 显示在锚点下方；已显示时关闭 */
    public void show(View anchor) {
        // Calling show while the popup is open closes it instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
