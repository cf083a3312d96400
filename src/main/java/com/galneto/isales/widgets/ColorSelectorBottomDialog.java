/*
 * Shows a bottom sheet dialog that lists preset car colours in a four-column grid. The base dialog
 * calls onCreateView to inflate the layout and bind the three views, then calls setUiBeforShow to
 * fill the grid from ColorsDataSource and wire the buttons. The bound fields can therefore only be
 * used after onCreateView has run. Both the Cancel and Confirm buttons simply close the dialog.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonRecyclerAdapter;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.List;

public class ColorSelectorBottomDialog extends BottomBaseDialog<ColorSelectorBottomDialog> {
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.tvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Rebuilt each time setUiBeforShow runs, and given a fresh list from
     * ColorsDataSource.getColorList each time.
     */
    ColorAdapter mColorAdapter;

    public ColorSelectorBottomDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ColorSelectorBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Plays a flip-swing entry animation when shown, and passes null as the dismiss animation.
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_color_selector, null);
        // Binding must follow inflation because the views are looked up in the inflated tree, and
        // setUiBeforShow dereferences these fields without null checks.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mRecyclerView.setHasFixedSize(true);
        // Four swatches per row, so the eleven colours fill three rows, the last one holding three
        // items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mColorAdapter = new ColorAdapter(mContext, R.layout.item_car_color, ColorsDataSource.getColorList());
        mColorAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {

            }
        });
        mRecyclerView.setAdapter(mColorAdapter);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class ColorAdapter extends CommonRecyclerAdapter<CarColorEntity> {

        public ColorAdapter(Context context, int layoutId, List<CarColorEntity> data) {
            super(context, layoutId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CarColorEntity item, int position) {
            // Each cell shows only the swatch from the entity's colour resource id; the colour
            // name is not drawn.
            helper.setImageResource(R.id.rivColor, item.getColorResId());
        }
    }
}
