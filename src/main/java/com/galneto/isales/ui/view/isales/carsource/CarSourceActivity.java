/*
 * Hosts a three-tab car source screen: a toolbar whose left button goes back and right button
 * opens the search screen, and a ViewPager of CarSourceFragment pages linked to a TabLayout. The
 * base class supplies the layout through getContentViewLayoutID and then calls initViewsAndEvents.
 * That method styles the toolbar from SkinManager before building the tabs, and both steps rely on
 * the bound view fields already being populated.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class CarSourceActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private SimpleViewPagerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_source;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initTabLayout();
    }

    @Override
    protected void initThemeSkin() {
        // The right icon is chosen by isHaima. The left icon, title colour and background come
        // from the shared SkinManager instance, so the toolbar follows the current skin.
        mToolbar.setRightImage(isHaima ? R.mipmap.ic_finance_search_haima : R.mipmap.ic_finance_search);
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                readyGo(CarSourceSearchActivity.class);
            }
        });
    }

    private void initTabLayout() {
        // Each page is a CarSourceFragment built with a numeric type code (1, 2 or 4) and a tab
        // title, and the order of addFragment calls is the tab order.
        mAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(CarSourceFragment.newInstance(1), "在售");
        mAdapter.addFragment(CarSourceFragment.newInstance(2), "售罄");
        mAdapter.addFragment(CarSourceFragment.newInstance(4), "我的收藏");
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page alive while swiping, so the fragments
        // are not recreated.
        mViewPager.setOffscreenPageLimit(3);
        // Builds the tabs from the adapter's page titles and keeps the selected tab and the
        // current page in sync.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
