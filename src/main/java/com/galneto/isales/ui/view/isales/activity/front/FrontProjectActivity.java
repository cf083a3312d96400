/*
 * Edits or displays the pre-cost items attached to a sales order and keeps a running total of
 * their amounts. The order arrives as JSON in the launch extras, and its item list is copied into
 * dataList, which both adapters share. Every add, edit or delete changes that one list, and
 * calculationTotal then sums it again. A state below 2 shows the editable RecyclerView with the
 * add button and the save action, while 2 or more shows the read-only ListView. Saving posts the
 * whole list and, on success, returns the updated order JSON and the total to the caller.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FrontProjectActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.rvSetMealList)
    RecyclerView rvSetMealList;
    @BindView(R.id.lvSetMealList)
    ListView lvSetMealList;
    /**
     * Defaults to 0 when absent from the extras; values below 2 allow editing, and 2 and above
     * show the read-only list.
     */
    private int state;
    private OrderVehicleEntity orderVehicleEntity;
    /**
     * Shared by reference with both adapters, so it is only changed in place (addAll, remove) and
     * never reassigned; otherwise the adapters would keep showing the old list.
     */
    private final List<FrontProjectEntity.PreCostEntity> dataList = new ArrayList<>();
    private FrontProjectAdapter detailsAdapter;
    private FrontProjectEditAdapter editAdapter;
    private double totalAmount = 0d;

    @Override
    protected void getBundleExtras(Bundle extras) {
        state = extras.getInt("state", 0);
        String json = extras.getString("json");
        // Expects a "json" extra describing the order; the item list and the id used later both
        // come from this object.
        orderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        // A missing item list leaves dataList empty, so the screen opens with no rows and a total
        // of zero.
        if (orderVehicleEntity.getLstPreCostDetail() != null) {
            dataList.addAll(orderVehicleEntity.getLstPreCostDetail());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_front_project;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initView();
    }

    @Override
    protected void initThemeSkin() {
        // In read-only states the toolbar buttons change only when the user is unlocked; every
        // other case, editable ones included, gets the right-hand text action.
        if (state >= 2 && UserUtils.getInstance().isUnlock()) {
            mToolbar.setBtnVisibility(true, false);
        } else {
            mToolbar.setRightText("保存");
        }
        //导航
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        //头
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setRightTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        llHeader.setBackgroundColor(SkinManager.getInstance().getOsMTColor());
        mToolbar.setOnLeftClickListener(view -> onBackPressed());
        mToolbar.setOnRightClickListener(view -> {
            // The right-hand action is wired in every state, so this check is what stops read-only
            // states from saving.
            if (state < 2) {
                save();
            }
        });
    }

    private void initView() {
        setViewVisibility();
        rvSetMealList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        editAdapter = new FrontProjectEditAdapter(mContext, dataList, handler);
        // For an int this is the same as state < 2, matching setViewVisibility, so the swipe menu
        // is usable only while the list is editable.
        editAdapter.setEnabled(state <= 1);
        rvSetMealList.setAdapter(editAdapter);
        detailsAdapter = new FrontProjectAdapter(mContext, dataList);
        lvSetMealList.setAdapter(detailsAdapter);
        // Shows the total of the items passed in before any edit; for example, amounts 100.5 and
        // 20 give 120.5.
        calculationTotal();
    }

    private void setViewVisibility() {
        ViewUtils.setVisibility(btnAdd, state < 2);
        ViewUtils.setVisibility(rvSetMealList, state < 2);
        ViewUtils.setVisibility(lvSetMealList, state > 1);
    }

    @OnClick({R.id.btnAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                // onActivityResult matches request code 1 to receive the selected items.
                readyGoForResult(FrontProjectSelectedActivity.class, 1);
                break;
        }
    }

    /**
     * Recomputes the sum from scratch over every item's getCostAmount; an empty list yields 0.
     */
    private void calculationTotal() {
        totalAmount = 0d;
        for (int i = 0; i < dataList.size(); i++) {
            FrontProjectEntity.PreCostEntity preCostEntity = dataList.get(i);
            totalAmount += preCostEntity.getCostAmount();
        }
        tvDiscount.setText(NumberUtils.onAmountOfMoneyThree(totalAmount));
    }

    /**
     * Bound to the main looper so the edit adapter can post from its text watchers and its delete
     * button. The message content is ignored: any message just triggers a recount and redisplay of
     * the total.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calculationTotal();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        // The selection screen must put a DataEntity under "dataEntity"; the raw
                        // cast leaves its element type unchecked here.
                        DataEntity<FrontProjectEntity.PreCostEntity> dataEntity = (DataEntity) extras.getSerializable("dataEntity");
                        addData(dataEntity.getData());
                    }
                }
                break;
        }
    }

    private void addData(List<FrontProjectEntity.PreCostEntity> data) {
        // Items are appended as returned, with no duplicate check, so an item picked twice appears
        // twice and counts twice in the total.
        dataList.addAll(data);
        // Both adapters read the same list, so each is notified even though only one is visible.
        editAdapter.notifyDataSetChanged();
        detailsAdapter.notifyDataSetChanged();
        calculationTotal();
    }

    private void save() {
        // An empty list is never sent; the user gets a toast instead.
        if (dataList.size() > 0) {
            // The TypeToken keeps the element type for Gson when it serializes the generic list.
            Type type = new TypeToken<List<FrontProjectEntity.PreCostEntity>>() {
            }.getType();
            String json = new Gson().toJson(dataList, type);
            HttpParams params = new HttpParams();
            params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
            params.put("salesOrderId", orderVehicleEntity.getId() + "");
            params.put("preCostDetailJsonStr", json);
            OkHttpUtils.post("https://api.example/spark/rest/saleOrder/savePreCostDetail")
                    .params(params)
                    .execute(new DialogCallback<String>(mActivity, String.class) {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {
                            ToastUtils.showToast(mContext, "保存成功");
                            // The list is written back into the order so the JSON returned to the
                            // caller matches what was posted.
                            orderVehicleEntity.setLstPreCostDetail(dataList);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("json", new Gson().toJson(orderVehicleEntity));
                            bundle.putDouble("totalAmount", totalAmount);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        } else {
            ToastUtils.showToast(mActivity, "请添加一个项目");
        }
    }
}
