/*
 * Shows the car models of one series and reports the picked model to the rest of the app. The
 * extras supply the series and two mode flags. On start the toolbar is styled and the list is
 * filled from one of two GET requests chosen by isKey, whose JSON reply is parsed into
 * CarModelEntity items. A tap posts the model in events and closes the series and brand screens
 * along with this one. In mode 2 an add button opens AddModelsActivity for the same series.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.car.CarSerieEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonAdapter;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SelectContrastModelEvent;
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
 * 车型选择
 */

public class SelectModelsActivity extends BaseBeforeActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.lvModels)
    ListView lvModels;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layoutAdd)
    View layoutAdd;

    /**
     * Source for onItemClick, kept in the same order as the adapter's rows so that a tapped
     * position maps to the right model.
     */
    private List<CarModelEntity> mData = new ArrayList<>();
    private ModelAdapter mAdapter;

    private CarSerieEntity mCarSeries;
    //type为1，则选择本车系下所有车型，为2，则选择本车系运营车型，并能新增车型
    private int isKey = 1;
    //该变量用于证明是否是竞品选择
    private int isContrast = 0;

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * CarModelEntity objects instead of plain maps.
     */
    private Type type = new TypeToken<ArrayList<CarModelEntity>>() {
    }.getType();

    @Override
    protected void getBundleExtras(Bundle extras) {
        mCarSeries = (CarSerieEntity) extras.getSerializable("entity");
        // With no "isKey" extra, getInt yields 0, which matches neither branch in initListAndView,
        // so no list is requested.
        isKey = extras.getInt("isKey");
        isContrast = extras.getInt("isContrast", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_model_select;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initListAndView();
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
                SelectModelsActivity.this.onBackPressed();
            }
        });
    }

    private void initListAndView() {
        mAdapter = new ModelAdapter(mContext, R.layout.item_models_selector, mData);
        lvModels.setAdapter(mAdapter);
        lvModels.setOnItemClickListener(this);

        // Mode 2 also reveals the divider and the add layout that holds btnAddCar; mode 1 leaves
        // them as the layout defines them.
        if (isKey == 1) {
            onRequestAllModelsData();
        } else if (isKey == 2) {
            onRequestOperateModelsData();
            line.setVisibility(View.VISIBLE);
            layoutAdd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnAddCar)
    public void onClick(View view) {
        // Passes the current series under the same "entity" key that this screen reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mCarSeries);
        readyGo(AddModelsActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarModelEntity model = mData.get(position);
        // A pick is posted as SelectContrastModelEvent when isContrast is 1, and otherwise as
        // SelectModelEvent.
        if (isContrast == 1) {
            EventBus.getDefault().post(new SelectContrastModelEvent(model));
        } else {
            EventBus.getDefault().post(new SelectModelEvent(model));
        }
        // Asks ActivityManager to finish the series and brand screens, then finishes this one,
        // which ends the whole selection chain.
        ActivityManager.getInstance().finishActivity(SelectSeriesActivity.class);
        ActivityManager.getInstance().finishActivity(SelectBrandActivity.class);
        finish();
    }

    private void onRequestAllModelsData() {
        // Requests every model of mCarSeries with the session key; the reply body arrives as a
        // String and is parsed here rather than by the callback.
        OkHttpUtils
                .get("https://restapi.carsales.example/spark/rest/common/car/getBaseModeListBySeries")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("seriesId", mCarSeries.getId()).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, and in that case the null check keeps the
                // current list.
                List<CarModelEntity> list = gson.fromJson(s, type);
                if (list != null) {
                    // mData is refilled together with the adapter because onItemClick indexes
                    // mData, not the adapter.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.replaceAll(list);
                }
            }
        });
    }

    private void onRequestOperateModelsData() {
        // Same handling as onRequestAllModelsData, but it asks only for the series' operated
        // models.
        OkHttpUtils
                .get("https://restapi.carsales.example/spark/rest/common/car/getOperModelListBySeries")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("seriesId", mCarSeries.getId()).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                List<CarModelEntity> list = gson.fromJson(s, type);
                if (list != null) {
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.replaceAll(list);
                }
            }
        });
    }

    /**
     * Renders each row from item_models_selector, with just the model name in tvName.
     */
    class ModelAdapter extends CommonAdapter<CarModelEntity> {

        public ModelAdapter(Context context, int layoutId, List<CarModelEntity> data) {
            super(context, layoutId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CarModelEntity carModel, int position) {
            helper.setText(R.id.tvName, carModel.getName());
        }
    }
}
