/*
 * Team insurance-expiry reminders: one row per salesperson with the count; a row opens that
 * salesperson's reminder tabs.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.MissionGroupTodoAdapter;
import com.galneto.isales.bean.mission.MissionGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 续保提醒（团队）
 */
public class InsuranceTipGroupActivity extends BaseBeforeActivity {

    private TextView mTvTotalCount;
    private ListView mListView;
    private ISalesRefreshLayout mRefreshLayout;
    /**
     * Placeholder row that is a list header only while there is no data. It is inflated without a
     * parent because the ListView attaches it.
     */
    private View mLoadView;
    /**
     * The adapter holds this same list, so fillData changes it in place and never replaces it.
     */
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    private MissionGroupTodoAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_tip_group;
    }

    @Override
    protected void initViewsAndEvents() {
        mTvTotalCount = (TextView) findViewById(R.id.tvTotalCount);
        mListView = (ListView) findViewById(R.id.listView);
        mRefreshLayout = (ISalesRefreshLayout) findViewById(R.id.mRefreshLayout);
        initTitleBar();

        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        // Pulling down the list runs onRefresh(), which loads the counts again.
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        mAdapter = new MissionGroupTodoAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts header views. While the placeholder header is shown the list
                // is empty, so tapping it (position 0, size 0) does nothing.
                if (position >= 0 && position < mData.size()) {
                    Bundle bundle = new Bundle();
                    // Sent under "saleId", the key InsuranceListActivity reads.
                    bundle.putString("saleId", mData.get(position).getSalesId());
                    readyGo(InsuranceListActivity.class, bundle);
                }
            }
        });
        // Starts the first load 100 ms after setup by triggering the layout's own refresh, which
        // calls onRefreshBegin.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    private void onRefresh() {
        // Tagged with this activity so onDestroy can cancel it by tag.
        OkHttpUtils.get("https://restapi.example/spark/rest/proxy/getInsuranceExpiredRemindCount")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<MissionGroupEntity>(this, MissionGroupEntity.class) {
                    @Override
                    public void onSuccess(MissionGroupEntity bean, Call call, Response response) {
                        // A null body leaves the current list and count unchanged.
                        if (bean != null) {
                            fillData(bean);
                        }
                        // refreshComplete() runs on both the success and error paths, so the pull
                        // indicator stops either way.
                        mRefreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mRefreshLayout.refreshComplete();
                    }
                });
    }

    private void fillData(MissionGroupEntity ms) {
        mTvTotalCount.setText("续保提醒共" + ms.getAllToDoCount() + "条");
        // Cleared first so each load replaces the list; a null list from the server leaves it
        // empty.
        mData.clear();
        if (ms.getLstTaskStatSalePojo() != null) {
            mData.addAll(ms.getLstTaskStatSalePojo());
        }
        mAdapter.notifyDataSetChanged();
        // These two checks keep the placeholder header present exactly when the list is empty. The
        // header count stops it from being added twice or removed when absent.
        if (mData.size() > 0 && mListView.getHeaderViewsCount() > 0) {
            mListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && mListView.getHeaderViewsCount() <= 0) {
            mListView.addHeaderView(mLoadView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so no callback touches this screen's views after it is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
