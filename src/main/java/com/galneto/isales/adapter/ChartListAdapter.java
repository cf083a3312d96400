/*
 * Fills one statistics row per ICAnalyseStatList with per-level counts and a total, titled by
 * series or by sales adviser according to a type the caller sets.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.ICAnalyseStatList;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class ChartListAdapter extends SimpleBaseAdapter<ICAnalyseStatList> {

    /**
     * With any value other than 1 or 2 the title is left untouched, so a reused row keeps its old
     * title.
     */
    private int type = 0;  // 1   车系统计     2  销售顾问 统计

    public ChartListAdapter(Context context,List<ICAnalyseStatList> list)
    {
        super(context, list);
    }



    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Row views passed back by the list are reused, and each child is looked up through
            // ViewHolder.get rather than a holder object.
            view = layoutInflater.inflate(R.layout.item_list_chart, viewGroup, false);
            // This table's columns are H, A, B/C/N, F, O and 合计 (the chart's), so the row shows
            // its B/C/N, F and O cells in place of the separate N, B and C cells 潜客分析 fills.
            for (int id : new int[]{R.id.tvLevelN, R.id.tvLevelB, R.id.tvLevelC}) {
                view.findViewById(id).setVisibility(View.GONE);
            }
            for (int id : new int[]{R.id.tvLevelBCN, R.id.tvLevelF, R.id.tvLevelO}) {
                view.findViewById(id).setVisibility(View.VISIBLE);
            }
        }
        TextView tvTitle = ViewHolder.get(view, R.id.tvTitle);
        TextView tvLevelH = ViewHolder.get(view, R.id.tvLevelH);
        TextView tvLevelA = ViewHolder.get(view, R.id.tvLevelA);
        TextView tvLevelBCN =  ViewHolder.get(view, R.id.tvLevelBCN);
        TextView tvLevelF =  ViewHolder.get(view, R.id.tvLevelF);
        TextView tvLevelO =  ViewHolder.get(view, R.id.tvLevelO);
        TextView tvTotal = ViewHolder.get(view, R.id.tvTotal);

        ICAnalyseStatList data = getItem(i);

        if(type == 1){
            tvTitle.setText(data.seriesName);
        }else if(type == 2){
            tvTitle.setText(data.salesName);
        }

        // Concatenating with an empty string turns the numbers into text, which avoids
        // setText(int), a call that would treat the number as a resource id.
        tvLevelH.setText(""+data.levelH);
        tvLevelA.setText(""+data.levelA);
        // One column sums three levels, e.g. levelB 2, levelC 1 and levelN 4 show as 7.
        tvLevelBCN.setText(""+(data.levelB+data.levelC+data.levelN));
        tvLevelF.setText(""+data.levelF);
        tvLevelO.setText(""+data.levelO);
        tvTotal.setText(""+data.total);


        return view;
    }

    /**
     * Visible rows keep their titles until they are bound again.
     */
    public void setType(int type){
        this.type = type;
    }
}
