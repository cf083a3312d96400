/*
 * Shows a pull-to-refresh list of per-salesperson test-drive statistics fetched with the user's
 * session key, and opens TestDriveListActivity for the tapped row's salesId. initViewsAndEvents
 * sets the title and tip text, connects the refresh handler and an adapter over the shared mData
 * list, applies the skin from isHaima and schedules an automatic refresh. A refresh calls
 * onRequest, whose callback passes the parsed TodayGroupEntity to fillData. fillData replaces
 * mData's contents, updates the total label and notifies the adapter. The left toolbar button
 * finishes the screen and the right one shows the tip popup.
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

public class TestDriveGroupActivity extends BaseBeforeActivity {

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
    ImageButton mIvRight;
    private TodayGroupAdapter mAdapter;
    /**
     * The adapter holds this same instance, so fillData refills it in place and never replaces it.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData = new ArrayList<>();
    private TipCustomPop mQuickCustomPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_today;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("今日试驾");
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_testdrive_car);
        // mOnRefreshListener is declared further down, but field initializers run when the object
        // is built, so it is already non-null here.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        switchSkin();
        // Called last, after the adapter is attached, so the first response can be shown.
        autoRefresh();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIvLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mIvRight.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIvLeft.setImageResource(R.mipmap.ic_common_back);
            mIvRight.setImageResource(R.mipmap.ic_common_help);
        }
    }

    /**
     * Every refresh start, from a pull or from autoRefresh, goes to onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRequest();
        }
    };

    private void autoRefresh() {
        // The 100 ms delay defers the refresh until after initViewsAndEvents has returned.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are skipped when mData is empty or the position is negative.
        if(mData.size()>0&&position<=mData.size()&&position>=0) {
            TodayGroupEntity.LstAchievementStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            // The id goes under "salesId" for TestDriveListActivity.
            bundle.putString("salesId", bean.getSalesId());
            readyGo(TestDriveListActivity.class, bundle);
        }
    }

    private void onRequest() {
        // Sets the 10000 ms connect timeout on the OkHttpUtils instance before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Unlike the store-visit request, this one carries no tag and sends only the sessionKey
        // parameter.
        GetRequest getRequest = OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/intention/getTestDriveStatBySalesIds")
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        getRequest.execute(new JsonCallback<TodayGroupEntity>(this, TodayGroupEntity.class) {
            @Override
            public void onSuccess(TodayGroupEntity response, Call call, Response raw) {
                // A null response leaves the previous rows and count unchanged.
                if (response != null) {
                    fillData(response);
                }
                // Both callbacks check mRefreshLayout for null because unbinding can clear it
                // before the response arrives.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }


            @Override
            public void onAfter(TodayGroupEntity entity, Exception e) {
                // onAfter also finishes the refresh, so the indicator stops on paths where
                // onSuccess does not run.
                super.onAfter(entity, e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void fillData(TodayGroupEntity response) {
        // tvTotalCount may already be null after unbinding, so the label update is skipped in that
        // case while the data still loads.
        if (tvTotalCount != null) {
            // The label joins the fixed prefix, the count and the suffix; for example, a count of
            // 5 gives the prefix, then "5", then the suffix.
            tvTotalCount.setText("今日试驾" + response.getAllAchievementCount() + "条");
        }
        // Clearing first means each refresh replaces the rows instead of adding to them.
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
                // The tip popup is anchored to the toolbar.
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
        }
    }
}
