/*
 * Shows two pager tabs of PostilGroupTodoFragment lists, unread and read, under a toolbar with
 * back and help icons. The two fragments are kept in fields so that any OK result delivered to
 * this activity refreshes both lists. The left icon closes the screen and the right icon shows the
 * help popup. Toolbar colours and icons follow the isHaima flag.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.content.Intent;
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
import com.galneto.isales.ui.view.isales.fragment.mission.PostilGroupTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

public class PostilGroupActivity extends BaseBeforeActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private TipCustomPop mQuickCustomPopup;
    /**
     * Held so onActivityResult can call onRefresh on the same instances the pager adapter shows.
     */
    private PostilGroupTodoFragment mPostilGroupTodoFragment1;
    private PostilGroupTodoFragment mPostilGroupTodoFragment2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group;
    }

    @Override
    protected void initViewsAndEvents() {
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_postil);
        tvTitle.setText("批注");

        // Argument 0 backs the first tab (未读) and 1 the second (已读), matching the order in which
        // they are added below.
        mPostilGroupTodoFragment1 = PostilGroupTodoFragment.newInstance(0);
        mPostilGroupTodoFragment2 = PostilGroupTodoFragment.newInstance(1);

        SimpleViewPagerAdapter simpleViewpagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        simpleViewpagerAdapter.addFragment(mPostilGroupTodoFragment1, "未读");
        simpleViewpagerAdapter.addFragment(mPostilGroupTodoFragment2, "已读");

        mViewpager.setAdapter(simpleViewpagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    /**
     * Both branches set the same four properties, so either skin fully replaces the other.
     */
    private void switchSkin() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only RESULT_OK triggers a reload, and both tabs are
        // refreshed, not just the visible one.
        if (resultCode == RESULT_OK) {
            mPostilGroupTodoFragment1.onRefresh();
            mPostilGroupTodoFragment2.onRefresh();
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Unlike the order list screen, the popup is anchored on the whole toolbar rather
                // than the tapped icon.
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
