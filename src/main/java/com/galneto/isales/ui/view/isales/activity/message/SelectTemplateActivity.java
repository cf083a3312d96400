/*
 * Shows SMS template categories as tabs, with one TemplateFragment page per category. It styles
 * the toolbar, then fetches the category list with the user's session key. The list and pager are
 * rebuilt only after a successful, non-null parse, so there are no tabs until the response
 * arrives. Each category's value becomes the fragment's filter id, and its desc becomes the tab
 * title.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 短信模板-分类选择界面
 */
public class SelectTemplateActivity extends BaseBeforeActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Replaced on every loadViews call; holds one fragment per category, in classifyList order.
     */
    private SimpleViewPagerAdapter mSVPAdapter;
    //分类列表 实体类
    private List<SMSTemplateEntity.Classify> classifyList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // The theme is applied before the request, so the toolbar is styled even if the category
        // fetch fails.
        initThemeSkin();
        onRequestGetClassify();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_template;
    }

    protected void initThemeSkin()
    {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext,isHaima?R.color.comonHaimabg:R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext,isHaima?R.color.font_color_haima:R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima?R.mipmap.ic_common_back_haima:R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }


    private void onRequestGetClassify() {
        String mUrl = "https://api.vendor.example/spark/rest/common/sms/getSmsTemplateLabel";
        OkHttpUtils.get(mUrl)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is expected to be a bare JSON array of categories, so a
                        // TypeToken gives Gson the generic list type.
                        Type type = new TypeToken<List<SMSTemplateEntity.Classify>>() {
                        }.getType();
                        List<SMSTemplateEntity.Classify> listData = new Gson().fromJson(s, type);
                        // A literal JSON null body gives null here, and the existing list and
                        // pager are left as they are.
                        if (listData != null) {
                            // Clearing before adding means a repeated response replaces the
                            // categories instead of duplicating tabs.
                            classifyList.clear();
                            classifyList.addAll(listData);
                            loadViews();
                        }
                    }
                });
    }


    private void loadViews() {
        mSVPAdapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        for (SMSTemplateEntity.Classify item : classifyList) {
            mSVPAdapter.addFragment(TemplateFragment.getInstance(item.value), item.desc);
        }
        mViewPager.setAdapter(mSVPAdapter);
        // Keeps every category page alive, so switching tabs never destroys and reloads a
        // fragment; with 6 categories, all 6 stay in memory.
        mViewPager.setOffscreenPageLimit(mSVPAdapter.getCount());
        // Up to four tabs share the width evenly. Five or more become a scrolling strip; for
        // example, 5 categories gives MODE_SCROLLABLE.
        if (mSVPAdapter.getCount() <= 4) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
