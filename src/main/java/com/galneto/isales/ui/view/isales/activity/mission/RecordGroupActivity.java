/*
 * Shows today's record totals grouped per sales person. Shortly after start it triggers a
 * pull-to-refresh, which calls onRequest. onRequest sends a GET request, and its callback writes
 * the total into tvTotalCount and replaces the rows of the list that the adapter shares. Tapping a
 * row opens RecordListActivity for that row's salesId. The toolbar is a plain Toolbar whose two
 * image buttons are handled in onClick instead of through toolbar listeners.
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

/**
 * 今日建档
 */
public class RecordGroupActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar         mToolbar;
    @BindView(R.id.tvTitle)
    TextView        tvTitle;
    @BindView(R.id.ivLeft)
    ImageButton     mIvLeft;
    @BindView(R.id.ivRight)
    ImageView       mIvRight;

    @BindView(R.id.tvTotalCount)
    TextView        tvTotalCount;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout   mRefreshLayout;
    @BindView(R.id.listView)
    ListView              listView;
    private TipCustomPop mQuickCustomPopup;

    private TodayGroupAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so the list is only changed in place and followed
     * by notifyDataSetChanged. It is never reassigned.
     */
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> mData        = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        mQuickCustomPopup = new TipCustomPop(mContext);
        mQuickCustomPopup.setTips(R.string.tip_record);
        tvTitle.setText("今日建档");
        // Every pull, whether by the user or through autoRefresh, ends in onRequest.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new TodayGroupAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        switchSkin();
        // The first load needs no user action; it runs through the same refresh path as a manual
        // pull.
        autoRefresh();
    }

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
     * Posted with a 100 ms delay instead of called directly, so it runs after initViewsAndEvents
     * has returned. autoRefresh then calls onRefreshBegin on the handler, which starts onRequest.
     */
    private void autoRefresh() {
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
            onRequest();
        }
    };

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no rows loaded, a tap does nothing.
        if (mData.size()<=0){
            return;
        }
        if (position > mData.size() || position < 0)
            return;
        final TodayGroupEntity.LstAchievementStatSalePojoBean lstAchievementStatSalePojoBean = mData.get(position);
        Bundle bundle = new Bundle();
        // The key "salesId" matches the key that RecordListActivity.getBundleExtras reads.
        bundle.putString("salesId", lstAchievementStatSalePojoBean.getSalesId());
        readyGo(RecordListActivity.class,bundle);
    }

    private void onRequest() {
        // The 10000 ms timeout is set on the shared OkHttpUtils instance, so it also applies to
        // later requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The session key comes from UserUtils, and searchType is always sent as "1" for this
        // screen.
        GetRequest get = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/sales/intention_customer/getICGroupStatBySaleId");
        get.params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "1")
                .execute(new JsonCallback<TodayGroupEntity>(this,TodayGroupEntity.class) {
                    @Override
                    public void onSuccess(TodayGroupEntity lstAchievementStatSalePojo, Call call, Response response) {
                        // A null body leaves the previous rows and total on screen.
                        if (lstAchievementStatSalePojo!=null){
                            fillData(lstAchievementStatSalePojo);
                        }
                        // The field is checked for null because unbind clears it if the activity
                        // is destroyed before the response arrives.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onAfter(TodayGroupEntity lstAchievementStatSalePojo, Exception e) {
                        super.onAfter(lstAchievementStatSalePojo, e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });

    }
    /**
     * Writes the total as, for example, a count of 5 giving "今日建档5条", then swaps in the new rows.
     */
    private void fillData(TodayGroupEntity lstAchievementStatSalePojo){
        if (tvTotalCount!=null){
            tvTotalCount.setText("今日建档"+lstAchievementStatSalePojo.getAllAchievementCount()+"条");
        }
        // The list is cleared before addAll, so repeated pulls replace the rows instead of
        // appending duplicates.
        mData.clear();
        mData.addAll(lstAchievementStatSalePojo.getLstAchievementStatSalePojo());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The left icon closes the screen and the right icon shows the tip popup anchored to the
     * toolbar.
     */
    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_today;
    }
}
