/*
 * Shows a list of car brands by name, one text per row in item_models_selector, and reuses
 * recycled row views. It only reads the items and has no state or callbacks of its own.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class ModelsSelectorAdapter extends BaseListAdapter<CarBrand> {

    public ModelsSelectorAdapter(Context context, List<CarBrand> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = mInflater.inflate(R.layout.item_models_selector,viewGroup,false);
        }
        TextView tvModelsName = ViewHolder.get(view,R.id.tvName);

        CarBrand item = getItem(i);
        // Joining with an empty string shows a null name as the text null instead of failing.
        tvModelsName.setText(""+item.getName());
        return view;
    }
}
