/*
 * List adapter of a filter list: one FilterCheckedTextView a row with the text provideText gives;
 * subclasses may restyle the row in initCheckedTextView.
 */
package com.galneto.isales.library.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galneto.isales.library.filter.util.UIUtil;
import com.galneto.isales.library.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {

    protected final Context context;
    private List<T> mList;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes appear after
        // notifyDataSetChanged; null becomes an empty list.
        this.mList = list == null ? new ArrayList<T>() : list;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /** 行文字 */
    public abstract String provideText(T data);

    /** 行样式 */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView textView;
        if (convertView == null) {
            textView = new FilterCheckedTextView(context);
            // 15 dp on the left, top and bottom with none on the right; at density 2 that is 30 px
            // each.
            int dp = UIUtil.dp(context, 15);
            textView.setPadding(dp, dp, 0, dp);
            // Runs only for newly built rows, so styling set here stays with a view through
            // recycling; anything that depends on the item belongs in provideText or getView.
            initCheckedTextView(textView);
        } else {
            // convertView is assumed to be a FilterCheckedTextView built by this adapter.
            textView = (FilterCheckedTextView) convertView;
        }
        // Text is set on every call, because a recycled view still holds the previous row's text.
        textView.setText(provideText(getItem(position)));
        return textView;
    }
}
