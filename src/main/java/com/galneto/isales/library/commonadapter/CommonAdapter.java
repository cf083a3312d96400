/*
 * ListView adapter over a list of T whose rows are inflated from one layout and filled by onUpdate
 * through a BaseAdapterHelper kept as the row's tag.
 */
package com.galneto.isales.library.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // Copies the caller's list, so later changes to that list show only through replaceAll;
        // null becomes an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** 替换全部数据 */
    public void replaceAll(List<T> data) {
        // Refills the same list object rather than swapping it, so subclasses that hold on to
        // mData still see current data; data must not be null.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper;
        // A recycled row already carries its helper as tag, so its cached view lookups are reused;
        // convertView must be a row this adapter built, or the cast fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            helper = new BaseAdapterHelper(convertView);
            convertView.setTag(helper);
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        // Runs for every row shown, new or recycled, so onUpdate must set every field it ever
        // changes, or a recycled row keeps values from its previous item.
        onUpdate(helper, getItem(position), position);
        return convertView;
    }

    /** 填充行数据 */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);
}
