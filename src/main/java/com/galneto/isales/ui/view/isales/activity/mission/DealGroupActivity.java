/*
 * Lists delivery statistics per salesperson, fetched from the server, and lets the user open the
 * delivery list for one entry. Initialization binds the list to mData through TodayGroupAdapter
 * and then starts a pull-to-refresh. The refresh handler calls onRequest(), whose callback
 * replaces mData in fillData() and closes the refresh header. Tapping a row passes that row's
 * sales id to DealListActivity.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.TodayGroupAdapter;
import com.galneto.isales.bean.mission.TodayGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.TipCustomPop;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 今日交车
 */
public class DealGroupActivity extends BaseBeforeActivity{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ivRight)
    ImageButton ivRight;


    /**
     * mAdapter was given this same list object, so the list is only cleared and refilled in place
     * and never reassigned.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData = new ArrayList<>();
    private TodayGroupAdapter mAdapter;
    private TipCustomPop mQuickCustomPopup;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_today;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("今日交车");
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_deliver_car);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        autoRefresh();
    }

    private void autoRefresh() {
        // Posted with a 100 ms delay instead of called directly, so the refresh starts on a later
        // turn of the UI message loop, after initialization has returned.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Every refresh, automatic or pulled by the user, runs the same request.
            onRequest();
        }

    };

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into mData, which lines up with the adapter's rows because
        // both share one list.
        TodayGroupEntity.LstAchievementStatSalePojoBean bean = mData.get(position);
        Bundle bundle = new Bundle();
        // DealListActivity reads this value back under the same key in getBundleExtras.
        bundle.putString("salesId", bean.getSalesId());
        readyGo(DealListActivity.class, bundle);
    }

    private void onRequest() {
        // The 10-second connect timeout is set again before each request, on the instance returned
        // by getInstance().
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/sales/intention_customer/getICGroupStatBySaleId")
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "3")
                .execute(new JsonCallback<TodayGroupEntity>(DealGroupActivity.this,TodayGroupEntity.class) {
                    @Override
                    public void onSuccess(TodayGroupEntity object, Call call, Response response) {
                        // A null body leaves the previous rows and total on screen.
                        if (object != null) {
                            fillData(object);
                        }
                        // The views are null once the bindings are cleared, so a response that
                        // arrives after the activity is torn down skips the view work.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onAfter(TodayGroupEntity object, Exception e) {
                        // onAfter also closes the refresh header, which covers responses that
                        // never reach onSuccess. After a success, refreshComplete() runs twice.
                        super.onAfter(object, e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    private void fillData(TodayGroupEntity object) {
        if (tvTotalCount != null){
            // For example, a total of 5 makes the label read 今日交车5条.
            tvTotalCount.setText("今日交车"+object.getAllAchievementCount()+"条");
        }
        // Cleared first so rows from the previous refresh do not pile up.
        mData.clear();
        mData.addAll(object.getLstAchievementStatSalePojo());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivRight, R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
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
