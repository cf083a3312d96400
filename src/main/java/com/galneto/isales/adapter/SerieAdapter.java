/*
 * Drives a two-level checklist of brands and their car series with a select-all box. Selection is
 * held in the external mCheckBox with the isChecked field, one flag per brand in isGroupChecked,
 * and one flag per series in isChilChecked. The arrays are kept by reference, so every change is
 * visible to the caller that passed them in. Brand clicks set all of that brand's series; series
 * clicks recompute the brand and the select-all state; select-all clicks set everything. Each path
 * ends in notifyDataSetChanged, so the rows redraw from the arrays.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class SerieAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {
    private Context context;
    private List<BrandCar.Brand> mBrandDatas;
    private CheckBox mCheckBox;
    private boolean isChecked;
    private boolean[] isGroupChecked;
    /**
     * isGroupChecked needs one slot per brand, and isChilChecked[g] needs one slot per series of
     * brand g, or the bind and click loops index out of range.
     */
    private boolean[][] isChilChecked;

    public SerieAdapter(Context context, List<BrandCar.Brand> mBrandDatas, boolean isChecked, boolean[] isGroupChecked, boolean[][] isChilChecked, CheckBox checkBox) {
        this.context = context;
        this.mBrandDatas = mBrandDatas;
        this.isChecked = isChecked;
        this.isGroupChecked = isGroupChecked;
        this.isChilChecked = isChilChecked;
        this.mCheckBox = checkBox;

        // Puts the box in step with isChecked. AllCheckBoxClick then flips the field on every
        // click, which matches the box's own toggle only as long as the two start equal.
        this.mCheckBox.setChecked(isChecked);
        this.mCheckBox.setOnClickListener(new AllCheckBoxClick());
    }

    @Override
    public int getGroupCount() {
        return mBrandDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mBrandDatas.get(groupPosition).lstSeriesReportPojo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mBrandDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBrandDatas.get(groupPosition).lstSeriesReportPojo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serie_group, parent, false);
        }
        ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        CheckBox cbDetermine = ViewHolder.get(convertView, R.id.cbDetermine);
        // A new listener carrying the current position is made on every bind, so a recycled group
        // row never acts on the brand it showed before.
        cbDetermine.setChecked(isGroupChecked[groupPosition]);
        cbDetermine.setOnClickListener(new GroupCheckBoxClick(groupPosition));
        RequestOptions requestOptions = new RequestOptions();
        // The same app icon serves as placeholder while the brand image loads and as fallback when
        // it fails.
        requestOptions.placeholder(R.mipmap.ic_galneto);
        requestOptions.error(R.mipmap.ic_galneto);
        Glide.with(context).load(mBrandDatas.get(groupPosition).image).apply(requestOptions).into(ivIcon);
        tvName.setText(mBrandDatas.get(groupPosition).brandName + "");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serie_child, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        CheckBox cbDetermine = ViewHolder.get(convertView, R.id.cbDetermine);
        cbDetermine.setChecked(isChilChecked[groupPosition][childPosition]);
        cbDetermine.setOnClickListener(new ChildCheckBoxClick(groupPosition, childPosition));
        tvName.setText(mBrandDatas.get(groupPosition).lstSeriesReportPojo.get(childPosition).seriesName + "");
        return convertView;
    }

    class GroupCheckBoxClick implements View.OnClickListener {
        private int groupPosition;

        GroupCheckBoxClick(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View view) {
            // Flip the brand, then copy its new state to every series under it.
            isGroupChecked[groupPosition] = !isGroupChecked[groupPosition];
            boolean isChecked = isGroupChecked[groupPosition];
            for (int i = 0; i < isChilChecked[groupPosition].length; i++) {
                isChilChecked[groupPosition][i] = isChecked;
            }
            // Sets select-all to true for each checked brand and stops with false at the first
            // unchecked one, so it ends true only if every brand is checked. With no brands, the
            // box is left untouched.
            for (int i = 0; i < isGroupChecked.length; i++) {
                if (!isGroupChecked[i]) {
                    SerieAdapter.this.isChecked = false;
                    mCheckBox.setChecked(SerieAdapter.this.isChecked);
                    break;
                }
                SerieAdapter.this.isChecked = true;
                mCheckBox.setChecked(SerieAdapter.this.isChecked);
            }
            notifyDataSetChanged();
        }
    }

    class ChildCheckBoxClick implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        ChildCheckBoxClick(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View view) {
            handleClick(groupPosition, childPosition);
        }
    }

    /**
     * 处理子条目的点击事件
     */
    public void handleClick(int groupPosition, int childPosition) {
        // The brand flag becomes true only when all its series are checked: flags {true, false}
        // leave the brand false, and a brand with no series counts as checked.
        isChilChecked[groupPosition][childPosition] = !isChilChecked[groupPosition][childPosition];
        boolean groupChecked = true;
        for (int i = 0; i < isChilChecked[groupPosition].length; i++) {
            if (!isChilChecked[groupPosition][i]) {
                groupChecked = false;
            }
        }
        isGroupChecked[groupPosition] = groupChecked;
        // Same scan as in GroupCheckBoxClick: select-all ends true only when no brand flag is
        // false.
        for (int i = 0; i < isGroupChecked.length; i++) {
            if (!isGroupChecked[i]) {
                isChecked = false;
                mCheckBox.setChecked(isChecked);
                break;
            }
            isChecked = true;
            mCheckBox.setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    class AllCheckBoxClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Flips the field rather than reading the box, then writes that value into every brand
            // flag and series flag.
            isChecked = !isChecked;
            for (int i = 0; i < isGroupChecked.length; i++) {
                isGroupChecked[i] = isChecked;
                for (int j = 0; j < isChilChecked[i].length; j++) {
                    isChilChecked[i][j] = isChecked;
                }
            }
            notifyDataSetChanged();
        }
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        handleClick(groupPosition, childPosition);
        // Returning true marks the child click as handled here.
        return true;
    }
}
