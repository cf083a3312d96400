/*
 * Single-choice filter list: shows a list through its SimpleTextAdapter, keeps the picked row
 * checked and reports the picked item.
 */
package com.galneto.isales.library.filter.typeview;

import android.content.Context;
import android.widget.ListView;

import com.galneto.isales.library.filter.adapter.SimpleTextAdapter;
import com.galneto.isales.library.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleListView<T> extends ListView {

    private SimpleTextAdapter<T> mAdapter;
    private OnFilterItemClickListener<T> mOnItemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(null);
        setBackgroundColor(0xFFFFFFFF);
        // Set once here and reads mOnItemClickListener at tap time, so the listener may be set
        // later; adapter must have been called before any tap.
        setOnItemClickListener((parent, view, position, id) -> {
            if (mOnItemClickListener != null) {
                // CHOICE_MODE_SINGLE already checks the tapped row; the listener only receives the
                // item at that position from the adapter.
                mOnItemClickListener.onItemClick(mAdapter.getItem(position));
            }
        });
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /** 设置数据，checkedPosition为选中行（-1不选） */
    public void setList(List<T> list, int checkedPosition) {
        mAdapter.setList(list);
        // A non-negative position, which must be below the list size, checks that row; otherwise
        // all choices are cleared so no old position stays checked in the new list.
        if (checkedPosition >= 0) {
            setItemChecked(checkedPosition, true);
        } else {
            clearChoices();
        }
    }
}
