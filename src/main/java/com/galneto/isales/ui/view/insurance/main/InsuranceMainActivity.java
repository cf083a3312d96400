/*
 * Main screen of the insurance aide: bottom tabs for the car-insurance orders and the profile, a "+"
 * that offers a new (新保) or renewal (续保) policy request,
 * and the left role drawer (opened from the orders toolbar) that switches to another aide.
 */
package com.galneto.isales.ui.view.insurance.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.listener.OnSideslipListener;
import com.galneto.isales.ui.view.insurance.add.NewAddInsuranceActivity;
import com.galneto.isales.ui.view.insurance.renewal.RenewalInsuranceActivity;
import com.galneto.isales.widgets.pop.MoreWindow;
import com.galneto.isales.ui.view.insurance.main.fragment.AutoInsuranceFragment;
import com.galneto.isales.ui.view.common.fragment.SlidingMenuFragment;
import com.galneto.isales.utils.ZoneUtils;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;

/**
 * 保险助手
 */
public class InsuranceMainActivity extends BaseBeforeActivity implements SlidingMenuFragment.OnCloseListener, MoreWindow.OnMoreClickListener {

    private DrawerLayout mDrawerLayout;
    /** 当前显示的fragment */
    private Fragment currentFragment;
    private AutoInsuranceFragment mAutoInsuranceFragment;
    private ProfileFragment mProfileFragment;
    /** 新保、续保 */
    private MoreWindow mMoreWindow;
    private long exitTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aide_main;
    }

    @Override
    protected void initViewsAndEvents() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        /** 省市区数据，寄送地址选择用 */
        ZoneUtils.parseZone(mContext);
        SlidingMenuFragment slidingMenuFragment = new SlidingMenuFragment();
        slidingMenuFragment.setOnCloseListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.slidingMenuFragment, slidingMenuFragment).commit();

        RadioGroup rgMainTab = (RadioGroup) findViewById(R.id.rgMainTab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHome:
                        if (mAutoInsuranceFragment == null) {
                            mAutoInsuranceFragment = AutoInsuranceFragment.getInstance(new OnSideslipListener() {
                                @Override
                                public void onOpenListener(int type) {
                                    onOpenDrawer();
                                }
                            });
                        }
                        changeFragment(mAutoInsuranceFragment);
                        break;
                    case R.id.rbMainProfile:
                        if (mProfileFragment == null) {
                            mProfileFragment = ProfileFragment.getInstance(0);
                        }
                        changeFragment(mProfileFragment);
                        break;
                }
            }
        });
        findViewById(R.id.rbStatement).setVisibility(View.GONE);
        ((RadioButton) findViewById(R.id.rbHome)).setText("车险");
        View ibMainPlus = findViewById(R.id.ibMainPlus);
        ibMainPlus.setVisibility(View.VISIBLE);
        ibMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreWindow == null) {
                    mMoreWindow = new MoreWindow(InsuranceMainActivity.this, 1);
                    mMoreWindow.setOnMoreClickListener(InsuranceMainActivity.this);
                }
                if (!mMoreWindow.isShowing()) {
                    mMoreWindow.showMoreWindow(v);
                }
            }
        });
        rgMainTab.check(R.id.rbHome);
    }

    /**
     * 改变显示的内容 不会重新加载
     */
    private void changeFragment(Fragment targetFragment) {
        if (targetFragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.flContainer, targetFragment, targetFragment.getClass().getName());
        }
        transaction.show(targetFragment);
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
    public void onMoreClick(View v, String name) {
        if (MoreWindow.TAG_AUTO_INSURANCE.equals(name)) {
            readyGo(NewAddInsuranceActivity.class);
        } else if (MoreWindow.TAG_RENEWAL.equals(name)) {
            readyGo(RenewalInsuranceActivity.class);
        }
    }

    @Override
    public void onSelected(int checkedPosition) {
        mDrawerLayout.closeDrawers();
        if (checkedPosition == 0) {
            KPApplication.getConfig().setCurrentAide(1);
            readyGoThenKill(ISalesMainActivity.class);
        } else if (checkedPosition == 2) {
            KPApplication.getConfig().setCurrentAide(3);
            readyGoThenKill(FinanceMainActivity.class);
        } else if (checkedPosition == 1) {
            KPApplication.getConfig().setCurrentAide(2);
            readyGoThenKill(AgencyMainActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(mContext, "再点击一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            KPApplication.setIsUpdate(true);
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
