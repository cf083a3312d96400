/*
 * Supplies the drop-down filter menu: how many tabs, each tab's title, the list view shown under a
 * tab, and the space left below that list.
 */
package com.galneto.isales.library.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    /** 下拉列表距底部的距离 */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
