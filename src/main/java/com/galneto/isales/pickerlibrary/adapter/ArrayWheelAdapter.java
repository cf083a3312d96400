/*
 * Read-only list view for WheelView: the count is the list size, zero for null, and an index
 * outside the list gives an empty string instead of throwing.
 */
package com.galneto.isales.pickerlibrary.adapter;

import java.util.List;

/**
 * 滚轮数据适配器
 */
public class ArrayWheelAdapter<T> {

    private List<T> mItems;

    /**
     * @param items  滚轮显示的数据
     * @param length 数据个数（显示以 items 为准）
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? mItems.get(index) : "";
    }
}
