/*
 * Shows one salesperson's store visits as three StoreListFragment pages (arguments 1, 2 and 3) in
 * a ViewPager whose tabs are titled by period. The salesId comes from the launching bundle and is
 * exposed through getSalesId. A right-side drawer holds a MoreMenuFragment in STORE style, and
 * since swiping is locked it only opens through tvMore. When the drawer's confirm button fires,
 * the drawer closes and, after a short delay, MoreMenuActivity starts with the fragment's bundle
 * plus the salesId. The toolbar's left button finishes the screen and its right button shows a tip
 * popup.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.mission.MoreMenuFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.StoreListFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

public class StoreListActivity extends BaseBeforeActivity implements ArthurToolbar.OnRightClickListener
        , ArthurToolbar.OnLeftClickListener, MoreMenuFragment.OnDetermineClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerCustomerLayout;
    private TipCustomPop mQuickCustomPopup;

    /**
     * This is created in initMoreMenuFragment, with this activity registered as its
     * determine-click listener.
     */
    public MoreMenuFragment moreMenuFragment;

    private String salesId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The value is read under the "salesId" key that StoreGroupActivity puts in its bundle,
        // and it is null if that key is absent.
        salesId = extras.getString("salesId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitleText("最新进店");
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
        // The drawer content is attached first, and the lock mode that follows stops swipe
        // gestures from opening the drawer, leaving tvMore as the only way in.
        initMoreMenuFragment();
        //限制侧滑关闭监听
        mDrawerCustomerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_store);
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // The pages are in fixed order with arguments 1, 2 and 3, so tab index i holds the
        // fragment built with argument i + 1.
        adapter.addFragment(StoreListFragment.newInstance(1), "今日");
        adapter.addFragment(StoreListFragment.newInstance(2), "本周");
        adapter.addFragment(StoreListFragment.newInstance(3), "本月");
        mViewpager.setAdapter(adapter);
        // A limit of 3 covers both other pages from any tab: from page 0, pages 1 and 2 lie within
        // distance 2. All three fragments therefore stay alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        // This builds the tabs from the adapter's page titles, so it must come after setAdapter.
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_common_help_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_common_help);
        }
    }

    public String getSalesId(){
        return salesId;
    }

    /**
     * 初始化更多侧滑插件
     */
    private void initMoreMenuFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        moreMenuFragment = new MoreMenuFragment();
        // 设置不同的菜单布局
        moreMenuFragment.setLayoutStyle(MoreMenuFragment.MoreType.STORE);
        moreMenuFragment.setOnDetermineClickListener(this);
        // The fragment goes into the R.id.moreMenuFragment container, and commit schedules the
        // transaction rather than running it at once.
        transaction.replace(R.id.moreMenuFragment, moreMenuFragment);
        transaction.commit();
    }

    @OnClick({R.id.tvMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                // The drawer is opened only when it is not already open on the right side.
                if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // Unlike the group screens, the popup is anchored to the clicked view itself.
        mQuickCustomPopup.showPopupWindow(v);
    }

    @Override
    public void onDetermineClick(View v, final Bundle bundle) {
        // The drawer starts closing first, and the 150 ms delayed post lets that begin before the
        // next screen is launched.
        mDrawerCustomerLayout.closeDrawers();
        //延时跳转
        mDrawerCustomerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bundle passed in by the fragment is changed in place, and the id is added
                // under "saleId", not the "salesId" key used for the incoming extras.
                bundle.putString("saleId",salesId);
                readyGo(MoreMenuActivity.class, bundle);

            }
        }, 150);
    }
}
