/*
 * Shows one day's team attendance list for the late case and reloads it from the server each time
 * pull-to-refresh fires. The date arrives as an intent extra, is shown with its weekday, and is
 * reformatted for the request. initViewsAndEvents sets the refresh handler and the adapter before
 * calling autoRefresh, so the first refresh already has a handler and a list to fill. Each
 * response passes from onRequest's callback into loadData, which refills the mDatas list the
 * adapter reads and toggles an empty-state header. Requests carry this activity as their tag so
 * onDestroy can cancel them.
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
 * 迟到
 */

public class LateActivity extends BaseBeforeActivity {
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
     * The adapter is given this same list, so loadData edits it in place rather than assigning a
     * new list.
     */
    private List<TeamCommonEntity> mDatas = new ArrayList<>();
    private SignCommonAdapter mAdapter;//小组考勤列表适配器
    private String date;
    private View mLoadView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The date must be in the "yyyy年MM月dd日" form, because onRequest parses it with that
        // pattern.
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

        // Inflated without a parent so it can later be added as a list header; the same view is
        // reused on every refresh.
        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new SignCommonAdapter(mContext, mDatas);
        // This screen and the early-leave screen differ only in this style key, the attendanceType
        // they send, and their layout.
        mAdapter.setLayoutStyleKey(3);
        loadMoreListView.setAdapter(mAdapter);

        autoRefresh();
        // Runs after the earlier setNavigationIcon call and overrides it, choosing toolbar colours
        // and the back icon by isHaima.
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
        // Posting with a 100 ms delay runs the refresh after the current setup pass has finished.
        // The refresh then calls mOnRefreshListener, which leads to onRequest.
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
        params.put("attendanceType", "1");

        // The 10000 ms connect timeout is set on the instance that getInstance returns, not on
        // this request alone.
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
                        List<TeamCommonEntity> list = new Gson().fromJson(s, type);
                        loadData(list);
                        // The null check covers a response that arrives after the views have been
                        // unbound.
                        if (mRefreshLayout != null){
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the spinner still stops, and the list keeps its previous
                        // rows.
                        if (mRefreshLayout != null){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Worked example: an empty result with no header adds mLoadView; a later result of three rows
     * finds a header count of 1 and removes it. The placeholder therefore never stacks.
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
        // Cancels requests tagged with this activity so that pending calls stop once it is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_late;
    }
}
