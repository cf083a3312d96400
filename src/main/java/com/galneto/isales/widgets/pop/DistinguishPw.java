/*
 * Builds a full-window popup telling the user that the phone number already belongs to a customer,
 * with 否 and 是 buttons. loadData fills in the message from a DistinguishEntity, and show centers
 * the popup over the anchor's window. A tap on either button dismisses it and then reports the
 * choice to the listener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.bean.DistinguishEntity;
import com.galneto.isales.utils.FollowUtils;

/**
 * 新增客户时手机号已存在的提示：选择是否在已有客户上更新（否/是），结果交给 OnDistinguishClickListener
 */
public class DistinguishPw extends PopupWindow {

    /**
     * Empty until loadData runs, so loadData should be called before show.
     */
    private TextView mTvContent;
    private OnDistinguishClickListener mOnDistinguishClickListener;

    public DistinguishPw(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        FrameLayout root = new FrameLayout(context);
        // The dim layer covers the whole popup, which matches the window size.
        root.setBackgroundColor(0x80000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        mTvContent = new TextView(context);
        mTvContent.setTextSize(16);
        mTvContent.setTextColor(0xff333333);
        mTvContent.setPadding(padding, padding, padding, padding);
        box.addView(mTvContent);
        LinearLayout buttons = new LinearLayout(context);
        // The flag passed here becomes the callback value: true for 否 and false for 是.
        buttons.addView(newButton(context, "否", 0xff999999, true), new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(newButton(context, "是", 0xff057dff, false), new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        box.addView(buttons);
        root.addView(box, new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with a background set, so the back key closes the popup without any callback.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView newButton(Context context, String text, int color, final boolean isCancel) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            // Dismissing first means the popup is already closed when the listener runs; with no
            // listener, the tap only closes it.
            dismiss();
            if (mOnDistinguishClickListener != null) mOnDistinguishClickListener.onDistinguish(isCancel);
        });
        return button;
    }

    /** 显示已存在客户的信息 */
    public void loadData(DistinguishEntity entity) {
        // The level code is turned into display text by FollowUtils.getFollowLevel before it is
        // placed in the message.
        mTvContent.setText("系统中已存在相同手机号的客户（级别：" + FollowUtils.getFollowLevel(entity.getLevel()) + "），是否在该客户上更新信息？");
    }

    public void setOnDistinguishClickListener(OnDistinguishClickListener listener) {
        mOnDistinguishClickListener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** 选择回调，isCancel 为 true 表示选了“否” */
    public interface OnDistinguishClickListener {
        void onDistinguish(boolean isCancel);
    }
}
