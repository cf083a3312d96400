/*
 * Shows car-insurance orders in seven swipeable tabs, one CarInsuranceFragment per state index
 * from 0 to 6, below a toolbar with back and search actions. Badge counts for the tabs live in one
 * int array indexed by tab position. The launching Bundle seeds the counts at positions 1 and 3.
 * The fragments at positions 1 and 3 can later push new counts through onUpdateRedHint, which
 * writes into the array and makes the tab layout refresh.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.bean.FinanceEntity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceSearchActivity;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceFragment;
import com.galneto.isales.widgets.CustomTabLayout;

/**
 * 描述：车险模块列表
 */

public class CarInsuranceListActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener, CarInsuranceFragment.UpdateRedDotData {
    /**
     * Stays null when the extras carry no "entity". In that case all badge counts start at zero.
     */
    private FinanceEntity mFinanceEntity;

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tablayout)
    CustomTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    //各个选项卡的提示数据
    private int[] mRedDotData = {0, 0, 0, 0, 0, 0, 0};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "entity" extra as a Serializable. Only slot 1 (待提交) and slot 3 (待支付) get
        // initial counts.
        mFinanceEntity = (FinanceEntity) extras.getSerializable("entity");
        if (mFinanceEntity != null) {
            mRedDotData[1] = mFinanceEntity.getPendingCount();
            mRedDotData[3] = mFinanceEntity.getToBePaidCount();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
        // Only the fragments for types 1 and 3 register this activity for count updates. The other
        // tabs' badges stay at their initial values.
        CarInsuranceFragment mDForWaitSubmitFragment = CarInsuranceFragment.newInstance(1);
        CarInsuranceFragment mDForWaitPaymentFragment = CarInsuranceFragment.newInstance(3);
        mDForWaitSubmitFragment.setUpdateRed(this);
        mDForWaitPaymentFragment.setUpdateRed(this);
        // The order of addFragment calls fixes the tab positions. Reordering them would break the
        // link to mRedDotData slots and to the type numbers.
        SimpleViewPagerAdapter mAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(CarInsuranceFragment.newInstance(0), "待添加");
        mAdapter.addFragment(mDForWaitSubmitFragment, "待提交");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(2), "待报价");
        mAdapter.addFragment(mDForWaitPaymentFragment, "待支付");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(4), "待打印");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(5), "已生效");
        mAdapter.addFragment(CarInsuranceFragment.newInstance(6), "已退保");
        mViewpager.setAdapter(mAdapter);
        // A limit of 6 with seven pages keeps every fragment alive whichever tab is shown. That
        // way the fragments at positions 1 and 3 stay attached and can keep reporting counts.
        mViewpager.setOffscreenPageLimit(6);
        // Badge data is handed to the tab layout before it is linked to the pager.
        mTablayout.setRedDotData(mRedDotData);
        mTablayout.setWithViewPager(mViewpager);
    }

    private void initThemeSkin() {
        // isHaima, set outside this class, selects one of two colour and icon sets for the
        // toolbar.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_finance_search_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_finance_search);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // Opens the search screen.
        readyGo(CarInsuranceSearchActivity.class);
    }

    /**
     * type is used directly as the array index, so it must be from 0 to 6, or the write throws.
     * For example, type 3 with number 2 sets the 待支付 badge to 2. The whole array is then passed to
     * the tab layout to redraw.
     */
    @Override
    public void onUpdateRedHint(int type, int number) {
        Log.e("type", "type>>>>>" + type);
        Log.e("number", "number>>>>>" + number);
        mRedDotData[type] = number;
        mTablayout.onRefreshRedDotData(mRedDotData);

    }
}
