/*
 * Builds a customer report screen with three swipeable tabs (potential customers, source channels,
 * time trend) and a right-side drawer holding a CustomerMenuFragment. The tabs and the drawer talk
 * through this activity. A tap on an adviser in the potential-customer page arrives in
 * onAdviserClick, which sets up the menu fragment and opens the drawer. A choice made in that menu
 * arrives in onCarSelect, which closes the drawer and passes the vinCode back to the same page.
 * initViewsAndEvents must run first, because it creates every fragment and the help popup that the
 * callbacks and the help button use.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.ui.view.report.fragment.PotentialCustomerFragment;
import com.galneto.isales.ui.view.report.fragment.SourceChannelFragment;
import com.galneto.isales.ui.view.report.fragment.TimeTrendFragment;
import com.galneto.isales.widgets.pop.CustomerAnalysisHelp;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.google.android.material.tabs.TabLayout;

public class CustomerStatementActivity extends BaseBeforeActivity implements CustomerMenuFragment.OnAdviserSelectListener, PotentialCustomerFragment.OnAdviserClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnHelp)
    ImageButton btnHelp;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Built once in initViewsAndEvents and reused on every help tap; it is null until then.
     */
    private HelpNoticePw mHelpPw;
    private CustomerAnalysisHelp mHelp;
    public CustomerMenuFragment mSideslipFragment;
    private PotentialCustomerFragment mPCFragment;
    private SourceChannelFragment mSCFragment;
    private TimeTrendFragment mTTFragment;

    private SimpleViewPagerAdapter mVPAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_customer;
    }

    @Override
    protected void initViewsAndEvents() {
        // The help popup gets its title and detail lines from resources and is never rebuilt, so
        // its text changes only through those resources.
        mHelpPw = HelpNoticePw
                .build(this)
                .loadDate(R.string.statement_custom_help_notice_title)
                .loadDateDetail(getResources().getStringArray(R.array.statement_custom_help_notice_detail_list));

        initToolbar();
        initSideslipFragment();
        initTabView();
    }

    private void initToolbar() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // isHaima selects one of two toolbar skins. Each branch sets the background, back icon,
        // title colour and help icon together, so the four always match.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }

    private void initSideslipFragment() {
        // Locked closed means a swipe can't open the drawer. It opens only through openDrawer in
        // onAdviserClick and closes in onCarSelect.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mSideslipFragment = new CustomerMenuFragment();
        // The callback is set before the commit, so the fragment has its listener by the time it
        // is attached.
        mSideslipFragment.setOnAdviserSelectListener(this);
        // replace rather than add, so a fragment already in the container is swapped out instead
        // of stacked under the new one.
        transaction.replace(R.id.customerMenuFragment, mSideslipFragment);
        transaction.commit();
    }

    private void initTabView() {
        mPCFragment = new PotentialCustomerFragment();
        mSCFragment = new SourceChannelFragment();
        mTTFragment = new TimeTrendFragment();
        mPCFragment.setOnAdviserClickListener(this);
        mVPAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Adapter order sets the tab order. Index 0 is mPCFragment, the only page wired back to
        // this activity through setOnAdviserClickListener.
        mVPAdapter.addFragment(mPCFragment, "潜客分析");
        mVPAdapter.addFragment(mSCFragment, "来源渠道");
        mVPAdapter.addFragment(mTTFragment, "时间趋势");
        mViewpager.setAdapter(mVPAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // one and onCarSelect can reach mPCFragment from any tab.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @OnClick({R.id.btnHelp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHelp:
                mHelpPw.show(mToolbar);
                break;
        }
    }

    @Override
    public void onCarSelect(String vinCode, String adviser) {
        mDrawerLayout.closeDrawers();
        mPCFragment.onUpdateData(vinCode);
    }

    @Override
    public void onAdviserClick(View v, String adviser) {
        mSideslipFragment.setSelectAdviser(adviser);
        mSideslipFragment.setLayoutType(2);
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
