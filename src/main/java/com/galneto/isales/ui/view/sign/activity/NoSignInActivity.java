/*
 * Shows the team attendance list for one day, using the date passed in the launching bundle and
 * requesting it with attendanceType 3. initViewsAndEvents sets up the toolbar, an adapter over
 * mDatas and the pull-to-refresh handler, then schedules an automatic refresh. Every refresh,
 * manual or automatic, goes from the handler to onRefresh and then to onRequest. The request
 * callback parses the JSON and passes it to loadData, which refills mDatas in place and shows or
 * hides the empty-state header. Requests are tagged with the activity, so onDestroy can cancel any
 * that are still running.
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
 * 类的概述:未签到列表
 */
public class NoSignInActivity extends BaseBeforeActivity {

    /**
     * Date in the yyyy年MM月dd日 form read from the extras. It is shown as-is in tvDate and
     * reformatted for the request, and it is null if the extra is absent.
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
     * The adapter holds this same list, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<TeamCommonEntity> mDatas = new ArrayList<>();
    /**
     * Empty-state view inflated once and reused as a ListView header, so loadData can remove this
     * exact instance later.
     */
    private View mLoadView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_no_sign_in;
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
        // Shows the raw date followed by the weekday that DateTwoUtils derives from it.
        tvDate.setText(date+" "+ DateTwoUtils.getDayOfWeekByDateTwo(date));
        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new SignCommonAdapter(mContext, mDatas);
        loadMoreListView.setAdapter(mAdapter);
        // The refresh is only posted here, so switchSkin below still runs first; switchSkin also
        // replaces the back icon set earlier in this method.
        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from the base activity. Each branch sets the toolbar background, the title
        // colour and the back icon, so either skin fully overrides the earlier setup.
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
            // The 100 ms postDelayed runs autoRefresh later on the view's message queue, not
            // inside initViewsAndEvents. autoRefresh fires the PtrHandler, so the first load takes
            // the same path as a manual pull.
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
     * Registered as the layout's PtrHandler. Both manual pulls and autoRefresh arrive here and
     * continue through onRefresh to onRequest.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            NoSignInActivity.this.onRefresh();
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
        // Converts the displayed yyyy年MM月dd日 date into yyyy-MM-dd for the server, keeping the same
        // year, month and day digits joined by hyphens.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        // Selects which attendance list the endpoint returns; the other list screens send 0 and 4
        // to the same URL.
        params.put("attendanceType", "3");
        String url = "https://restapi.sales.example/spark/rest/attendance/getTeamItemAttendanceList";
        // Sets a 10000 ms connect timeout on the shared client instance before every request, so
        // it also applies to other requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging the request with the activity lets onDestroy cancel it by tag.
        GetRequest request = OkHttpUtils.get(url)
                .tag(this).params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The TypeToken keeps the generic element type, so Gson builds TeamCommonEntity
                // objects rather than untyped maps.
                Type type = new TypeToken<ArrayList<TeamCommonEntity>>() {
                }.getType();
                List<TeamCommonEntity> beans = new Gson().fromJson(s, type);
                loadData(beans);
                // The null check covers a callback that arrives after the bound views have been
                // cleared.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the refresh indicator stops; mDatas and the empty-state header
                // stay as they were.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Replaces the list contents, then toggles mLoadView as the list's only header. The
     * header-count checks make this idempotent: for example, an empty result, then three rows,
     * then empty again gives header added, removed, added, and a repeated empty result never adds
     * a second copy.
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
        // Cancels any request still tagged with this activity so it does not deliver results to
        // the finished screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }


}
