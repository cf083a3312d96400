/*
 * Shows and edits the set-meal lines attached to a sales order and totals their discount and
 * received amounts. The extras supply the order as JSON and a state. The order's ticket list seeds
 * dataList, which is a single list instance read by both adapters and by the totals, so edits made
 * in the edit adapter appear here without copying. A state below 2 shows the editable
 * RecyclerView, the add button and the save action, and higher states show the read-only ListView.
 * Picked packages arrive through onActivityResult, every change re-runs calculationTotal, and a
 * save posts the list and returns the updated order and totals to the caller.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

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
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐列表
 */

public class SetMealActivity extends BaseActivity {

    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.lvSetMealList)
    ListView lvSetMealList;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.rvSetMealList)
    RecyclerView rvSetMealList;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    private SetMealEditAdapter editAdapter;
    private SetMealDetailsAdapter detailsAdapter;
    private List<SetMealEntity> dataList = new ArrayList<>();
    /**
     * Read from the extras. Values below 2 make the screen editable and 2 or more make it
     * read-only, and setViewVisibility, the edit adapter and the right-click handler each check
     * it.
     */
    private int state;
    private OrderVehicleEntity orderVehicleEntity;
    private CustomerEntity customerEntity;

    /**
     * Both totals are rebuilt from scratch by calculationTotal, and saveSetMeal returns whatever
     * values they last held.
     */
    private double discountAmount = 0;// 总优惠金额
    private double paidAmount = 0;// 实收金额

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "state" extra defaults to 0, which opens the screen in edit mode.
        state = extras.getInt("state", 0);
        String json = extras.getString("json");
        orderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        customerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // The order may carry no ticket list; dataList then starts empty and the add button is the
        // only way to fill it.
        if (orderVehicleEntity.getLstMaintTicketDetailVO() != null)
            dataList.addAll(orderVehicleEntity.getLstMaintTicketDetailVO());

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_meal;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initView();
    }

    @Override
    protected void initThemeSkin() {
        // Only a read-only state with an unlocked user takes the first branch, and every other
        // case shows the save label on the right.
        if (state >= 2 && UserUtils.getInstance().isUnlock())
            mToolbar.setBtnVisibility(true, false);
        else mToolbar.setRightText("保存");
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setRightTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        llHeader.setBackgroundColor(SkinManager.getInstance().getOsMTColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Saving happens only in edit states; in a read-only state the tap does nothing.
                if (state < 2) saveSetMeal();
            }
        });
    }

    private void initView() {
        setViewVisibility();
        // The RecyclerView needs a layout manager before it can lay out any rows.
        rvSetMealList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the shared list and the main-thread handler, so its discount edits and
        // deletes can trigger calculationTotal here.
        editAdapter = new SetMealEditAdapter(mContext, dataList, handler);
        // For ints, state <= 1 is the same test as state < 2, so swipe delete menus stay open only
        // while the list is editable.
        editAdapter.setEnabled(state <= 1);
        rvSetMealList.setAdapter(editAdapter);
        detailsAdapter = new SetMealDetailsAdapter(mContext, dataList);
        lvSetMealList.setAdapter(detailsAdapter);
        // Totals are computed once for the rows loaded from the order, before any edit happens.
        calculationTotal();
    }

    private void setViewVisibility() {
        // For any state exactly one list is visible: state 1 shows the recycler and the add
        // button, and state 2 shows the ListView.
        ViewUtils.setVisibility(btnAdd, state < 2);
        ViewUtils.setVisibility(rvSetMealList, state < 2);
        ViewUtils.setVisibility(lvSetMealList, state > 1);
    }

    @OnClick(R.id.btnAdd)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // Request code 1 is the value onActivityResult checks before it accepts the picked
                // packages.
                readyGoForResult(SelectSetMealActivity.class, 1);
                break;
        }
    }

    /**
     * Any message, whatever it holds, simply triggers a recount; the main looper keeps the
     * TextView updates on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calculationTotal();
        }
    };

    /**
     * Resets both totals and then adds each row's discount and paid amount, so repeated calls
     * never double count. For example, rows paying 249 with 50 off and 100 with 0 off show 349
     * received and 50 discount, formatted by NumberUtils.onAmountOfMoneyThree. An empty list shows
     * zeros.
     */
    private void calculationTotal() {
        discountAmount = 0;
        paidAmount = 0;
        for (int i=0; i<dataList.size(); i++) {
            SetMealEntity entity = dataList.get(i);
            discountAmount = discountAmount + entity.getDiscountAmount();
            paidAmount = paidAmount + entity.getPaidAmount();
        }
        tvDiscount.setText(NumberUtils.onAmountOfMoneyThree(discountAmount));
        tvCollections.setText(NumberUtils.onAmountOfMoneyThree(paidAmount));
    }

    /***
     * 保存套餐列表
     */
    private void saveSetMeal() {
        // An empty list is never sent; a toast asks the user to add a package instead.
        if (dataList.size() > 0) {
            // The TypeToken keeps the element type of the generic list for Gson.
            Type type = new TypeToken<List<SetMealEntity>>() {
            }.getType();
            String json = new Gson().toJson(dataList, type);
            HttpParams params = new HttpParams();
            params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
            // The order id is sent as a string, and the whole list is sent as one JSON string
            // parameter.
            params.put("salesOrderId", orderVehicleEntity.getId() + "");
            params.put("maintTicketDetailJsonStr", json);

            OkHttpUtils.post("https://restapi.shop.example/spark/rest/saleOrder/saveMaintTicketDetail")
                    .params(params)
                    .execute(new DialogCallback<String>(mActivity, String.class) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ToastUtils.showToast(mContext, "保存成功");
                            // The saved list is written back into the order, so the caller
                            // receives it inside the returned JSON together with the two totals.
                            orderVehicleEntity.setLstMaintTicketDetailVO(dataList);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("json", new Gson().toJson(orderVehicleEntity));
                            bundle.putDouble("paidAmount", paidAmount);
                            bundle.putDouble("discountAmount", discountAmount);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        } else ToastUtils.showToast(mActivity, "请添加一个套餐");
    }

    private void unlockOrder() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mActivity).getSessionKey());
        params.put("salesOrderId", orderVehicleEntity.getId());
        params.put("saveType", "3");
        params.put("orderDate", orderVehicleEntity.getOrderDate());
        params.put("paymentMethod", orderVehicleEntity.getPaymentMethod() + "");
        params.put("dealAmount", orderVehicleEntity.getDealAmount() + "");
        params.put("intentionCustomerId", customerEntity.getId());
        params.put("intentionCustomerName", customerEntity.getName());
        params.put("earnestAmount", orderVehicleEntity.getEarnestAmount() + "");
        OkHttpUtils.getInstance().post("https://restapi.shop.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(SetMealActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        orderVehicleEntity.setStatus(1);
                        state = 1;
                        setViewVisibility();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the add flow that carries data is handled; a cancel leaves the list
        // as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            DataEntity<List<SelectSetMealEntity.SelectSetMeal>> dataEntity =
                    (DataEntity<List<SelectSetMealEntity.SelectSetMeal>>) data.getExtras().getSerializable("dataEntity");
            // The picked packages arrive as a serialized DataEntity under the "dataEntity" key.
            addData(dataEntity.getData());
        }
    }

    /**
     * 添加套餐、刷新列表
     */
    private void addData(List<SelectSetMealEntity.SelectSetMeal> mealList) {
        // New rows are appended after the existing ones, and a package that was already added is
        // not filtered out.
        dataList.addAll(onModelTransformation(mealList));
        // Both adapters share dataList, so both are told it changed before the totals are
        // recomputed.
        editAdapter.notifyDataSetChanged();
        detailsAdapter.notifyDataSetChanged();
        calculationTotal();
    }

    /**
     * 选择的套餐列表，转换为本地添加的套餐列表
     */
    private List<SetMealEntity> onModelTransformation(List<SelectSetMealEntity.SelectSetMeal> mealList) {
        // Each picked package becomes a row priced at its discounted amount with no further
        // discount, so paid equals member price. A package at 299 starts with member price 299,
        // paid 299 and discount 0. The row also records the order id and the package's id, name
        // and number.
        List<SetMealEntity> list = new ArrayList<>();
        for (SelectSetMealEntity.SelectSetMeal meal : mealList) {
            SetMealEntity entity = new SetMealEntity();
            entity.setOrderId(orderVehicleEntity.getId());
            entity.setTicketId(meal.getId());
            entity.setTicketName(meal.getName());
            entity.setTicketCode(meal.getNumber());
            entity.setTicketMemberPrice(meal.getDiscountAfterAmount());
            entity.setPaidAmount(meal.getDiscountAfterAmount());
            entity.setDiscountAmount(0);
            list.add(entity);
        }
        return list;
    }
}
