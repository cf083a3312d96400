/*
 * Binds DayEntity items to calendar day cells and reports cell clicks through OnItemClickListener.
 * getView picks the text color from the enabled flag, lets the selected or signed state override
 * it, and attaches a click handler that passes the bound position back to the listener.
 */
package com.galneto.isales.widgets.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class DayAdapter extends BaseListAdapter<DayEntity> {

    public DayAdapter(Context context, List<DayEntity> lsDatas) {
        super(context, lsDatas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused, so the background and text color are set on every bind rather
        // than only when they change.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_day_layout, parent, false);
        }
        TextView tvDay = ViewHolder.get(view, R.id.tvWeek);
        LinearLayout layout = ViewHolder.get(view, R.id.layout);
        DayEntity mEntiy = getItem(position);
        tvDay.setText(mEntiy.getDay() + "");
        if (mEntiy.isEnabled()) {
            layout.setEnabled(mEntiy.isEnabled());
            tvDay.setTextColor(mContext.getResources().getColor(R.color.colorFontTrue));
        } else {
            layout.setEnabled(mEntiy.isEnabled());
            tvDay.setTextColor(mContext.getResources().getColor(R.color.colorFontFalse));
        }

        // Selected takes priority over signed. Both other branches reset the background to
        // transparent so that a recycled cell does not keep the selection image.
        if(mEntiy.isSelected()){
            tvDay.setBackgroundResource(R.mipmap.ic_sgin_select);
            tvDay.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else if (mEntiy.isSign()){
            tvDay.setBackgroundColor(Color.parseColor("#00000000"));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }else{
            tvDay.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // Each bind replaces the previous listener, so a click always reports the position
        // currently shown. Nothing is reported until setOnItemClickListener is called.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDayItemClick(v, position);
                }
            }
        });
        return view;
    }
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener{
        void onDayItemClick(View view, int position);
    }
}
