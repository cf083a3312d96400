/*
 * Main screen of the insurance aide: bottom tabs for the car-insurance orders and the profile, a "+"
 * that offers a new (新保) or renewal (续保) policy request,
 * and the left role drawer (opened from the orders toolbar) that switches to another aide.
 */
package com.galneto.isales.ui.view.insurance.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.common.activity.BaseAideMainActivity;
import com.galneto.isales.listener.OnSideslipListener;
import com.galneto.isales.ui.view.insurance.add.NewAddInsuranceActivity;
import com.galneto.isales.ui.view.insurance.renewal.RenewalInsuranceActivity;
import com.galneto.isales.widgets.pop.MoreWindow;
import com.galneto.isales.ui.view.insurance.main.fragment.AutoInsuranceFragment;
import com.galneto.isales.utils.ZoneUtils;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;

/**
 * 保险助手
 */
public class InsuranceMainActivity extends BaseAideMainActivity implements MoreWindow.OnMoreClickListener {

    /**
     * Each tab's fragment is created the first time its tab is checked and then kept in its field,
     * so changeFragment only shows or hides the same instance afterwards.
     */
    private AutoInsuranceFragment mAutoInsuranceFragment;
    private ProfileFragment mProfileFragment;
    /** 新保、续保 */
    private MoreWindow mMoreWindow;

    @Override
    protected void initViewsAndEvents() {
        // initDrawer has to run first, because the orders fragment's listener calls onOpenDrawer,
        // and that call needs the drawer layout already set.
        initDrawer();
        /** 省市区数据，寄送地址选择用 */
        ZoneUtils.parseZone(mContext);

        RadioGroup rgMainTab = (RadioGroup) findViewById(R.id.rgMainTab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHome:
                        if (mAutoInsuranceFragment == null) {
                            // The sideslip listener ignores its type argument and always opens the
                            // left role drawer.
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
                            // The profile fragment is created once, on the first time its tab is
                            // checked.
                            mProfileFragment = ProfileFragment.getInstance(0);
                        }
                        changeFragment(mProfileFragment);
                        break;
                }
            }
        });
        // The shared layout's statement tab is hidden, leaving the car-insurance tab and the
        // profile tab, which is all this screen's listener handles.
        findViewById(R.id.rbStatement).setVisibility(View.GONE);
        ((RadioButton) findViewById(R.id.rbHome)).setText("车险");
        // The shared layout's plus button is made visible on this screen and opens the new/renewal
        // choice.
        View ibMainPlus = findViewById(R.id.ibMainPlus);
        ibMainPlus.setVisibility(View.VISIBLE);
        ibMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up window is built on the first tap and reused on later taps. This
                // screen registers itself as the window's click listener, so choices arrive in
                // onMoreClick.
                if (mMoreWindow == null) {
                    mMoreWindow = new MoreWindow(InsuranceMainActivity.this, 1);
                    mMoreWindow.setOnMoreClickListener(InsuranceMainActivity.this);
                }
                // The isShowing check keeps a second tap from showing the window again while it is
                // already open.
                if (!mMoreWindow.isShowing()) {
                    mMoreWindow.showMoreWindow(v);
                }
            }
        });
        // Checking rbHome after the listener is registered fires onCheckedChanged, which creates
        // and shows the orders fragment. Calling check before setting the listener would leave the
        // container empty.
        rgMainTab.check(R.id.rbHome);
    }

    @Override
    public void onMoreClick(View v, String name) {
        // The chosen name is compared with MoreWindow's two tags, and any other name is ignored.
        if (MoreWindow.TAG_AUTO_INSURANCE.equals(name)) {
            readyGo(NewAddInsuranceActivity.class);
        } else if (MoreWindow.TAG_RENEWAL.equals(name)) {
            readyGo(RenewalInsuranceActivity.class);
        }
    }
}
