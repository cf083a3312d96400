/*
 * Adds a settable item listener to TitlePopup and forwards each item tap with its position.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;

/**
 * 列表筛选下拉菜单，显示在筛选栏下方
 */
public class FilterPopup extends TitlePopup {

    private OnItemOnClickListener mItemOnClickListener;

    public FilterPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    @Override
    protected void onItemClick(ActionItem item, int position) {
        // With no listener set, item taps are ignored here.
        if (mItemOnClickListener != null) {
            mItemOnClickListener.onItemClick(item, position);
        }
    }

    /** 筛选项点击监听 */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
