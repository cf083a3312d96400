/*
 * Shows the team attendance list for the bundle's date, requested with attendanceType 0. Setup in
 * initViewsAndEvents binds the toolbar, the SignCommonAdapter over mDatas and the refresh handler,
 * then posts an automatic refresh. The handler calls onRefresh, which calls onRequest; the HTTP
 * callback parses the JSON reply and gives it to loadData. loadData rewrites the shared mDatas
 * list in place and adds or removes the empty-state header. onDestroy cancels any request still
 * carrying this activity's tag.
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
import com.galneto.isales.adapter.SignCommonAdapter;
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
 * 类的概述:正常列表
 */
public class NormalActivity extends BaseBeforeActivity {

    /**
     * Date string from the extras in the yyyy年MM月dd日 form. It is displayed directly and
     * reformatted for the query, and it is null when the extra is missing.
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
     * Shared by reference with the adapter, so it is only cleared and refilled, never replaced.
     */
    private List<TeamCommonEntity> mDatas = new ArrayList<>();
    /**
     * Single empty-state view reused as a list header, so removeHeaderView can find this same
     * instance later.
     */
    private View mLoadView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_normal;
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
        // Appends the weekday that DateTwoUtils computes for the same date string.
        tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));
        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //***给个数据源***
        mAdapter = new SignCommonAdapter(mContext, mDatas);
        loadMoreListView.setAdapter(mAdapter);
        // Only posts the refresh, so switchSkin still runs before any loading; switchSkin
        // overrides the back icon set earlier.
        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity. Both branches set the background, title
        // colour and back icon together, so the chosen skin fully replaces the defaults.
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
            // The delayed post makes the refresh start 100 ms later on the view's queue instead of
            // during setup. autoRefresh triggers the PtrHandler, so the first load follows the
            // pull-to-refresh path.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    private SignCommonAdapter mAdapter;

    /**
     * The layout's PtrHandler; every refresh, whether pulled or automatic, passes through
     * onRefresh to onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            NormalActivity.this.onRefresh();
        }
    };


    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    /**
     * 请求网络，获取数据
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The server expects yyyy-MM-dd, so the displayed yyyy年MM月dd日 value is reparsed with the
        // same digits joined by hyphens.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        // This value picks the list variant; the other screens use 3 and 4 against the same
        // endpoint.
        params.put("attendanceType", "0");
        String url = "https://restapi.sales.example/spark/rest/attendance/getTeamItemAttendanceList";
        // The 10000 ms connect timeout is set on the shared client each time, so it also affects
        // other requests sent through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The activity tag is what onDestroy uses to cancel this request.
        final GetRequest request = OkHttpUtils.get(url)
                .tag(this).params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The TypeToken preserves ArrayList<TeamCommonEntity> so Gson can build typed
                // entities from the JSON array.
                Type type = new TypeToken<ArrayList<TeamCommonEntity>>() {
                }.getType();
                List<TeamCommonEntity> beans = new Gson().fromJson(s, type);
                loadData(beans);
                // Guards against the view fields having been cleared before the reply arrives.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error only the refresh indicator stops; the current rows and header stay as
                // they were.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Refills mDatas, notifies the adapter, then keeps mLoadView, the list's only header, in step
     * with emptiness. Because of the header-count checks, a result of five rows removes a showing
     * header, an empty result adds it only when none is present, and repeated empty replies never
     * stack copies.
     */
    private void loadData(List<TeamCommonEntity> beans) {
        mDatas.clear();
        if (beans != null) {
            mDatas.addAll(beans);
        }
        mAdapter.notifyDataSetChanged();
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
        // Drops any pending request tagged with this activity so its callback does not reach the
        // closed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }


}
