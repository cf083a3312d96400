/*
 * Shows a pull-to-refresh list of per-salesperson delivery groups, loaded by one GET request, with
 * a total-count header. initViewsAndEvents connects the refresh layout to mOnRefreshListener, sets
 * the adapter over the shared mData list, applies the skin, then schedules a first refresh. Every
 * refresh, whether pulled by the user or started automatically, runs onRequest. A parsed response
 * goes to fillData, which rewrites the header and replaces mData in place. Tapping a row opens
 * OrderListActivity for that row's salesId; the toolbar buttons either close the screen or show a
 * help popup.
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
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DeliveryVehicleGroupActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;


    /**
     * Shared by reference with mAdapter, so fillData must clear and refill this same list rather
     * than assign a new one, or the adapter would keep showing the old rows.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData = new ArrayList<>();
    private TodayGroupAdapter mAdapter;
    /**
     * Read from the "alltodo" extra; Bundle.getInt yields 0 when the key is missing.
     */
    private int getWaitDeliveryCarCount;
    private TipCustomPop mQuickCustomPopup;

    /**
     * Installed as the refresh layout's handler, so both a user pull and autoRefresh end up
     * calling onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            onRequest();
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delivery_vehicle_group;
    }

    @Override
    protected void initViewsAndEvents() {
        // Built once here and reused each time ivRight is tapped.
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_delivery_vehicle);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // The adapter must exist before the first refresh, because fillData calls
        // notifyDataSetChanged on it.
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        switchSkin();
        autoRefresh();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            ivRight.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            ivRight.setImageResource(R.mipmap.ic_common_help);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        getWaitDeliveryCarCount = extras.getInt("alltodo");
    }

    private void autoRefresh() {
        // Runs on the UI thread 100 ms after being posted, so the refresh starts after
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
        // A row opens only when position lies within 0..size-1; with an empty list nothing
        // happens, since the size check alone already rules out every position.
        if (mData.size()>0&&position < mData.size() && position >= 0) {
                TodayGroupEntity.LstAchievementStatSalePojoBean bean =
                        mData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("salesId", bean.getSalesId());
                // The flag is passed as the string "true", not as a boolean extra.
                bundle.putString("ReadyDelivery","true");
                readyGo(OrderListActivity.class,bundle);
        }
    }


    private void onRequest() {
        // Connect timeout is given in milliseconds, so 10000 is 10 seconds.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this activity; the request sends the session key and a fixed searchType of
        // "4".
        GetRequest getRequest = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/sales/intention_customer/getICGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "4")
                ;
        // JsonCallback parses the response body into a TodayGroupEntity before onSuccess runs.
        getRequest.execute(new JsonCallback<TodayGroupEntity>(this, TodayGroupEntity.class) {
            @Override
            public void onSuccess(TodayGroupEntity todayGroupEntity, Call call, Response response) {
                // A null result leaves the earlier rows and count on screen.
                if (todayGroupEntity != null) {
                    fillData(todayGroupEntity);
                }
                mRefreshLayout.refreshComplete();
            }

            @Override
            public void onAfter(TodayGroupEntity todayGroupEntity, Exception e) {
                super.onAfter(todayGroupEntity, e);
                if (mRefreshLayout!=null){
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void fillData(TodayGroupEntity todayGroupEntity) {
        if (tvTotalCount != null) {
            // The count comes from getAllAchievementCount, not from mData.size(), so the header
            // can differ from the number of rows shown.
            tvTotalCount.setText("待交车" + todayGroupEntity.getAllAchievementCount() + "条");
        }
        mData.clear();
        // Expects a non-null list from the entity; an empty list leaves the screen with no rows.
        mData.addAll(todayGroupEntity.getLstAchievementStatSalePojo());
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        // Both buttons are routed here by the binding. ivLeft closes the screen; ivRight shows the
        // help popup anchored to the toolbar.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
