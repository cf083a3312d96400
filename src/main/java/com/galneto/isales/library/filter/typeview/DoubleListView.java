/*
 * Two-level filter list: picking a left row asks OnLeftItemClickListener for the right list and
 * shows it; picking a right row reports both rows to OnRightItemClickListener.
 */
package com.galneto.isales.library.filter.typeview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galneto.isales.library.filter.adapter.SimpleTextAdapter;
import com.galneto.isales.library.filter.util.CommonUtil;

import java.util.List;

/**
 * Both leftAdapter and rightAdapter must be set before lists are filled or tapped, since the click
 * handlers and the setters use the adapters directly.
 */
public class DoubleListView<LEFT, RIGHT> extends LinearLayout {

    public interface OnLeftItemClickListener<LEFT, RIGHT> {
        List<RIGHT> provideRightList(LEFT leftItem, int position);
    }

    public interface OnRightItemClickListener<LEFT, RIGHT> {
        void onRightItemClick(LEFT item, RIGHT rightItem);
    }

    private final ListView mLeftListView;
    private final ListView mRightListView;
    private SimpleTextAdapter<LEFT> mLeftAdapter;
    private SimpleTextAdapter<RIGHT> mRightAdapter;
    private OnLeftItemClickListener<LEFT, RIGHT> mOnLeftItemClickListener;
    private OnRightItemClickListener<LEFT, RIGHT> mOnRightItemClickListener;
    /**
     * Left item last tapped or checked through setLeftList; it goes to OnRightItemClickListener
     * with the right pick, and stays null until one of those happens.
     */
    private LEFT mLeftSelected;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        mLeftListView = new ListView(context);
        mRightListView = new ListView(context);
        mLeftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mRightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLeftListView.setDivider(null);
        mRightListView.setDivider(null);
        // Width 0 with weight 1 on each gives the two lists equal halves of the view's width.
        addView(mLeftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mLeftListView.setOnItemClickListener((parent, view, position, id) -> {
            // Recorded before the listener runs, so a later right tap reports this left item even
            // when no new right list comes back.
            mLeftSelected = mLeftAdapter.getItem(position);
            if (mOnLeftItemClickListener != null) {
                List<RIGHT> rightList = mOnLeftItemClickListener.provideRightList(mLeftSelected, position);
                // A null or empty answer leaves the right list as it was, so a left row without
                // sub-items keeps the previous right list on screen.
                if (!CommonUtil.isEmpty(rightList)) {
                    // -1 so no right row is checked in the freshly shown list.
                    setRightList(rightList, -1);
                }
            }
        });
        mRightListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnRightItemClickListener != null) {
                // Reports the remembered left item together with the right item at the tapped
                // position.
                mOnRightItemClickListener.onRightItemClick(mLeftSelected, mRightAdapter.getItem(position));
            }
        });
    }

    public DoubleListView<LEFT, RIGHT> leftAdapter(SimpleTextAdapter<LEFT> adapter) {
        mLeftAdapter = adapter;
        mLeftListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> rightAdapter(SimpleTextAdapter<RIGHT> adapter) {
        mRightAdapter = adapter;
        mRightListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onLeftItemClickListener(OnLeftItemClickListener<LEFT, RIGHT> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onRightItemClickListener(OnRightItemClickListener<LEFT, RIGHT> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    public ListView getLeftListView() {
        return mLeftListView;
    }

    /** 设置左侧数据，checkedPosition为选中行 */
    public void setLeftList(List<LEFT> list, int checkedPosition) {
        mLeftAdapter.setList(list);
        // A negative position leaves the checked left row and mLeftSelected as they were;
        // otherwise it must be below list.size(), e.g. 2 needs at least 3 items.
        if (checkedPosition >= 0) {
            mLeftListView.setItemChecked(checkedPosition, true);
            mLeftSelected = list.get(checkedPosition);
        }
    }

    /** 设置右侧数据，checkedPosition为选中行（-1不选） */
    public void setRightList(List<RIGHT> list, int checkedPosition) {
        mRightAdapter.setList(list);
        // Cleared first so a row checked in the old list doesn't stay checked at the same position
        // in the new one.
        mRightListView.clearChoices();
        if (checkedPosition >= 0) {
            mRightListView.setItemChecked(checkedPosition, true);
        }
    }
}
