/*
 * Shows defeat reasons as toggle buttons in a multi-select list. Tapping one flips the item's key
 * flag, updates the button's selected look, and posts an empty message to the caller's Handler so
 * it can react to the new selection.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.DefeatReason;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 战败原因 多选
 */
public class DefeatReasonAdapter extends BaseListAdapter<DefeatReason> {


    /**
     * Receives one empty Message per toggle; the message carries no position or state, so any
     * selection must be read from the list.
     */
    private Handler mHandler;


    public DefeatReasonAdapter(Context context, List<DefeatReason> list, Handler handler) {
        super(context, list);
        this.mHandler = handler;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_defeat_reason, viewGroup, false);
        }
        final TextView btnItem = ViewHolder.get(view, R.id.btnItem);
        // The tag is refreshed on every bind so the listener reads the position of the item
        // currently shown.
        btnItem.setTag(i);
        btnItem.setText(mList.get(i).getDesc());
        // The selected state mirrors the item's key flag, e.g. a reason whose key is true appears
        // selected whenever its row is bound.
        btnItem.setSelected(mList.get(i).isKey());
        btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) btnItem.getTag();//视图会被复用，所以这里用tag取当前位置

                //选中之前的状态取反
                mList.get(tag).setKey(!mList.get(tag).isKey());
                btnItem.setSelected(mList.get(tag).isKey());
                mHandler.sendMessage(new Message());
            }
        });

        return view;
    }


}
