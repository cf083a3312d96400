/*
 * Shows the order approval screen: a toolbar with back and help buttons above two swipeable tabs,
 * pending orders first and approved orders second, each a fragment held by a
 * SimpleViewPagerAdapter. The base activity supplies the layout through getContentViewLayoutID and
 * calls initViewsAndEvents, which needs the views already bound. That method builds the help
 * popup, fills the pager, links the tabs and then recolours the toolbar for the current skin.
 * Leaving through system back reports RESULT_OK to the caller.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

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
import com.galneto.isales.ui.view.isales.fragment.mission.OrderListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.OrderListTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * 订单审批
 */
public class OrderApproveListActivity extends BaseBeforeActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.ivRight)
    ImageButton mIvRight;
    /**
     * Help popup anchored under the toolbar when ivRight is tapped. It is created once in
     * initViewsAndEvents and reused for every tap.
     */
    private TipCustomPop mQuickCustomPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_order);
        tvTitle.setText("订单审批");
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OrderListTodoFragment(), "待审批");
        adapter.addFragment(new OrderListDoneFragment(), "已审批");
        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // the adapter's titles. The order of addFragment calls fixes tab order, so index 0 is the
        // pending list.
        mViewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    private void switchSkin() {
        // The inherited isHaima flag picks between two fixed sets of toolbar background, title
        // colour and back and help icons.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mIvRight.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            mIvRight.setImageResource(R.mipmap.ic_common_help);
        }

    }


    public View getToolbar() {
        return mToolbar;
    }

    @Override
    public void onBackPressed() {
        // Only the system back path sets RESULT_OK before finishing. The ivLeft button calls
        // finish() directly and leaves the result unset.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
