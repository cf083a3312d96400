/*
 * Shows a version record list inside a load-more list view. The adapter is created on the
 * activity's own list, and loadData fills that list locally. The toolbar only gets a back action;
 * no theme colours are applied here.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.profile.adapter.VersionRecordAdapter;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本记录
 */

public class VersionRecordActivity extends BaseActivity {

    @BindView(R.id.mToolbar) ArthurToolbar mToolbar;
    @BindView(R.id.loadMoreListView) LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout) ISalesRefreshLayout mRefreshLayout;

    private VersionRecordAdapter mAdapter;
    private List<String> mListData = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_version_record;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        mAdapter = new VersionRecordAdapter(this, mListData);
        // The adapter must be attached before loadData, because loadData calls
        // notifyDataSetChanged on it.
        loadMoreListView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private void loadData() {
        // The list is filled with ten fixed strings, titles 0 to 9, with no request. Calling this
        // again adds ten more rows.
        for (int i = 0; i < 10; i++) {
            mListData.add("标题" + i);
        }
        mAdapter.notifyDataSetChanged();
    }

}
