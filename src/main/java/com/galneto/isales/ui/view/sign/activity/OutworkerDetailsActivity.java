/*
 * Shows one staff member's attendance check records for a single day in a pull-to-refresh list.
 * The date and the staff entry come in the launch bundle. After the views are set up, a delayed
 * auto refresh fires the refresh handler, which sends a GET request with the session key, staff id
 * and date. On success the JSON is parsed into a record entity and its item list replaces the
 * adapter's data; success and error both end the refresh animation. Requests are tagged with the
 * activity, so they are cancelled when it is destroyed.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.PersonalRecordAdapter;
import com.galneto.isales.bean.SignRecordEntity;
import com.galneto.isales.bean.sign.TeamCommonEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OutworkerDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvManHours)
    TextView tvManHours;
    @BindView(R.id.loadMoreListView)
    ListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private TeamCommonEntity mTeamCommonEntity;
    /**
     * Shared with the adapter by reference; loadData clears and refills this same list so that
     * notifyDataSetChanged sees the new rows.
     */
    private List<SignRecordEntity.SignRecord> mDatas = new ArrayList<>();
    private PersonalRecordAdapter mAdapter;//签到记录
    private SignRecordEntity mSignRecordEntity;
    /**
     * Empty-state view that is shown as a list header only while there are no records.
     */
    private View mLoadView;
    private String date;
    private String staffUserId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_outworker_details;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        date = bundle.getString("date");
        mTeamCommonEntity = (TeamCommonEntity) bundle.getSerializable("TeamCommonEntity");
        // The bundle must carry a TeamCommonEntity, otherwise reading its staff id throws.
        staffUserId = mTeamCommonEntity.getStaffUserId();

    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assumes the date uses the yyyy年MM月dd日 pattern that onRequest also parses, so characters
        // 5 to 10 are the month and day with their suffixes and the year is dropped.
        tvDate.setText("" + date.substring(5, 11));

        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new PersonalRecordAdapter(mContext, mDatas);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();

        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Posting with a short delay lets the layout attach before autoRefresh triggers the
            // handler and, through it, onRequest.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);

        }
    }

    /**
     * Both a pull-down and the auto refresh reach onRefresh through this handler.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };


    /*
    下拉刷新
    */
    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    private void onRequest() {
        //初始化请求参数
        HttpParams params = new HttpParams();

        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("staffUserId", staffUserId);
        // Converts the screen's date from its display pattern to the yyyy-MM-dd form sent to the
        // server.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));

        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        //请求远程服务器接口
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/attendance/getCheckAttendanceAndItem").tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        mSignRecordEntity = gson.fromJson(s, SignRecordEntity.class);

                        loadData();
                        // The binding's unbind sets this field to null, so it is checked before
                        // use.
                        if (mRefreshLayout != null)
                            mRefreshLayout.refreshComplete();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });

    }

    private void loadData() {

        mDatas.clear();
        if (mSignRecordEntity != null) {
            mDatas.addAll(mSignRecordEntity.getLstCheckAttendanceItemPojo());
        }
        mAdapter.notifyDataSetChanged();
        // The header-count guards keep the empty view attached at most once: with records it is
        // removed if present, and with none it is added only when no header exists.
        if (mDatas.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);

        }
        if (mDatas.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so that its callbacks do not run
        // against a finished screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
