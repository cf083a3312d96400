/*
 * Shows today's car orders as a pull-to-refresh list with one row per salesperson.
 * initViewsAndEvents wires the refresh handler and the adapter, then schedules an automatic
 * refresh. That refresh calls onRequest, and its GET response passes through fillData into the
 * shared mData list before the adapter is notified. Tapping a row opens OrderListActivity for that
 * row's salesId. The two toolbar buttons either close the screen or show a tip popup.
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

/**
 * 今日订车
 */
public class OrderGroupActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ivRight)
    ImageButton mIvRight;
    @BindView(R.id.ivLeft)
    ImageButton mIvLeft;

    /**
     * Read from the "alltodo" extra in getBundleExtras.
     */
    private int getWaitDeliveryCarCount;
    private TipCustomPop mQuickCustomPopup;
    /**
     * The one list instance the adapter reads from. fillData clears and refills it in place
     * instead of replacing it, so the adapter keeps the same reference.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData = new ArrayList<>();
    private TodayGroupAdapter mAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_today;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("今日订车");

        // The popup is built once here and only shown later, when ivRight is clicked.
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_reserve_car);

        // mOnRefreshListener is assigned by a field initializer, which runs during construction,
        // so it is already non-null when this method runs.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // The adapter is handed the same mData reference that fillData later refills.
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);

        // The skin is applied before the first refresh starts.
        switchSkin();
        autoRefresh();
    }

    private void switchSkin() {
        // Chooses one of two toolbar colour and icon sets, based on the skin flag inherited from
        // BaseBeforeActivity.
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

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when the "alltodo" key is absent.
        getWaitDeliveryCarCount = extras.getInt("alltodo");
    }

    private void autoRefresh() {
        // Posting to the layout's message queue defers the trigger by 100 ms, so autoRefresh runs
        // after this setup returns. It then fires onRefreshBegin, which calls onRequest.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty list ignores taps. Otherwise the row at position is read from mData, the same
        // list the adapter displays.
        if (mData.size() > 0 && position <= mData.size() && position >= 0) {
            TodayGroupEntity.LstAchievementStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("salesId", bean.getSalesId());
            // The flag is sent as the string "false", not as a boolean extra.
            bundle.putString("ReadyDelivery", "false");
            readyGo(OrderListActivity.class, bundle);
        }
    }

    /**
     * The only refresh path: both a pull gesture and autoRefresh end up calling onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRequest();
        }
    };

    /**
     * 获取员工分组信息
     */
    private void onRequest() {
        // Sets the connect timeout to 10000 ms on the shared OkHttpUtils instance, so the setting
        // applies to later requests made through that instance as well.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The query carries the current session key from UserUtils and a fixed searchType of "2".
        GetRequest request = OkHttpUtils.get("https://api.sales-service.example/spark/rest/sales/intention_customer/getICGroupStatBySaleId")
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "2");
        request.execute(new JsonCallback<TodayGroupEntity>(this, TodayGroupEntity.class) {
            @Override
            public void onSuccess(TodayGroupEntity entity, Call call, okhttp3.Response response) {
                // A null entity skips fillData, so the list keeps whatever rows it showed before.
                if (entity != null)
                    fillData(entity);
                // The null check is needed because unbind sets bound view fields to null when the
                // activity is torn down while the request is still in flight.
                if (mRefreshLayout != null)
                    mRefreshLayout.refreshComplete();
            }

            @Override
            public void onAfter(TodayGroupEntity entity, Exception e) {
                super.onAfter(entity, e);
                // Ending the refresh here as well means the spinner stops on paths where onSuccess
                // is not reached.
                if (mRefreshLayout != null)
                    mRefreshLayout.refreshComplete();
            }
        });
    }

    private void fillData(TodayGroupEntity entity) {
        // Same null guard as in the callbacks, in case the views were unbound before the response
        // arrived.
        if (tvTotalCount != null)
            tvTotalCount.setText("今日订车" + entity.getAllAchievementCount() + "条");

        // Clears, then adds. For example, 5 old rows and a response with 3 leave exactly those 3
        // rows.
        mData.clear();
        mData.addAll(entity.getLstAchievementStatSalePojo());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivRight, R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: //返回
                finish();
                break;
            case R.id.ivRight://弹气泡
                // The tip bubble is anchored to the toolbar, not to the help button itself.
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
