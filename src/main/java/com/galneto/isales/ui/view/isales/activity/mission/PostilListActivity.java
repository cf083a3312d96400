/*
 * Shows postil entries in two swipeable tabs, unread first and read second, with the starting tab
 * chosen by the "searchType" extra. Both tab fragments are kept as fields so that a successful
 * result from any started activity reloads both lists. The toolbar's left button closes the screen
 * and posts a PollitReadEvent on the default EventBus. The right button shows a tip popup. The
 * colours and icons follow the isHaima flag from the base class.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.mission.PollitReadEvent;
import com.galneto.isales.ui.view.isales.fragment.mission.PostilListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.PostilListTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 批注信息列表
 */
public class PostilListActivity extends BaseBeforeActivity implements  ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener {

    /**
     * Returns the bound toolbar, which is null before the view binding runs and again after its
     * unbind.
     */
    public View getToolbar() {
        return mMToolbar;
    }

    @BindView(R.id.mToolbar)
    ArthurToolbar        mMToolbar;
    @BindView(R.id.tablayout)
    TabLayout            mTablayout;
    @BindView(R.id.tvMore)
    TextView             mTvMore;

    @BindView(R.id.viewpager)
    ViewPager                  mViewpager;
    private PostilListTodoFragment  mPostilListTodoFragment;
    private PostilListDoneFragment  mPostilListDoneFragment;
    /**
     * Filled from the "saleId" extra and handed out only through getSalesId.
     */
    private String                    salesId;
    /**
     * Page index selected at start: 0 opens the unread tab and 1 opens the read tab. A missing
     * extra reads as 0, and ViewPager clamps larger values to the last page.
     */
    private int                       searchType;
    private boolean                   isBack     = false;
    /**
     * Built once in initViewsAndEvents and reused for every right-button click.
     */
    private TipCustomPop mQuickCustomPopup;
    @Override
    protected void getBundleExtras(Bundle extras) {
        salesId = extras.getString("saleId");
        searchType = extras.getInt("searchType");
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mMToolbar.setTitleText("批注");
        mMToolbar.setOnLeftClickListener(this);
        mMToolbar.setOnRightClickListener(this);
        // The layout is shared with RecordListActivity, where tvMore opens a drawer; this screen
        // has no drawer, so the view is hidden.
        mTvMore.setVisibility(View.GONE);
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_postil);

        // Both fragments are kept as fields instead of only passed to the adapter, because
        // onActivityResult must call onRefresh on each of them.
        mPostilListTodoFragment = new PostilListTodoFragment();
        mPostilListDoneFragment = new PostilListDoneFragment();

        SimpleViewPagerAdapter  simpleViewPagerAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the page indexes (0 = unread, 1 = read) that searchType
        // relies on.
        simpleViewPagerAdapter.addFragment(mPostilListTodoFragment, "未读");
        simpleViewPagerAdapter.addFragment(mPostilListDoneFragment, "已读");

        mViewpager.setAdapter(simpleViewPagerAdapter);
        // This runs after setAdapter so the tabs are created from the adapter's page titles.
        mTablayout.setupWithViewPager(mViewpager);
        // This must come after the adapter is set; with no adapter there are no pages to select.
        mViewpager.setCurrentItem(searchType);
        switchSkin();
    }

    /**
     * isHaima picks between two full sets of background colour, title colour and icons, so both
     * branches must set the same four properties.
     */
    private void switchSkin() {
        if (isHaima) {
            mMToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mMToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mMToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mMToolbar.setRightImage(R.mipmap.ic_common_help_haima);
        } else {
            mMToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mMToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mMToolbar.setLeftImage(R.mipmap.ic_common_back);
            mMToolbar.setRightImage(R.mipmap.ic_common_help);
        }
    }
    public String getSalesId(){
        return salesId;
    }

    /**
     * requestCode is ignored, so any child that returns RESULT_OK triggers a reload of both tabs.
     * A cancelled result leaves both tabs unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            isBack = true;
            mPostilListTodoFragment.onRefresh();
            mPostilListDoneFragment.onRefresh();
        }
    }

    @Override
    public void onLeftClick(View v) {
        // finish only schedules destruction, so the event is still posted while this activity
        // exists.
        finish();
        EventBus.getDefault().post(new PollitReadEvent());
    }

    @Override
    public void onRightClick(View v) {
        // The popup is anchored to the toolbar, not to the tapped icon.
        mQuickCustomPopup.showPopupWindow(mMToolbar);

    }
}
