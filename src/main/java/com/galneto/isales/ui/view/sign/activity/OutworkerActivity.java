/*
 * Lists the day's team attendance entries requested with attendanceType 4 and opens
 * OutworkerDetailsActivity for a tapped row. Setup connects the toolbar, an OutworkerAdapter over
 * mDatas and the refresh handler, then posts an automatic refresh. The handler leads through
 * onRefresh to onRequest, whose callback parses the JSON and calls loadData. loadData refills the
 * shared mDatas list in place and toggles the empty-state header. onItemClick reads from the same
 * mDatas, and onDestroy cancels requests tagged with this activity.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.OutworkerAdapter;
import com.galneto.isales.bean.sign.TeamCommonEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.calendar.DateTwoUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类的概述:外勤人员
 */
public class OutworkerActivity extends BaseBeforeActivity {
    /**
     * Date in the yyyy年MM月dd日 form from the extras. It is displayed, reformatted for the request
     * and forwarded unchanged to the details screen, and it is null if the extra is missing.
     */
    private String date;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.loadMoreListView)
    ListView loadMoreListView;
    /**
     * The adapter and onItemClick both read this list, so it is only refilled in place and list
     * positions map straight to its indexes.
     */
    private List<TeamCommonEntity> mDatas = new ArrayList<>();
    /**
     * Empty-state view inflated once and used as the list's only header while there are no rows.
     */
    private View mLoadView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_outworker;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        date = extras.getString("date");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adds the weekday that DateTwoUtils computes for the date.
        tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));
        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new OutworkerAdapter(mContext, mDatas);
        loadMoreListView.setAdapter(mAdapter);
        // The refresh is posted, not run, so switchSkin completes first and its back icon replaces
        // the one set above.
        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited; each branch sets the background, title colour and back icon
        // together.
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

    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Runs autoRefresh 100 ms later on the view's queue; because it fires the PtrHandler,
            // the first load uses the same path as a manual pull.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    private OutworkerAdapter mAdapter;

    /**
     * PtrHandler for the layout; manual and automatic refreshes both reach onRequest through
     * onRefresh.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            OutworkerActivity.this.onRefresh();
        }
    };


    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views, but the header is shown only when mDatas is
        // empty, and an empty mDatas returns here. With rows present the header is gone, so
        // position indexes mDatas directly. Any out-of-range position is also ignored.
        if (position < 0 || mDatas.size() == 0 || position >= mDatas.size()) {
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            // The entity is passed as a Serializable extra, with the date, to the details screen.
            bundle.putSerializable("TeamCommonEntity", mDatas.get(position));
            readyGo(OutworkerDetailsActivity.class, bundle);
        }
    }

    /**
     * 请求网络，获取数据
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The displayed yyyy年MM月dd日 date is reparsed into yyyy-MM-dd for the query.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        // Picks this screen's list variant; the other screens send 0 and 3 to the same endpoint.
        params.put("attendanceType", "4");
        String url = "https://restapi.sales.example/spark/rest/attendance/getTeamItemAttendanceList";
        // The 10000 ms connect timeout is set on the shared client before each call, so other
        // requests through it see it too.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The activity tag lets onDestroy cancel this request.
        final GetRequest request = OkHttpUtils.get(url)
                .tag(this).params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The TypeToken keeps the element type so Gson returns TeamCommonEntity objects.
                Type type = new TypeToken<ArrayList<TeamCommonEntity>>() {
                }.getType();
                List<TeamCommonEntity> beans = new Gson().fromJson(s, type);
                loadData(beans);
                // The null check covers a reply arriving after the views were cleared.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failure only stops the indicator; rows and header are left unchanged.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Replaces the rows and notifies the adapter before touching headers. With mLoadView as the
     * only header, the count checks keep exactly zero or one copy: for example, empty, then four
     * rows, then empty gives added, removed, added.
     */
    private void loadData(List<TeamCommonEntity> beans) {
        mDatas.clear();
        if (beans != null) {
            mDatas.addAll(beans);
        }
        mAdapter.notifyDataSetChanged();
        // Skips header toggling when the list view field has already been cleared, while the data
        // and adapter are still updated.
        if (loadMoreListView != null) {
            if (mDatas.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mDatas.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so none deliver to the destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }


}
