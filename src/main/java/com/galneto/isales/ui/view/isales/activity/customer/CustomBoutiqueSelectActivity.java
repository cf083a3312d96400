/*
 * Lets the user build or edit a list of custom boutique items for a sales order and save them to
 * the server. getBundleExtras runs first, parsing the order JSON into mOrderVehicleEntity and
 * copying its product rows into mData, which the adapter created in initViewsAndEvents shows and
 * edits in place. Saving checks names, keeps only selected rows while summing their paid amounts,
 * posts those rows as JSON, and on success hands paidAmount, discountAmount and the updated order
 * JSON back through setResult. The state extra decides whether rows are editable and whether add
 * and save are shown.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.customer.CustomBoutiqueSelectAdapter;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.ToastUtils;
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

/**
 * Description : 自定义精品选择页面
 */
public class CustomBoutiqueSelectActivity extends BaseBeforeActivity {
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rlvBoutique)
    RecyclerView mRlvBoutique;
    @BindView(R.id.btnAdd)
    ImageButton mBtnAdd;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Shared with the adapter and changed by the add button and by a successful save;
     * getBundleExtras always leaves at least one row in it.
     */
    private List<BoutiqueSelectEntity> mData = new ArrayList<>();
    private CustomBoutiqueSelectAdapter mAdapter;
    /**
     * Sum of the saved rows' discount amounts, recomputed only after a successful save.
     */
    private double discountAmount = 0.00;
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Sum of paid amounts over the selected rows, recomputed by crateNewDateList on every save
     * attempt.
     */
    private double paidAmount = 0.00;
    private int state = 0;// above 1 the list is read-only

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt yields 0 when the key is missing, which leaves every row editable.
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        // Without the JSON the order is an empty one, so saving sends no order id and the server
        // answers instead of the save failing on a null order.
        if (mOrderVehicleEntity == null) mOrderVehicleEntity = new OrderVehicleEntity();
        // When the JSON is null or has no product list, mData stays empty and gets a single blank
        // row below.
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProductDetailPojo());
        }
        // Ensures the screen never opens empty, so there is always a row to type a name into.
        if (mData.size() == 0) {
            mData.add(new BoutiqueSelectEntity(true));
        }
        if (mData.size() != 0) {
            // Every row starts selected, so unless the adapter clears a flag all rows are kept on
            // save; with state 2 or higher, for example, all rows become non-editable.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(true);
                if (state > 1) {
                    mData.get(i).setEditable(false);
                } else {
                    mData.get(i).setEditable(true);
                }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coustom_boutique_select;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mRlvBoutique.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CustomBoutiqueSelectAdapter(this, mData);
        mRlvBoutique.setAdapter(mAdapter);
        mRlvBoutique.smoothScrollToPosition(0);
        // Matching the read-only rows, hiding add and save leaves cancel as the only action when
        // state is above 1.
        if (state > 1) {
            mBtnAdd.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
        }
        switchSkin();
    }

    private void switchSkin() {
        // isHaima picks one of two colour sets for the toolbar, title and both buttons; nothing
        // else on the screen changes.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.btnAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // Clearing the list discards unsaved edits; no result is set, so the caller
                // receives RESULT_CANCELED.
                mData.clear();
                finish();
                break;
            case R.id.btnSave:
                if (checkAllName())
                    onRequestSaveData();
                break;
            case R.id.btnAdd:
                // New rows are built the same way as the initial placeholder, then the list
                // scrolls to the last index, e.g. position 3 after adding a fourth row.
                mData.add(new BoutiqueSelectEntity(true));
                mAdapter.notifyDataSetChanged();
                mRlvBoutique.smoothScrollToPosition(mData.size() - 1);
                break;
        }
    }

    private boolean checkAllName() {
        // An empty list returns false without a toast, so save then does nothing visible.
        if (mData.size() == 0) {
            return false;
        }
        for (int i = 0; i < mData.size(); i++) {
            // Stops at the first row with an empty or null name and shows one toast, even when
            // several names are missing.
            if (TextUtils.isEmpty(mData.get(i).getProductName())) {
                ToastUtils.showToast(mContext, "请输入精品名称");
                return false;
            }
        }
        return true;
    }

    private void onRequestSaveData() {
        Type type = new TypeToken<List<BoutiqueSelectEntity>>() {
        }.getType();
        // Must run before serialising so only selected rows are sent and paidAmount matches them.
        final List<BoutiqueSelectEntity> saveData = crateNewDateList();
        String json = new Gson().toJson(saveData, type);
        Log.e("json", "json>>>>" + json);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("productDetailListJsonStr", json);
        // Sets a 10000 ms connect timeout on the shared client instance before posting; tag(this)
        // lets onDestroy cancel the request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/saveProductDetail")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        mData = saveData;
                        mOrderVehicleEntity.setLstSalesOrderProductDetailPojo(mData);
                        // mData is already the filtered list here, so the discount sum covers only
                        // saved rows; e.g. discounts of 100 and 50.5 give 150.5.
                        if (mData.size() != 0) {
                            discountAmount = 0.00;
                            for (int i = 0; i < mData.size(); i++) {
                                discountAmount += mData.get(i).getDiscountAmount();
                            }
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller gets paidAmount from the filtered rows together with the
                        // order JSON, which now carries those same rows.
                        bundle.putDouble("paidAmount", paidAmount);
                        bundle.putDouble("discountAmount", discountAmount);
                        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Builds a new list of selected rows and sums their paid amounts; e.g. three rows paying 200,
     * 300 and 100 with the middle one unselected give two rows and 300. mData stays the adapter's
     * list, so a save that fails leaves every row on screen; it takes the new list on success.
     */
    private List<BoutiqueSelectEntity> crateNewDateList() {//去掉未点击的item
        paidAmount = 0.00;
        List<BoutiqueSelectEntity> res = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSeletected()) {
                res.add(mData.get(i));
                paidAmount += mData.get(i).getPaidAmount();
            }
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending save so its callback does not run against a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
