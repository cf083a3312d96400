/*
 * Lists alarm clocks, showing each one's time, a repeat description and an on/off switch. Switch
 * flips go to the single OnItemOpen listener registered through addOpenChecked. The adapter never
 * changes the AlarmClock itself; the listener gets the row position and new state and must apply
 * them.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.AlarmClockUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class SignSettingAdapter extends BaseListAdapter<AlarmClock> {

    private OnItemOpen mOnItemOpen;

    public SignSettingAdapter(Context context, List<AlarmClock> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(R.layout.item_sign_setting, parent, false);
        }
        TextView tvTime = ViewHolder.get(v, R.id.tvTime);
        TextView tvDescribe = ViewHolder.get(v, R.id.tvDescribe);
        SwitchButton switchOpen = ViewHolder.get(v, R.id.switchOpen);
        AlarmClock mAlarmClock = getItem(position);
        tvTime.setText(mAlarmClock.getTime() + "");
        tvDescribe.setText(AlarmClockUtils.getDescribeTitle(mAlarmClock.getRepeat()) + "");
        // The old listener is removed and the new one attached after setChecked, so restoring the
        // stored state, also on a recycled row, never calls onOpen.
        switchOpen.setOnCheckedChangeListener(null);
        switchOpen.setChecked(mAlarmClock.isOpen());
        switchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is read at flip time, so one added after the rows were drawn still
                // receives events; with none set, the flip is only visual.
                if (mOnItemOpen != null) {
                    mOnItemOpen.onOpen(position, isChecked);
                }
            }
        });
        return v;
    }

    public OnItemOpen getmOnItemOpen() {
        return mOnItemOpen;
    }

    public void addOpenChecked(OnItemOpen mOnItemOpen) {
        this.mOnItemOpen = mOnItemOpen;
    }

    public interface OnItemOpen {
        void onOpen(int position, boolean isChecked);
    }
}
