/*
 * Shows a two-tab screen of audit lists: one page is an AuditListTodoFragment and the other an
 * AuditListDoneFragment, under a toolbar with a back icon and a help icon. The base activity
 * inflates getContentViewLayoutID() and then calls initViewsAndEvents(). That method builds the
 * tip popup, fills the pager, links the tabs to it and applies the toolbar colours.
 * AuditListActivity_ViewBinding assigns the views, so they can only be used between binding and
 * unbind. Taps on both icons go to onClick, which switches on the view id.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.mission.AuditListDoneFragment;
import com.galneto.isales.ui.view.isales.fragment.mission.AuditListTodoFragment;
import com.galneto.isales.widgets.TipCustomPop;
import com.google.android.material.tabs.TabLayout;

/**
 * 战败审批
 */

public class AuditListActivity extends BaseBeforeActivity{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Created once in initViewsAndEvents and reused for every tap on the help icon.
     */
    private TipCustomPop mQuickCustomPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_audit);
        tvTitle.setText("战败审批");
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AuditListTodoFragment(),"待审批");
        adapter.addFragment(new AuditListDoneFragment(),"已审批");
        mViewpager.setAdapter(adapter);
        // The tab strip follows the pager adapter, so each tab matches one fragment added above,
        // in the same order.
        mTabLayout.setupWithViewPager(mViewpager);
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from the base class. Each branch sets all four toolbar parts, so the two
        // colour schemes never mix.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mIvRight.setImageResource(R.mipmap.ic_common_help_haima);
        }else {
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
        // Set before super.onBackPressed() finishes the activity, so the launching screen receives
        // RESULT_OK. The toolbar back icon calls finish() without setting a result.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.ivRight, R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                // The popup is anchored to the whole toolbar, not to the tapped icon.
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }


}
