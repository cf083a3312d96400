/*
 * Shows one day's team attendance list for the date passed in the bundle, loaded from a REST
 * endpoint through pull-to-refresh. initViewsAndEvents fills the header, wires the refresh handler
 * and schedules an automatic refresh. The refresh callback calls onRequest, and the GET response
 * is parsed with Gson and handed to loadData. loadData swaps the list contents in place and
 * toggles a placeholder header when the result is empty. Requests are tagged with the activity so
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
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SignSummaryActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loadMoreListView)
    ListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Set from the "date" extra in getBundleExtras. It is displayed as given and converted for the
     * request, so it must follow the pattern yyyy年MM月dd日.
     */
    private String date;

    private List<TeamCommonEntity> mDatas = new ArrayList<>();

    private SignCommonAdapter mAdapter;

    /**
     * Placeholder shown as a list header, not as an empty view, while there are no rows; only
     * loadData adds or removes it.
     */
    private View mLoadView;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        date = bundle.getString("date");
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
        // Shows the date string followed by its day of the week.
        tvDate.setText(date+" "+ DateTwoUtils.getDayOfWeekByDateTwo(date));

        mLoadView = LayoutInflater.from(this).inflate(R.layout.no_data_sign_layout, null, false);

        // mOnRefreshListener is set by a field initializer, so it already exists here even though
        // it is declared further down.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new SignCommonAdapter(mContext, mDatas);
        mAdapter.setLayoutStyleKey(4);
        loadMoreListView.setAdapter(mAdapter);

        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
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
        if (null != mRefreshLayout) {
            // Posted 100 ms later on the layout's handler, so it runs after the current setup has
            // finished. autoRefresh shows the refresh header and fires onRefreshBegin, which
            // starts the request.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            },100);
        }
    }


    //下拉刷新
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        // Both a manual pull-down and autoRefresh arrive here and lead to onRequest.
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    //下拉刷新被调用
    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    private String url = "https://restapi.vendor.example/spark/rest/attendance/getTeamItemAttendanceList";
    private void onRequest() {
        //params参数
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // Converts the displayed pattern to yyyy-MM-dd for the server.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        params.put("attendanceType", "5");
        //设置超时时间
        OkHttpUtils.getInstance().setConnectTimeout(10000);

        //请求
        GetRequest get = OkHttpUtils.get(url).tag(this);
        // tag(this) ties the request to this activity, so cancelTag in onDestroy can drop it.
        get.params(params);
        get.execute(new JsonCallback<String>(SignSummaryActivity.this, String.class) {

            @Override
            public void onSuccess(String entity, Call call, Response response) {
                // The body is a JSON array. The TypeToken keeps the element type, so Gson builds
                // TeamCommonEntity objects rather than maps.
                Type type = new TypeToken<ArrayList<TeamCommonEntity>>() {
                }.getType();
                Gson gson = new Gson();
                List<TeamCommonEntity> list = gson.fromJson(entity, type);

                loadData(list);

                // unbind sets this field to null and the callback may arrive after that, so it is
                // checked first. Success and error both end the refresh animation, so the spinner
                // never stays up.
                if (null != mRefreshLayout) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Same guard as on success; the list keeps its previous contents on error.
                if (null != mRefreshLayout) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }


    private void loadData(List<TeamCommonEntity> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();

        // The header count stands in for whether mLoadView is attached, since it is the only
        // header this class adds. Together the two checks keep it from being added twice or
        // removed when absent.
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
        //取消本页面的请求
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_summary;
    }
}
