/*
 * Shows two statistic fragments in a ViewPager linked to a Material TabLayout, under a toolbar
 * whose back navigation closes the screen and whose help button opens a HelpNoticePw popup loaded
 * with only a title resource. initViewsAndEvents applies the skin first, then configures the
 * toolbar, builds the popup and finally sets up the pager and tabs.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.report.fragment.StatisticSaleDetailFragment;
import com.galneto.isales.ui.view.report.fragment.StatisticSummaryFragment;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.google.android.material.tabs.TabLayout;

public class StatisticStatementActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnHelp)
    ImageButton btnHelp;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private SimpleViewPagerAdapter mVPAdapter;

    private HelpNoticePw mHelpPw;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_statistic;
    }

    @Override
    protected void initViewsAndEvents() {

        // Runs before the toolbar setup, so the navigation icon chosen here is the one shown; the
        // click listener is attached to it afterwards.
        switchSkin();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticStatementActivity.this.finish();
            }
        });

        mHelpPw = HelpNoticePw.build(this).loadDate(R.string.statement_salestatistic_help_notice_title);

        initViewPager();
    }

    private void switchSkin() {
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            btnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
            btnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }


    private void initViewPager() {
        mVPAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        mVPAdapter.addFragment(new StatisticSummaryFragment(),"汇总趋势");
        mVPAdapter.addFragment(new StatisticSaleDetailFragment(),"销售明细");

        mViewpager.setAdapter(mVPAdapter);
        // A limit of 3 with only two pages means both pages stay created while the user switches
        // between them.
        mViewpager.setOffscreenPageLimit(3);
        // The TabLayout builds its tabs from the adapter's page titles and keeps tab and page
        // selection in sync both ways, so no manual listeners are needed here.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @OnClick({R.id.btnHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHelp:
                // Shows the popup built in initViewsAndEvents, anchored to the toolbar.
                mHelpPw.show(toolbar);
                break;
        }
    }

}
