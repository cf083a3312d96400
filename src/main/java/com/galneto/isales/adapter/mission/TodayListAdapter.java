/*
 * Holds whole TodayListEntity objects as list items. Both constructors pass the context and any
 * data straight to BaseListAdapter with no further setup.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;

import java.util.List;

public class TodayListAdapter extends BaseListAdapter<TodayListEntity> {

    public TodayListAdapter(Context context) {
        super(context);
    }

    public TodayListAdapter(Context context, List<TodayListEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }
}
