/*
 * Hosts three flow-report fragments in a ViewPager under a CommonTabLayout, with a toolbar whose
 * back button closes the screen and a help button that opens a HelpNoticePw popup.
 * initViewsAndEvents first fills the fragment and tab lists through initDatas, then attaches them,
 * then wires tab and page listeners so selecting either one moves the other. switchSkin runs last
 * and picks toolbar colors and icons from the inherited isHaima flag.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.TabLayoutPagerAdapter;
import com.galneto.isales.bean.TabEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.report.fragment.FlowChannelFragment;
import com.galneto.isales.ui.view.report.fragment.FlowConversionFragment;
import com.galneto.isales.ui.view.report.fragment.FlowTrendFragment;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class StatementFlowActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vpList)
    ViewPager vpList;

    /**
     * Pager pages, in the same order as mTitles; position i in the pager corresponds to tab i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayoutPagerAdapter mAdapter;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;

    private HelpNoticePw mHelpPw;

    /**
     * Tab labels matched to fragments by index: index 0 labels the first fragment added in
     * initDatas, and so on, so both must keep the same length and order.
     */
    private String[] mTitles = {"流量转化率","流量渠道统计","流量时间趋势"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>() ;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_flow;
    }

    @Override
    protected void initViewsAndEvents() {

        // Has to come first: it creates mAdapter and fills mTabEntities, which setAdapter and
        // setTabData below read; without it the pager would get a null adapter and the tab bar no
        // tabs.
        initDatas();

        mHelpPw = HelpNoticePw.build(this)
                .loadDate(R.string.statement_flu_help_notice_title)
                .loadDateDetail(getResources().getStringArray(R.array.statement_flu_help_notice_detail_list));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // This icon is replaced at the end of the method by switchSkin, which sets the
        // skin-specific back icon.
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatementFlowActivity.this.finish();
            }
        });

        vpList.setAdapter(mAdapter);

        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; onPageSelected below then reports the same position
                // back to the tab bar.
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes pages instead of tapping
                // tabs.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }

    @OnClick({R.id.btnHelp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHelp:
                // Shows the popup built in initViewsAndEvents, anchored to the toolbar.
                mHelpPw.show(toolbar);
                break;
        }

    }

    private void initDatas(){
        mAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager());
        fragments.add(new FlowConversionFragment());
        fragments.add(new FlowChannelFragment());
        fragments.add(new FlowTrendFragment());


        mAdapter.setFragments(fragments);

        // One TabEntity per title, e.g. three titles give tabs 0 to 2, matching the three
        // fragments added above.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
    }
}
