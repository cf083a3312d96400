/*
 * Row holder of a load-more list; the row's views are looked up from getConvertView.
 */
package com.galneto.isales.library.widgets.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }
}
