/*
 * ListView adapter over a list of T; subclasses build the rows in getView with mInflater.
 */
package com.galneto.isales.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public BaseListAdapter(Context context) {
        // Starts from an empty list, so getData() never returns null here and a caller can fill it
        // and then call notifyDataSetChanged.
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The list is stored as passed, not copied, so the caller's later edits show after
        // notifyDataSetChanged.
        mList = list;
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so the ListView then asks getItem for nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable when rows move.
        return position;
    }
}
