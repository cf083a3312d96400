/*
 * Stand-in for com.flyco.dialog.widget.ActionSheetDialog (FlycoDialog is served by no registry): a
 * sheet at the bottom with a title, one row per item and a 取消 row that closes it; tapping an item
 * calls the OnOperItemClickL.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    private final LinearLayout mLlContainer;
    private final TextView mTvTitle;
    private OnOperItemClickL mOnOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mLlContainer.setBackgroundColor(Color.parseColor("#F2F2F2"));

        mTvTitle = new TextView(context);
        mTvTitle.setText("提示");
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setBackgroundColor(Color.WHITE);
        mTvTitle.setPadding(pad, pad, pad, pad);
        mLlContainer.addView(mTvTitle);

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#303030"));
                return tv;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) mOnOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        mLlContainer.addView(listView);

        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setTextColor(Color.parseColor("#303030"));
        tvCancel.setBackgroundColor(Color.WHITE);
        tvCancel.setPadding(pad, pad, pad, pad);
        tvCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = pad / 2;
        mLlContainer.addView(tvCancel, lp);
    }

    public ActionSheetDialog title(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize) {
        mTvTitle.setTextSize(titleTextSize);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        return mLlContainer;
    }

    /**
     * This method is empty in the stub. The sheet's views are built in the constructor, so title
     * and titleTextSize_SP change them at once, whereas FlycoDialog applies such settings to its
     * views here, just before showing.
     */
    @Override
    public void setUiBeforShow() {
    }
}
