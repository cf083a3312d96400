/*
 * Shows a vehicle stock report grouped by one of four dimensions chosen with a RadioGroup. Each
 * check change sets searchType, updates the divider lines and the column label, and fetches the
 * report again. The response list replaces mListData, which the adapter shares. The adapter is
 * told the grouping type, and the on-passage and in-stock totals are summed into the footer
 * labels. Tapping a row opens the daily detail screen with that row and the current searchType.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.VehicleInventoryAdapter;
import com.galneto.isales.bean.VehicleInventoryEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.report.activity.VehicleInventoryDailyActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description:库存车详情
 */

public class VehicleInventoryFragment extends BaseBeforeFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tvInTransit)
    TextView tvInTransit;
    @BindView(R.id.tvInTransitTow)
    TextView tvInTransitTow;
    @BindView(R.id.tvInLibrary)
    TextView tvInLibrary;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.vLine3)
    View vLine3;
    @BindView(R.id.lvContent)
    ListView lvContent;

    private VehicleInventoryAdapter mAdapter;
    /**
     * Owned by this fragment but read by the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<VehicleInventoryEntity> mListData = new ArrayList<>();

    // 查询类型（0车系/1仓库/2资产性质/3库龄）
    private int searchType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vehicle_inventory;
    }

    @Override
    protected void initViewsAndEvents() {
        mRadioGroup.setOnCheckedChangeListener(this);

        mAdapter = new VehicleInventoryAdapter(getActivity(), mListData);
        lvContent.setAdapter(mAdapter);

        // The first load uses the default searchType 0 before any radio button has changed.
        onRequestGetData();
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The list has no header views, so the click position indexes mListData directly.
        bundle.putSerializable("VehicleInventoryEntity", mListData.get(position));
        bundle.putInt("searchType", searchType);
        readyGo(VehicleInventoryDailyActivity.class, bundle);
    }

    // 获取数据
    private void onRequestGetData() {
        // Changes the connect timeout on the shared OkHttpUtils instance to 10 seconds, so every
        // later request made through that instance uses it too.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        final int requestType = searchType;
        OkHttpUtils.get("https://restapi.report-service.example/spark/rest/report/getVehicleStockAnalyReport")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", requestType + "")
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String jsonStr, Call call, Response response) {
                        // A TypeToken keeps the generic element type, so Gson builds
                        // VehicleInventoryEntity objects instead of plain maps.
                        Type type = new TypeToken<ArrayList<VehicleInventoryEntity>>() {
                        }.getType();
                        List<VehicleInventoryEntity> results = new Gson().fromJson(jsonStr, type);
                        // Gson returns null for an empty body, in which case the previous rows and
                        // totals stay on screen.
                        if (results != null && requestType == searchType) {
                            mListData.clear();
                            mListData.addAll(results);
                            // The type is set before notifyDataSetChanged so the rows are drawn
                            // with the new grouping's layout.
                            mAdapter.setType(searchType);
                            mAdapter.notifyDataSetChanged();
                            onCalculationTotal();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private String getTypeLabel() {
        String label = "车系";
        switch (searchType) {
            // default falls through to case 0, so any unknown searchType is labelled as the
            // vehicle series grouping.
            default:
            case 0:
                break;
            case 1:
                label = "仓库";
                break;
            case 2:
                label = "资产性质";
                break;
            case 3:
                label = "库龄";
                break;
        }
        return label;
    }

    // 计算合计
    private void onCalculationTotal() {
        // The in-transit columns are hidden for the warehouse (1) and stock age (3) groupings. The
        // in-transit total is still computed and written, just not visible.
        tvInTransit.setVisibility((searchType == 3 || searchType == 1) ? View.GONE : View.VISIBLE);
        tvInTransitTow.setVisibility((searchType == 3 || searchType == 1) ? View.GONE : View.VISIBLE);

        // The totals are accumulated as long. For example, rows with on-passage counts 2 and 3 and
        // in-stock counts 5 and 0 give 5 and 5.
        long onPassageCount = 0;
        long inStockCount = 0;
        for (VehicleInventoryEntity entity : mListData) {
            onPassageCount += entity.getOnPassageCount();
            inStockCount += entity.getInStockCount();
        }
        tvInTransit.setText(onPassageCount + "");
        tvInLibrary.setText(inStockCount + "");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Each button hides the divider lines next to itself and shows the others. The chosen
        // searchType also decides the adapter type, the label and which columns are visible.
        switch (checkId) {
            case R.id.radioButton1:// 车系（0车系/1仓库/2资产性质/3库龄）
                vLine1.setVisibility(View.GONE);
                vLine2.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);
                searchType = 0;
                break;
            case R.id.radioButton2:// 仓库
                vLine1.setVisibility(View.GONE);
                vLine2.setVisibility(View.GONE);
                vLine3.setVisibility(View.VISIBLE);
                searchType = 1;
                break;
            case R.id.radioButton3:// 资产性质
                vLine1.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.GONE);
                vLine3.setVisibility(View.GONE);
                searchType = 2;
                break;
            case R.id.radioButton4:// 库龄
                vLine1.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.GONE);
                searchType = 3;
                break;
        }

        tvName.setText(getTypeLabel() + "");

        // 获取数据
        onRequestGetData();
    }
}
