/*
 * Shows a vertical list of car colours, each row built from a name and an image resource, and
 * hands the tapped colour to the host activity's selectColor. The list comes from ColorsDataSource
 * when the views are set up. The adapter binds rows from that list, and the click listener looks
 * the entry up again by position.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonRecyclerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.widgets.ColorsDataSource;

import java.util.List;

public class ColorCategoryFragment extends BaseBeforeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ColorAdapter mAdapter;

    private BaseBeforeActivity mActivity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_color_category;
    }

    @Override
    protected void initViewsAndEvents() {
        // The host must be a BaseBeforeActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (BaseBeforeActivity) getActivity();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);// 设置纵向布局
        mAdapter = new ColorAdapter(getActivity(), R.layout.item_color, ColorsDataSource.getColorList());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The position indexes a fresh call to getColorList, so this picks the tapped row
                // only while that call returns the same entries in the same order the adapter was
                // given.
                CarColorEntity entity = ColorsDataSource.getColorList().get(position);
                mActivity.selectColor(entity);
            }
        });
    }

    private class ColorAdapter extends CommonRecyclerAdapter<CarColorEntity> {

        public ColorAdapter(Context context, int layoutId, List<CarColorEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CarColorEntity item, int position) {
            helper.setText(R.id.tvColorName, item.getColorName())
                    .setImageResource(R.id.rivColor, item.getColorResId());
        }
    }

}
