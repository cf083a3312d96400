/*
 * Shows a vertical white menu in a popup below an anchor, with one row per added action. addAction
 * builds each row as a TextView with the action's title and optional left icon. It wires the row's
 * click to dismiss the popup and then report the action and its index to the listener set through
 * setItemOnClickListener. Rows appear in the order they were added, and that order fixes each
 * row's reported position.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏下拉菜单：每项为图标+文字，点击后关闭并回调所点的项和位置
 */
public class TitlePopup extends PopupWindow {

    protected Context mContext;
    private LinearLayout mLayout;
    /**
     * Holds the actions in add order; its size just before each add becomes that action's
     * position.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(width, height);
        mContext = context;
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundColor(Color.WHITE);
        setContentView(mLayout);
        setFocusable(true);
        // Focusable plus outside-touchable lets a touch outside the menu dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        // Read before the add, so the first action gets 0, the second 1, and so on; rows are only
        // ever added, so the index keeps matching the row.
        final int position = mActionItems.size();
        mActionItems.add(action);
        // 12 dp in pixels, e.g. 36 at density 3; the right side gets twice this and the
        // icon-to-text gap gets half.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 12);
        TextView item = new TextView(mContext);
        item.setText(action.mTitle);
        item.setTextColor(0xff333333);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(padding, padding, padding * 2, padding);
        item.setCompoundDrawablePadding(padding / 2);
        if (action.mDrawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to its intrinsic size first.
            action.mDrawable.setBounds(0, 0, action.mDrawable.getIntrinsicWidth(), action.mDrawable.getIntrinsicHeight());
            item.setCompoundDrawables(action.mDrawable, null, null, null);
        }
        item.setOnClickListener(v -> {
            // The popup closes before the listener runs, so a listener that opens something else
            // starts from a closed menu.
            dismiss();
            onItemClick(action, position);
        });
        mLayout.addView(item);
    }

    /**
     * Protected hook between a row click and the listener; it does nothing when no listener is
     * set.
     */
    protected void onItemClick(ActionItem item, int position) {
        if (mItemOnClickListener != null) {
            mItemOnClickListener.onItemClick(item, position);
        }
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /** 显示在锚点下方 */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /** 菜单项点击监听 */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
