/*
 * Feeds an ExpandableListView with a two-level list. Each group row is one AvailableEntity.Series
 * showing its name and count, and its children are that series' car models, each with its own name
 * and count. All lookups index straight into the list handed to the constructor. The adapter keeps
 * that reference and does not copy it, so the caller's later changes show up on the next refresh.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.AvailableEntity;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class AvailableVehicleAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<AvailableEntity.Series> mSeriesData;

    public AvailableVehicleAdapter(Context context, List<AvailableEntity.Series> Listdata){
        this.context=context;
        this.mSeriesData=Listdata;
    }

    @Override
    public int getGroupCount() {
        return mSeriesData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must have a non-null car model list, because the child count is read from it
        // every time the list lays out.
        return mSeriesData.get(groupPosition).getCarModels().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mSeriesData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mSeriesData.get(groupPosition).getCarModels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only within its group, and ids follow
        // the row rather than the data when the list changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when the list has no recycled row to hand over; otherwise
            // the recycled row is rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_available_vehicle_group, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        // Prefixing with an empty string turns each value into text, so a numeric count reaches
        // setText as a CharSequence and is not taken as a resource id.
        tvName.setText("" + mSeriesData.get(groupPosition).getSeriesName());
        tvNumber.setText("" + mSeriesData.get(groupPosition).getCount());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_available_vehicle_child, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        tvName.setText("" +mSeriesData.get(groupPosition).getCarModels().get(childPosition).getModelName());
        tvNumber.setText("" +mSeriesData.get(groupPosition).getCarModels().get(childPosition).getCount());
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
