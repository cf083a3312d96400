/*
 * Lists the series of one brand and either forwards the pick to the model screen or ends the
 * selection at series level. The extras supply the brand and the isKey, isLayer and isContrast
 * flags. isKey picks which GET request fills the list. onItemClick uses isLayer to choose between
 * opening SelectModelsActivity with the flags passed on and posting the series in a
 * SelectModelEvent.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.car.CarBrandEntity;
import com.galneto.isales.bean.car.CarSerieEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonAdapter;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 车系选择
 */

public class SelectSeriesActivity extends BaseBeforeActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.lvSeries)
    ListView lvSeries;

    /**
     * Kept in the same order as the adapter rows, so onItemClick can map a tapped position to its
     * series.
     */
    private List<CarSerieEntity> mData = new ArrayList<>();
    private CarBrandEntity mCarBrand;

    private SeriesAdapter mAdapter;

    //type为1，则选择本品牌下所有车系，为2，则选择本品牌运营车系
    private int isKey = 1;
    //该变量用于证明是否是竞品选择
    private int isContrast = 0;
    //该变量用于判定层级，如果该变量为2，选择完车系即可直接退出，否则进入下一层级选择车型
    private int isLayer = 3;

    private Type type = new TypeToken<ArrayList<CarSerieEntity>>() {
    }.getType();

    @Override
    protected void getBundleExtras(Bundle extras) {
        mCarBrand = (CarBrandEntity) extras.getSerializable("entity");
        isKey = extras.getInt("isKey");
        // If an extra is missing, isKey becomes 0 and no list is loaded, isLayer becomes 3 so that
        // a tap leads on to models, and isContrast becomes 0.
        isLayer = extras.getInt("isLayer", 3);
        isContrast = extras.getInt("isContrast", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_series_select;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initListView();

        // The fetch starts after initListView, so the adapter already exists when the reply calls
        // replaceAll.
        if (isKey == 1) {
            onRequestAllSeriesData();
        } else if (isKey == 2) {
            onRequestOperateSeriesData();
        }
    }

    protected void initThemeSkin() {
        // 背景颜色 + 标题颜色
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        // 左箭头
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        // 点击事件
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                SelectSeriesActivity.this.onBackPressed();
            }
        });
    }

    private void initListView() {
        mAdapter = new SeriesAdapter(mContext, R.layout.item_models_selector, mData);
        lvSeries.setAdapter(mAdapter);
        lvSeries.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any value other than 2, including the default 3, goes down a level to model selection.
        if (isLayer != 2) {
            CarSerieEntity series = mData.get(position);
            Bundle bundle = new Bundle();
            // isKey and isContrast are forwarded so that the model screen uses the same
            // all-or-operated source and the same contrast reporting.
            bundle.putInt("isKey", isKey);
            bundle.putInt("isContrast", isContrast);
            bundle.putSerializable("entity", series);
            readyGo(SelectModelsActivity.class, bundle);
        } else {
            CarSerieEntity series = mData.get(position);
            // At series level the series itself is sent in a SelectModelEvent, isContrast plays no
            // part, and only the brand screen is closed besides this one.
            EventBus.getDefault().post(new SelectModelEvent(series));
            ActivityManager.getInstance().finishActivity(SelectBrandActivity.class);
            finish();
        }
    }

    private void onRequestAllSeriesData() {
        // Fetches every series of mCarBrand with the session key and parses the String body here
        // with the stored TypeToken.
        OkHttpUtils
                .get("https://restapi.carsales.example/spark/rest/common/car/getBaseSeriesListByBrand")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("brandId", mCarBrand.getId()).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // A null result, which Gson gives for an empty body, leaves the list unchanged.
                List<CarSerieEntity> list = gson.fromJson(s, type);
                if (list != null) {
                    // Both mData and the adapter are replaced, so positions keep matching in
                    // onItemClick.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.replaceAll(list);
                }
            }
        });
    }

    private void onRequestOperateSeriesData() {
        // Same as onRequestAllSeriesData, but for the brand's operated series only.
        OkHttpUtils
                .get("https://restapi.carsales.example/spark/rest/common/car/getOperSeriesListByBrand")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("brandId", mCarBrand.getId()).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                List<CarSerieEntity> list = gson.fromJson(s, type);
                if (list != null) {
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.replaceAll(list);
                }
            }
        });
    }

    /**
     * Shares item_models_selector with the model screen and shows only the series name.
     */
    class SeriesAdapter extends CommonAdapter<CarSerieEntity> {

        public SeriesAdapter(Context context, int layoutId, List<CarSerieEntity> data) {
            super(context, layoutId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CarSerieEntity carSeries, int position) {
            helper.setText(R.id.tvName, carSeries.getName());
        }
    }
}
