/*
 * Loads the list of car series, each with its models, and shows it as an expandable list with
 * pull-to-refresh. One request with just the session key returns a JSON array. It is parsed into
 * Series objects and replaces the shared list that the adapter reads. Tapping a model opens
 * AvailableModelActivity with that series id, model id and model name.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AvailableVehicleAdapter;
import com.galneto.isales.bean.AvailableEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AvailableVehicleActivity extends BaseBeforeActivity implements ExpandableListView.OnChildClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.lvGroupList)
    ExpandableListView lvGroupList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter receives this same instance, so the reply is copied into it in place rather than
     * assigned.
     */
    private List<AvailableEntity.Series> mSeriesData = new ArrayList<>();
    private AvailableVehicleAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_available_vehicle;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvailableVehicleActivity.this.finish();
            }
        });
        mAdapter = new AvailableVehicleAdapter(this, mSeriesData);
        // Passing null removes the default expand indicator from the groups.
        lvGroupList.setGroupIndicator(null);
        lvGroupList.setAdapter(mAdapter);
        lvGroupList.setOnChildClickListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBlue);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoRefresh();

        switchSkin();
    }

    /**
     * 修改皮肤
     */
    private void switchSkin() {

        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // In this screen the non-Haima title colour is colorBlue, while the other two screens
            // use colorNewTitleBlack.
            mTvTitle.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // Posting waits until initViewsAndEvents has returned before the spinner is shown and the
        // first load starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

        });
    }
    @Override
    public void onRefresh() {
        // The series list is not paged, so a refresh simply repeats the single request.
        onRequest();

    }

    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());


        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getSalesSeriesList")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // The reply is a top-level JSON array. A TypeToken keeps the element type
                        // Series that a plain class literal would lose.
                        Type type = new TypeToken<ArrayList<AvailableEntity.Series>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<AvailableEntity.Series> mSeries = gson.fromJson(response, type);
                        // A null parse result keeps the previous groups on screen.
                        if (mSeries!=null){
                            mSeriesData.clear();
                            mSeriesData.addAll(mSeries);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The callback can run after the bindings have been cleared to null, so
                        // the view is checked first.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });


    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        Bundle bundle =new Bundle();
        bundle.putString("seriesId",mSeriesData.get(i).getSeriesId());
        // Group index i selects the series and child index i1 selects its model.
        bundle.putString("modelId",mSeriesData.get(i).getCarModels().get(i1).getModelId());
        bundle.putString("modelName",mSeriesData.get(i).getCarModels().get(i1).getModelName());

        readyGo(AvailableModelActivity.class,bundle);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

}
