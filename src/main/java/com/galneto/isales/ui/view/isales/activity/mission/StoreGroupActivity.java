/*
 * Shows a pull-to-refresh list of per-salesperson store-visit statistics fetched from a REST
 * endpoint with the user's session key, and opens StoreListActivity for the tapped row's salesId.
 * initViewsAndEvents connects the refresh handler and an adapter over the shared mData list, then
 * autoRefresh starts a refresh. That refresh reaches onRequest, whose callback hands the parsed
 * entity to fillData. fillData rewrites mData in place and notifies the adapter. switchSkin picks
 * toolbar colours and icons from isHaima, and the toolbar buttons either finish the screen or show
 * a tip popup.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreGroupActivity extends BaseBeforeActivity {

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
    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    private TodayGroupAdapter mAdapter;
    /**
     * This is the one list instance the adapter holds, so fillData must clear and refill it rather
     * than assign a new list, or the adapter would keep showing stale rows.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData = new ArrayList<>();
    private TipCustomPop mQuickCustomPopup;
    /**
     * Every refresh start, whether the user pulls or autoRefresh triggers it, runs onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            StoreGroupActivity.this.onRequest();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_today;
    }

    @Override
    protected void initViewsAndEvents() {
        // The popup is built once here and reused on every help click.
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_store);
        tvTitle.setText("今日进店");
        // The handler must be set before autoRefresh runs, or the automatic refresh would not
        // reach onRequest.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        switchSkin();
        // This runs last, after the adapter is attached, so the first response has somewhere to
        // show its rows.
        autoRefresh();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        if(isHaima){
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

    private void autoRefresh() {
        // The 100 ms delay posts the refresh to the view's queue, so it starts after
        // initViewsAndEvents has returned rather than inside it.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored when mData is empty or the position is negative.
        if(mData.size()>0&&position<=mData.size()&&position>=0){
            TodayGroupEntity.LstAchievementStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            // StoreListActivity.getBundleExtras reads this value back under the same "salesId"
            // key.
            bundle.putString("salesId", bean.getSalesId());
            readyGo(StoreListActivity.class, bundle);
        }
    }

    private void onRequest() {
        // Sets a 10000 ms (10 s) connect timeout on the shared OkHttpUtils instance before each
        // request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The request is tagged with this activity, and the session key goes out as the sessionKey
        // query parameter.
        GetRequest getRequest = OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/sales/intention_customer/getComeCustomerGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // JsonCallback parses the body into a TodayGroupEntity before onSuccess is called.
        getRequest.execute(new JsonCallback<TodayGroupEntity>(this, TodayGroupEntity.class) {
            @Override
            public void onSuccess(TodayGroupEntity response, Call call, Response raw) {
                // A null response skips fillData, so the list keeps its previous rows and count.
                if (response != null) {
                    fillData(response);
                }
                // The null check is needed because the binding's unbind sets mRefreshLayout to
                // null, and the callback can arrive after that.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }


            @Override
            public void onAfter(TodayGroupEntity entity, Exception e) {
                super.onAfter(entity, e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void fillData(TodayGroupEntity response) {
        // tvTotalCount is nulled by unbind as well, so a late response only updates the list data.
        if (tvTotalCount != null) {
            // The label is the fixed prefix, the total count and the fixed suffix joined together.
            // For example, a count of 12 gives the prefix followed by "12" and then the suffix.
            tvTotalCount.setText("今日进店" + response.getAllAchievementCount() + "条");
        }
        // Clearing before addAll replaces the rows instead of appending, so repeated refreshes
        // never duplicate entries.
        mData.clear();
        mData.addAll(response.getLstAchievementStatSalePojo());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // The tip popup is anchored to the toolbar, not to the button that was clicked.
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
