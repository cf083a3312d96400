/*
 * Shows orders in five pager tabs plus a right-side filter drawer, and hands the drawer's filter
 * choices on to MoreMenuActivity. getBundleExtras reads the sales id and whether to open on the
 * ready-for-delivery tab. initViewsAndEvents relies on that flag when it builds the toolbar,
 * drawer fragment and pager. The drawer fragment reports back through onDetermineClick, and the
 * toolbar's left and right icons call onLeftClick and onRightClick.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galneto.isales.ui.view.isales.fragment.mission.OrderListFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

public class OrderListActivity extends BaseBeforeActivity implements MoreMenuFragment.OnDetermineClickListener,
        ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.drawerMoreLayout)
    DrawerLayout mDrawerCustomerLayout;

    /**
     * Created in initMoreMenuFragment and registered with this activity as its determine-click
     * listener.
     */
    public MoreMenuFragment moreMenuFragment;
    /**
     * Read from the launching extras under the key "salesId", returned by getSalesId, and
     * forwarded with the filter bundle under the key "saleId".
     */
    private String salesId;
    private TipCustomPop mQuickCustomPopup;
    private boolean isReadyDelivery = false; // 是否待交车

    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("salesId");

        String tempPrama = extras.getString("ReadyDelivery");
        // A missing or empty value means false, which also keeps equals from being called on a
        // null string.
        if (TextUtils.isEmpty(tempPrama)) {
            isReadyDelivery = false;
        } else {
            // The comparison is case-sensitive: "true" gives true, while "TRUE" or "yes" gives
            // false.
            isReadyDelivery = tempPrama.equals("true");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // 设置标题栏
        mToolbar.setTitleText("最新订车");
        mToolbar.setOnLeftClickListener(OrderListActivity.this);
        mToolbar.setOnRightClickListener(OrderListActivity.this);

        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_reserve_car);

        // 加载筛选的Fragment页面
        initMoreMenuFragment();

        SimpleViewPagerAdapter pagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // A page's argument does not match its tab position: positions 0 to 4 get 1, 2, 3, 5 and
        // 6, so any mapping between them must follow this list.
        pagerAdapter.addFragment(OrderListFragment.newInstance(1), "今日");
        pagerAdapter.addFragment(OrderListFragment.newInstance(2), "本周");
        pagerAdapter.addFragment(OrderListFragment.newInstance(3), "本月");
        pagerAdapter.addFragment(OrderListFragment.newInstance(5), "待交车");
        pagerAdapter.addFragment(OrderListFragment.newInstance(6), "未结算");
        mViewpager.setAdapter(pagerAdapter);
        // With five pages and a limit of four, every page stays alive whichever tab is selected,
        // so switching tabs does not recreate the fragments.
        mViewpager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewpager);
        // Position 3 is the fourth tab, whose fragment was created with argument 5.
        if (isReadyDelivery) {
            mViewpager.setCurrentItem(3);
        }
        switchSkin();
    }

    /**
     * Chooses toolbar colours and icons from the isHaima flag. Both branches set the same four
     * properties, so either skin fully replaces the other.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_common_help);
        }
    }

    public String getSalesId() {
        return salesId;
    }

    /**
     * 初始化查询的抽屉菜单
     */
    private void initMoreMenuFragment() {
        //获取Fragment管理器
        FragmentManager manager = getSupportFragmentManager();
        //开始事物
        FragmentTransaction transaction = manager.beginTransaction();
        // replace rather than add, so only this fragment is left in the moreMenuFragment
        // container.
        moreMenuFragment = new MoreMenuFragment();
        moreMenuFragment.setLayoutStyle(MoreMenuFragment.MoreType.ORDER);
        moreMenuFragment.setOnDetermineClickListener(this);
        transaction.replace(R.id.moreMenuFragment, moreMenuFragment);
        //提交事物
        transaction.commit();
    }

    @OnClick(R.id.tvMore)
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the right-hand drawer only when it is closed; a tap while it is already open
            // does nothing.
            case R.id.tvMore:
                //判断抽屉是否是开着的
                if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    //打开抽屉
                    mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    @Override
    public void onDetermineClick(View view, final Bundle bundle) {
        //关闭全部抽屉
        mDrawerCustomerLayout.closeDrawers();
        // Navigation is posted 150 ms after closeDrawers, so it runs after the drawer has started
        // closing. The fragment's bundle is modified in place, gets the sales id and a fixed
        // searchType of 2, and is passed with MoreMenuActivity to readyGo.
        mDrawerCustomerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Fragment把筛选条件通过Bundle传递给Activity，Activity再把这些条件传递给下一个Activity
                bundle.putString("saleId",salesId);
                bundle.putInt("searchType",2);
                readyGo(MoreMenuActivity.class, bundle);
            }
        }, 150);
    }

    @Override
    public void onRightClick(View view) {
        // The help popup is anchored to the icon view that was clicked.
        mQuickCustomPopup.showPopupWindow(view);
        Log.e("orderlist", "right click.......................");
    }

    @Override
    public void onLeftClick(View view) {
        Log.e("orderlist", "left click.......................");
        // The only effect of the left toolbar icon is to close this activity.
        finish();
    }
}
