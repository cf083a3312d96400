/*
 * Shows a two-part vehicle stock table: a fixed left column of series and color and a right part
 * with model, stock age, capital and warehouse details. The filter values arrive through the
 * launching bundle, are sent as query parameters in one GET request, and the parsed JSON list
 * replaces mListData. Both list adapters read that same list, so one refresh updates both sides,
 * and the two SyncHorizontalScrollView instances are linked to each other in both directions. The
 * request is tagged with the activity and cancelled in onDestroy.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.VehicleDailyEntity;
import com.galneto.isales.bean.VehicleInventoryEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆库龄明细
 */
public class VehicleInventoryDailyActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.lv_left)
    NoscrollListView lvLeft;
    @BindView(R.id.lv_data)
    NoscrollListView lvRight;
    @BindView(R.id.header_horizontal)
    SyncHorizontalScrollView headerHorizontal;
    @BindView(R.id.data_horizontal)
    SyncHorizontalScrollView dataHorizontal;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;

    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;

    /**
     * Shared by both adapters; it is changed only in place (clear and addAll) so the adapters keep
     * pointing at the same list object.
     */
    private List<VehicleDailyEntity> mListData = new ArrayList<>();

    private int searchType = 0;
    private VehicleInventoryEntity mVehicleInventoryEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Both values come from the launching intent; onRequestGetData reads every filter field
        // from mVehicleInventoryEntity, so the bundle must carry it.
        searchType = extras.getInt("searchType");
        mVehicleInventoryEntity = (VehicleInventoryEntity) extras.getSerializable("VehicleInventoryEntity");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vehicle_inventory_daily;
    }


    @Override
    protected void initViewsAndEvents() {

        dataHorizontal.setScrollView(headerHorizontal);
        headerHorizontal.setScrollView(dataHorizontal);

        mLeftAdapter = new LeftAdapter(mContext, mListData);
        mRightAdapter = new RightAdapter(mContext, mListData);
        lvLeft.setAdapter(mLeftAdapter);
        lvRight.setAdapter(mRightAdapter);

        // Runs after both adapters are attached, so the success callback can notify them when data
        // arrives.
        onRequestGetData();

        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setImageResource(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setImageResource(R.mipmap.ic_common_back);
        }
    }

    @OnClick({R.id.btnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private void onRequestGetData() {

        HttpParams params = new HttpParams();
        // Numeric values are turned into strings with + "" because they are sent as text
        // parameters.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", searchType + "");
        params.put("seriesId", mVehicleInventoryEntity.getSeriesId());
        params.put("warehouse", mVehicleInventoryEntity.getWarehouse());
        params.put("capitalType", mVehicleInventoryEntity.getCapitalType() + "");
        params.put("libraryAgeType", mVehicleInventoryEntity.getLibraryAgeType() + "");

        // Connect timeout of 10 * 1000 = 10000 ms, set on the instance returned by getInstance()
        // before this request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);


        // Tagging the call with this activity lets onDestroy cancel it through cancelTag.
        OkHttpUtils.get("https://restapi.sales-report.example/spark/rest/report/getVehicleStockAnalyDetailReport")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String strData, Call call, Response response) {

                        // A TypeToken subclass keeps the generic element type that Gson needs to
                        // build VehicleDailyEntity objects instead of plain maps.
                        Type listType = new TypeToken<ArrayList<VehicleDailyEntity>>() {
                        }.getType();

                        List<VehicleDailyEntity> dataList = new Gson().fromJson(strData, listType);

                        // Gson returns null for an empty body; in that case the old rows stay on
                        // screen unchanged.
                        if (dataList != null) {
                            mListData.clear();
                            mListData.addAll(dataList);
                            mLeftAdapter.notifyDataSetChanged();
                            mRightAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    /**
     * Left, fixed column: series name and a color swatch per row.
     */
    class LeftAdapter extends BaseListAdapter<VehicleDailyEntity> {

        public LeftAdapter(Context context, List<VehicleDailyEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = convertView != null ? convertView : mInflater.inflate(R.layout.item_vehicle_daily_left, parent, false);
            RoundedImageView rivColor = ViewHolder.get(convertView, R.id.rivColor);
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);
            TextView tvColor = ViewHolder.get(convertView, R.id.tvColor);

            String strColor = getItem(position).getCarColor();

            // The + "" makes a null series display as the text null.
            tvName.setText(getItem(position).getSeries() + "");

            // With a color name, the swatch comes from ColorsDataSource and the text view is
            // hidden; with a null or empty name, the text view is shown and a fixed default color
            // name picks the swatch.
            if (!TextUtils.isEmpty(strColor)) {
                tvColor.setVisibility(View.GONE);
                rivColor.setImageResource(ColorsDataSource.queryColor(getItem(position).getCarColor()));
            } else {
                tvColor.setVisibility(View.VISIBLE);
                rivColor.setImageResource(ColorsDataSource.queryColor("白色"));
            }

            // Even rows light gray, odd rows white (row 0 gray, row 1 white); the right adapter
            // uses the same rule so both halves of a row match.
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorLightGray : R.color.colorWhite));
            return convertView;
        }
    }

    /**
     * Scrollable detail columns; row i here pairs with row i of LeftAdapter because both read
     * mListData.
     */
    class RightAdapter extends BaseListAdapter<VehicleDailyEntity> {

        public RightAdapter(Context context, List<VehicleDailyEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = convertView != null ? convertView : mInflater.inflate(R.layout.item_vehicle_daily_right, parent, false);
            TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
            TextView tvLibraryAge = ViewHolder.get(convertView, R.id.tvLibraryAge);
            TextView tvCapitalTypeDesc = ViewHolder.get(convertView, R.id.tvCapitalTypeDesc);
            TextView tvCapitalEndDate = ViewHolder.get(convertView, R.id.tvCapitalEndDate);
            TextView tvChassisNumber = ViewHolder.get(convertView, R.id.tvChassisNumber);
            TextView tvWarehouseName = ViewHolder.get(convertView, R.id.tvWarehouseName);

            VehicleDailyEntity data = getItem(position);

            tvModeName.setText(data.getMode() + "");
            // A negative stock age is shown as a blank cell: -1 gives "", 35 gives "35".
            if(data.getLibraryAge()>=0){
                tvLibraryAge.setText(data.getLibraryAge() + "");
            }else{
                tvLibraryAge.setText("");
            }

            tvCapitalTypeDesc.setText(data.getCapitalTypeDesc() + "");

            // A non-empty end date is cut to its first 10 characters, e.g. a yyyy-MM-dd HH:mm:ss
            // value keeps yyyy-MM-dd, and a shorter value is shown whole; null prints as null and
            // empty stays empty.
            if (!TextUtils.isEmpty(data.getCapitalEndDate())) {
                tvCapitalEndDate.setText(data.getCapitalEndDate().substring(0, Math.min(10, data.getCapitalEndDate().length())) + "");
            } else {
                tvCapitalEndDate.setText(data.getCapitalEndDate() + "");
            }

            tvChassisNumber.setText(data.getChassisNumber() + "");
            tvWarehouseName.setText(data.getWarehouseName() + "");
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorLightGray : R.color.colorWhite));
            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged with this activity so a pending response is not delivered
        // after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
