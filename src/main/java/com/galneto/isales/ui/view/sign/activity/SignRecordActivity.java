/*
 * Shows sign-in records in a pager. After the base class inflates the layout, initViewsAndEvents
 * sets up the toolbar and picks the pages from the logged-in user: a user whose
 * getIsSingleDataAuthority is 1 gets a Team and a Personal tab, and anyone else gets only the
 * Personal page with the tab strip and its divider hidden. switchSkin then colours the toolbar,
 * back icon and title according to the inherited isHaima flag.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.sign.fragment.PersonalFragment;
import com.galneto.isales.ui.view.sign.fragment.TeamFragment;
import com.galneto.isales.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;

public class SignRecordActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)Toolbar mToolbar;
    @BindView(R.id.tablayout) TabLayout mTabLayout;
    @BindView(R.id.mViewPager)ViewPager mViewPager;
    @BindView(R.id.vLine)View vLine;
    @BindView(R.id.tvTitle)TextView mTvTitle;
    /**
     * Read once in initView and dereferenced straight away, so UserUtils must have a logged-in
     * user when this screen opens.
     */
    private UserEntity userEntity;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_record;
    }
    @Override
    protected void initViewsAndEvents() {
        // switchSkin runs after initView, so its colours and icon apply to the toolbar already
        // installed as the action bar.
        initView();
        switchSkin();
    }
    private void switchSkin(){
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);

            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        }
    }
    private void initView() {
        userEntity = UserUtils.getInstance(mContext).getUser();
        // Cleared before setSupportActionBar so the action bar shows no title of its own; the
        // visible heading is mTvTitle.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Example: a value of 1 gives two pages, Team then Personal; 0 or any other value gives
        // the Personal page only.
        if (userEntity.getIsSingleDataAuthority()==1) {
            initTeamValue();
        } else {
            initPersonalValue();
        }
    }

    private void initTeamValue() {
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TeamFragment(),"团队");
        adapter.addFragment(new PersonalFragment(),"个人");
        mViewPager.setAdapter(adapter);
        // Links the tabs to the pager so that swiping and tab selection stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    private void initPersonalValue() {
        // With a single page there is nothing to switch between, so the tab strip and divider are
        // hidden and the tabs are never attached to the pager.
        mTabLayout.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PersonalFragment(), "个人");
        mViewPager.setAdapter(adapter);
    }

}
