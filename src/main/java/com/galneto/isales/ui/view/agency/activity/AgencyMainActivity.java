/*
 * Main screen of the agency (proxy) aide: bottom tabs for pending and done agency work and the
 * profile, and the left role drawer that switches to another aide.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.widget.RadioGroup;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.common.activity.BaseAideMainActivity;
import com.galneto.isales.ui.view.agency.fragment.HandlingFragment;
import com.galneto.isales.ui.view.agency.fragment.HasDoneFragment;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;

/**
 * 代办助手
 */
public class AgencyMainActivity extends BaseAideMainActivity {

    /**
     * Each tab fragment is created the first time its tab is checked and then kept. Switching back
     * reuses the same instance.
     */
    private HandlingFragment mHandlingFragment;
    private HasDoneFragment mHasDoneFragment;
    private ProfileFragment mProfileFragment;

    @Override
    protected void initViewsAndEvents() {
        initDrawer();

        RadioGroup rgMainTab = (RadioGroup) findViewById(R.id.rgMainTab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the three tab ids are handled; any other checked id leaves the current
                // fragment in place.
                switch (checkedId) {
                    case R.id.rbHome:
                        if (mHandlingFragment == null) {
                            mHandlingFragment = new HandlingFragment();
                        }
                        changeFragment(mHandlingFragment);
                        break;
                    case R.id.rbStatement:
                        if (mHasDoneFragment == null) {
                            mHasDoneFragment = new HasDoneFragment();
                        }
                        changeFragment(mHasDoneFragment);
                        break;
                    case R.id.rbMainProfile:
                        if (mProfileFragment == null) {
                            // The profile fragment comes from its factory with 0 rather than from
                            // its constructor like the other two.
                            mProfileFragment = ProfileFragment.getInstance(0);
                        }
                        changeFragment(mProfileFragment);
                        break;
                }
            }
        });
        // The listener is set before this call so that checking the home tab builds and shows the
        // HandlingFragment at once.
        rgMainTab.check(R.id.rbHome);
    }
}
