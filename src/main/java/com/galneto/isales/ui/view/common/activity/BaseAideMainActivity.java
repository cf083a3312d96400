/*
 * Shell shared by the agency and insurance aides' main screens: the bottom tabs' fragment switch,
 * the left role drawer that switches to another aide, and the press-back-twice exit.
 */
package com.galneto.isales.ui.view.common.activity;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.common.fragment.SlidingMenuFragment;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;

/**
 * 助手主页
 */
public abstract class BaseAideMainActivity extends BaseBeforeActivity implements SlidingMenuFragment.OnCloseListener {

    /** 助手类型（菜单位置）对应的当前助手及主页 */
    private static final int[] AIDES = {1, 2, 3, 5};
    /**
     * AIDES and MAINS are parallel arrays indexed by the position passed to onSelected. Position
     * 2, for example, stores aide type 3 and opens FinanceMainActivity, so both arrays must keep
     * the same length and order as the menu's positions.
     */
    private static final Class<?>[] MAINS = {ISalesMainActivity.class, AgencyMainActivity.class, FinanceMainActivity.class, InsuranceMainActivity.class};

    private DrawerLayout mDrawerLayout;
    /** 当前显示的fragment */
    private Fragment currentFragment;
    /**
     * Millisecond time of the last back press that showed the exit toast. Because it starts at 0,
     * the first press always counts as stale.
     */
    private long exitTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aide_main;
    }

    /**
     * 锁定左侧角色菜单，放入助手列表
     */
    protected void initDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Locked closed, the drawer cannot be swiped open, but the programmatic openDrawer call in
        // onOpenDrawer still opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        SlidingMenuFragment slidingMenuFragment = new SlidingMenuFragment();
        // The menu fragment reports the user's choice back through onSelected on this activity.
        slidingMenuFragment.setOnCloseListener(this);
        // This assigns mDrawerLayout, which onOpenDrawer and onSelected both dereference. A
        // subclass must therefore call initDrawer before either of them can run.
        getSupportFragmentManager().beginTransaction().replace(R.id.slidingMenuFragment, slidingMenuFragment).commit();
    }

    /**
     * 改变显示的内容 不会重新加载
     */
    protected void changeFragment(Fragment targetFragment) {
        // Re-selecting the fragment already on screen returns early instead of committing a
        // transaction that changes nothing.
        if (targetFragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the first show adds the fragment, tagged with its class name. After that it is just
        // shown or hidden, so its views and state survive tab switches instead of being reloaded.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.flContainer, targetFragment, targetFragment.getClass().getName());
        }
        transaction.show(targetFragment);
        // currentFragment is null on the very first call, so there is nothing to hide yet.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = targetFragment;
        transaction.commit();
    }

    /**
     * 打开左侧角色菜单
     */
    public void onOpenDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onSelected(int checkedPosition) {
        mDrawerLayout.closeDrawers();
        // Picking the aide that is already running only closes the drawer. Any other pick stores
        // that aide's type first and then passes its main activity class to readyGoThenKill.
        if (MAINS[checkedPosition] != getClass()) {
            KPApplication.getConfig().setCurrentAide(AIDES[checkedPosition]);
            readyGoThenKill(MAINS[checkedPosition]);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. A first press at 10000 shows the toast and
        // stores 10000; a press at 11500 gives 1500, so all activities are finished. A press at
        // 12500 gives 2500 instead, so it only shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(mContext, "再点击一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            KPApplication.setIsUpdate(true);
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
