/*
 * Renders each ColumnChartData as a horizontal column chart row, and every row gets the same title
 * width, sized from the longest title in the list given at construction. In percent mode every
 * chart is scaled to 100 instead of to its own maximum.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galneto.isales.R;
import com.galneto.isales.bean.ColumnChartData;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.widgets.view.HorizontalColumnChart;

import java.util.List;

public class ColumnChartAdapter extends BaseListAdapter<ColumnChartData>
{

    /**
     * Length in characters of the longest title, fixed at construction; later changes to the list
     * do not update it.
     */
    private int maxwords = 0;
    private static int PERWORDLENTH = 14;
    private boolean isPercentMode = false;//是否为百分比模式

    public ColumnChartAdapter(Context context, List<ColumnChartData> list) {
        super(context, list);
        init(list);
    }

    private void init(List<ColumnChartData> list){
        // An empty list leaves maxwords at 0. The titles must not be null.
        if (list.isEmpty()) return;
        maxwords = list.get(0).title.length();
        if (list.size()<2) return;
        for(int i=1;i<list.size();i++){
            if(list.get(i).title.length()>maxwords){
                maxwords = list.get(i).title.length();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if(view == null){
            view = mInflater.inflate(R.layout.item_column_chart,parent,false);
        }

        HorizontalColumnChart mColumnChart = ViewHolder.get(view,R.id.mColumnChart);

        ColumnChartData data = getItem(position);

        if (isPercentMode) {
            mColumnChart.setMaxNumber(100);
            mColumnChart.setPercentMode(true);
        } else {
            mColumnChart.setMaxNumber(data.maxNumber);
            mColumnChart.setPercentMode(false);
        }
        // The title width is the longest title length times PERWORDLENTH, e.g. a longest title of
        // 5 characters gives 70.
        mColumnChart.setTitleSolidLenth(maxwords*PERWORDLENTH);
        mColumnChart.setTitle(data.title);
        mColumnChart.setChartType(data.type);
        // A width of zero or less keeps whatever title layout width the chart view already has.
        if(data.width>0) mColumnChart.setTitleLayoutWidth(data.width);
        mColumnChart.setCurrentNumber(data.currentNumber);

        return view;
    }

    /**
     * Affects rows only when they are next bound.
     */
    public void setpercentmode(boolean percent) {
        isPercentMode = percent;
    }
}
