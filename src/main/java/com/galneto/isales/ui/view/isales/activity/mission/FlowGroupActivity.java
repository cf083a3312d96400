/*
 * Shows a screen with a to-do tab and a done tab, each backed by its own fragment in a ViewPager
 * whose tabs come from a TabLayout. initViewsAndEvents builds the help tip popup, sets the title,
 * fills the pager, links the tabs to it, and then applies one of two toolbar themes through
 * switchSkin. It needs the bound view fields to be set before it runs, and onClick needs the popup
 * it creates.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.mission.FlowGroupDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.FlowGroupTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * @description :   流量管理列表activity
 */
public class FlowGroupActivity extends BaseBeforeActivity {
    /**
     * Created once in initViewsAndEvents and reused on every help tap; it is null until then.
     */
    private TipCustomPop mQuickCustomPopup;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_group;
    }
    @Override
    protected void initViewsAndEvents() {
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_flow);
        tvTitle.setText("流量");
        // Pages are added in tab order, so index 0 is the to-do fragment and index 1 the done
        // fragment; the second argument becomes the tab title.
        SimpleViewPagerAdapter mPagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(new FlowGroupTodoFragment(), "待完成");
        mPagerAdapter.addFragment(new FlowGroupDoneFragment(), "已完成");
        mViewpager.setAdapter(mPagerAdapter);
        // Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    /**
     * Both branches set the same four properties, so switching on the inherited isHaima flag never
     * leaves the toolbar with a mix of the two themes.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            ivRight.setImageResource(R.mipmap.ic_common_help_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            ivRight.setImageResource(R.mipmap.ic_common_help);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }

}
