/*
 * Hosts the profile fragment in the activity's profileFragment container, adding it once and
 * showing it in one committed transaction; the theme skin hook is left empty.
 */
package com.galneto.isales.ui.view.sign.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.profile.fragment.ProfileFragment;

/**
 * 我的页面
 */
public class ProfileActivity extends BaseActivity {

    private ProfileFragment mProfileFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViewsAndEvents() {
        mProfileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
        if (mProfileFragment == null) {
            mProfileFragment = ProfileFragment.getInstance(1);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Checking isAdded avoids adding the same fragment instance a second time under its
        // class-name tag.
        if (!mProfileFragment.isAdded()) {
            fragmentTransaction.add(R.id.profileFragment, mProfileFragment, mProfileFragment.getClass().getName());
        }
        fragmentTransaction.show(mProfileFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initThemeSkin() {
    }
}
