/*
 * Shows one day's team attendance list for the early-leave case and reloads it on every
 * pull-to-refresh. The date extra is displayed with its weekday and converted to "yyyy-MM-dd" for
 * the request. Setup order matters: the refresh handler and adapter are in place before
 * autoRefresh fires, so the first load has a target. onRequest's callback parses the JSON array
 * and hands it to loadData, which refills the shared mDatas list and shows or hides an empty-state
 * header. The activity is used as the request tag, so onDestroy can cancel whatever is still
 * pending.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 早退页面
 */

public class LeaveEarlyActivity extends BaseBeforeActivity {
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
     * The adapter holds this same list object, so it must be cleared and refilled rather than
     * reassigned.
     */
    private List<TeamCommonEntity> mDatas = new ArrayList<>();
    private SignCommonAdapter mAdapter;//小组考勤列表适配器
    private String date;
    private View mLoadView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The date is expected as "yyyy年MM月dd日", the pattern onRequest parses before sending.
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

        tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));

        // Created with no parent so it can be attached as a header later, and kept so the same
        // view can be removed again.
        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new SignCommonAdapter(mContext, mDatas);
        // Compared with the late screen, this uses style key 2 and sends attendanceType "2"
        // instead of 3 and "1".
        mAdapter.setLayoutStyleKey(2);
        loadMoreListView.setAdapter(mAdapter);

        autoRefresh();
        // Called last, so its toolbar colours and back icon replace the defaults set above.
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void autoRefresh() {
        if (mRefreshLayout == null) return;
        // The 100 ms post defers the refresh until setup has returned. The layout's autoRefresh
        // then calls mOnRefreshListener, which calls onRefresh and onRequest.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * 下拉刷新回调
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    /**
     * 请求数据
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        params.put("attendanceType", "2");

        // This 10000 ms connect timeout is set on the object getInstance returns, so it is not
        // scoped to this one call.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/attendance/getTeamItemAttendanceList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // 注意使用的是 google的 Gson，能够自动解析一些数据
                        Type type = new TypeToken<ArrayList<TeamCommonEntity>>() {
                        }.getType();
                        // The TypeToken keeps the generic element type so Gson builds
                        // TeamCommonEntity objects rather than untyped maps.
                        List<TeamCommonEntity> list = new Gson().fromJson(s, type);
                        loadData(list);
                        if (mRefreshLayout != null){
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors only stop the spinner; mDatas and the list are left as they were.
                        if (mRefreshLayout != null){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Worked example: with zero rows and no header, mLoadView is added; when the next load brings
     * rows and the header count is 1, it is removed. Each condition checks the header count, so
     * repeated refreshes never add a second copy.
     */
    private void loadData(List<TeamCommonEntity> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        //当有数据的时候移除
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
        // Cancels calls tagged with this activity so that requests still in flight stop after it
        // is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_leave_early;
    }
}
