/*
 * Shows a grid of the colors from ColorsDataSource, marks the color passed in as the current
 * choice, and returns the tapped color to the caller. getBundleExtras reads the incoming color
 * under "car_color" before initViewsAndEvents runs. initViewsAndEvents then builds the adapter,
 * sets its selected index by matching color names, and installs the adapter and the tap handler. A
 * tap finishes with RESULT_OK and puts the picked CarColorEntity under the same "car_color" key.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.widgets.ColorsDataSource;

import java.util.List;

public class ColorSelectorActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gridView)
    GridView mGridView;
    private ColorAdapter mColorAdapter;
    private CarColorEntity mCarColorEntity;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Null when the caller passed no color; no cell is then marked.
        mCarColorEntity = (CarColorEntity) extras.getSerializable("car_color");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_color_selector;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //颜色数据源
        mColorAdapter = new ColorAdapter(mContext, R.layout.item_car_color, ColorsDataSource.getColorList());
        if (mCarColorEntity != null) {
            // Colors are compared by name, not by object. The loop does not stop at a match, so if
            // two colors share a name, the last index wins.
            for (int i = 0; i < ColorsDataSource.getColorList().size(); i++) {
                CarColorEntity mCarColorEntity2 = ColorsDataSource.getColorList().get(i);
                if (mCarColorEntity.getColorName().equals(mCarColorEntity2.getColorName())) {
                    mColorAdapter.setSelectedIndex(i);
                }
            }
        }
        mGridView.setAdapter(mColorAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into ColorsDataSource's list, which is also the
                // list the adapter shows, so both rely on the same order.
                CarColorEntity mCarColorEntity = ColorsDataSource.getColorList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("car_color", mCarColorEntity);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

		// Runs after the navigation icon is set above, so the themed icon chosen here replaces it.
		switchSkin();
    }

	private void switchSkin() {
		if (isHaima) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
			mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
		}
		else {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
		}
	}

	private class ColorAdapter extends CommonAdapter<CarColorEntity> {
        /**
         * -1 matches no position, so no check mark appears until setSelectedIndex is called. It is
         * called before the adapter is attached, so no refresh is needed.
         */
        private int selectedIndex = -1;
        public ColorAdapter(Context context, int layoutId, List<CarColorEntity> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CarColorEntity item, int position) {
            helper.setImageResource(R.id.rivColor, item.getColorResId());
            // Both branches are needed because grid cells are reused; without the else branch, a
            // recycled cell would keep a stale check mark.
            if (position == selectedIndex) {
                helper.setVisible(R.id.ivChoised, true);
            } else {
                helper.setVisible(R.id.ivChoised, false);
            }
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }
    }

}
