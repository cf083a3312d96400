/*
 * Lets the user choose which agency items apply to a sales order and set their amounts, then saves
 * that choice to the server. The order arrives as JSON in the launch extras, and its existing
 * proxy detail list seeds mData. initviews then builds the list adapter and requests the server's
 * item list, whose success handler merges the two lists so that the result follows the server's
 * order. Every adapter change, and every merge, recomputes the total of the selected paid amounts
 * into amountTax. Saving posts only the selected items; on success it broadcasts a DBDataEntity on
 * EventBus and returns the updated order as the activity result.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AgencyChooseItemAdapter;
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.custom.AdapterDataHandler;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.DBDataEntity;
import com.galneto.isales.utils.OrderDetailsUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @各险选择
 */
public class AgencyChooseActivity extends BaseBeforeActivity {


    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.rlList)
    RecyclerView rlList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvAmont)
    TextView mTvAmont;
    @BindView(R.id.tvPurchaseTax)
    TextView mTvPurchaseTax;
    @BindView(R.id.btnUse)
    TextView mBtnUse;
    @BindView(R.id.vHeadIndex)
    View mVHeadIndex;
    @BindView(R.id.llHead)
    LinearLayout mLlHead;

    /**
     * The adapter and the rest of this class share the one mData list, which is always changed in
     * place and then followed by notifyDataSetChanged. Assigning a new list to mData would cut it
     * off from the adapter.
     */
    private AgencyChooseItemAdapter mDapter;
    private List<AgencyEntity> mData = new ArrayList<>();
    /**
     * Rebuilt from scratch on every list response and used only during the merge in onSuccess.
     */
    private List<AgencyEntity> mServerData = new ArrayList<>();
    private int state = 0;
    private int color;
    private double amountTax;
    private double mCarAmount = 0.00;
    /**
     * Computed once in initviews from mCarAmount, so getBundleExtras must have run first. btnUse
     * copies this value into an item.
     */
    private double purchaseTax;//系统计算结果[购置税]
    private OrderVehicleEntity mOrderVehicleEntity;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agency_choose;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // extras must be non-null here. Gson returns null for a null json string, so a missing
        // "json" extra leaves mOrderVehicleEntity null and mData empty. Whether mData is empty
        // later decides how the server list is merged.
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        if (mOrderVehicleEntity != null) {
            if (mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null) {
                mData.clear();
                mData.addAll(mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo());
            }
        }
        // Reads as 0.0 when the extra is absent, which also makes the computed purchase tax 0.
        mCarAmount = extras.getDouble("CarAmount");

    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        initviews();
        switchSkin();

    }

    /**
     * 检测传递过来的数据是否包含该项目，包含则勾选并返回应收金额，否则添加该项目并返回0
     */
    private double hasItem(String proxyItem, CheckBox checkBox) {
        // The match uses contains, so a stored label that only includes proxyItem as a substring
        // still counts as a hit. A miss appends a new entity to mData with only its label set.
        for (int i = 0; i < mData.size(); i++) {
            AgencyEntity agencyEntity = mData.get(i);
            if (agencyEntity.getProxyItem().contains(proxyItem)) {
                checkBox.setChecked(true);
                return agencyEntity.getReceivableAmount();
            }
        }
        AgencyEntity agencyEntity = new AgencyEntity();
        agencyEntity.setProxyItem(proxyItem);
        mData.add(agencyEntity);
        return 0.00;
    }

    private void switchSkin() {
        // isHaima comes from the base class. This must run after the views are bound, because it
        // styles the bound fields directly.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mVHeadIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mTvAmont.setTextColor(getResources().getColor(R.color.font_color_haima));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mVHeadIndex.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mTvAmont.setTextColor(getResources().getColor(R.color.colorWhite));

        }
    }

    private void initviews() {
        // The gray tint for the prefix span of the purchase tax text.
        color = ContextCompat.getColor(this, R.color.colorGray);
        purchaseTax = calculationPurchaseTax();//系统计算结果[购置税]
        String tempTax = "系统自动计算结果：￥" + NumberUtils.onAmountOfMoneyThree(purchaseTax);
        mTvPurchaseTax.setText(SpanUtils.buildSpannableString(tempTax, color, 0, 9));

        mDapter = new AgencyChooseItemAdapter(this, mData);
        rlList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlList.setAdapter(mDapter);
        // Every change the adapter reports reruns the total, so the total follows the user's
        // edits.
        mDapter.setListen(new AdapterDataHandler() {
            @Override
            public void dataChanged() {
                caculateAmount();
            }
        });
        // Issued only after the adapter is attached, because the success handler calls
        // notifyDataSetChanged on mDapter.
        onRequestListData();
    }

    /***
     * @计算总价
     */
    private void caculateAmount() {
        // Reset before summing; otherwise each call would add onto the previous total. For
        // example, selected items of 200 and 350 with an unselected 80 give 550.
        amountTax = 0.00;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                amountTax = amountTax + mData.get(i).getPaidAmount();
            }
        }
        mTvAmont.setText("总计：￥" + NumberUtils.onAmountOfMoneyThree(amountTax));
    }

    /**
     * @购置税/1.17 * 0.1
     */
    private double calculationPurchaseTax() {
        // Worked example: 117000 / 1.17 = 100000, and 100000 * 0.1 = 10000. Zero and negative
        // amounts are returned unchanged.
        return mCarAmount > 0 ? mCarAmount / 1.17 * 0.1 : mCarAmount;
    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.btnUse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                onRequestSaveData();
                break;
            case R.id.btnUse:
                // Only the first item whose label contains the substring takes the system value,
                // and the method then returns. If no item matches, nothing changes.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getProxyItem().contains("购置")) {
                        mData.get(i).setPaidAmount(purchaseTax);
                        mDapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
        }

    }


    //获取各险列表
    private void onRequestListData() {
        // Sets the timeout on the shared OkHttpUtils instance before the request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest getRequest =
                OkHttpUtils.get("https://restapi.vendor.example/spark/rest/saleOrder/getProxyConfigInfoList")
                        .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());

        getRequest.execute(new DialogCallback<String>(this, String.class) {

            @Override
            public void onSuccess(String json, Call call, Response response) {
                Type type = new TypeToken<List<Agency>>() {
                }.getType();
                List<Agency> list = new Gson().fromJson(json, type);
                if (list != null) {
                    // Taken before mData is touched, because the merge below needs to know whether
                    // the order arrived with no items.
                    boolean dataWasEmpty = false;
                    if (mData.size() == 0) {
                        dataWasEmpty = true;
                    }
                    mServerData.clear();
                    for (int i = 0; i < list.size(); i++) {
                        AgencyEntity data = new AgencyEntity();
                        data.setPaidAmount(list.get(i).estimatedFee);
                        data.setProxyItem(list.get(i).proxyItem);
                        mServerData.add(data);
                    }
                    // With no incoming items, every server item starts selected and uses its
                    // estimatedFee as its paid amount.
                    if (dataWasEmpty) {
                        for (AgencyEntity bean : mServerData
                        ) {
                            bean.setSelected(true);
                        }
                        mData.addAll(mServerData);
                    } else {
                        // Merge in server order: each server item takes the first mData entry with
                        // an equal label, marked selected and keeping its own amounts, or else the
                        // server's entry unselected. Example: incoming [B], server [A, B] gives [A
                        // unselected with its fee, B selected with the incoming amounts].
                        boolean hasFounded = false;
                        List<AgencyEntity> tempList = new ArrayList<>();
                        for (int l = 0; l < list.size(); l++) {
                            for (int d = 0; d < mData.size(); d++) {
                                if (list.get(l).proxyItem.equals(mData.get(d).getProxyItem())) {
                                    // hasFounded keeps only the first match per server item, so
                                    // duplicate labels in mData collapse to one entry. It is reset
                                    // after each server item.
                                    if (!hasFounded) {
                                        mData.get(d).setSelected(true);
                                        tempList.add(mData.get(d));
                                        hasFounded = true;
                                    }
                                }
                            }
                            if (!hasFounded) {
                                mServerData.get(l).setSelected(false);
                                tempList.add(mServerData.get(l));
                            } else {
                                hasFounded = false;
                            }
                        }
                        // Incoming items whose label the server does not list are dropped here.
                        mData.clear();
                        mData.addAll(tempList);
                    }

                    mDapter.notifyDataSetChanged();
                    // The total is recomputed through a posted runnable after the list has been
                    // refreshed.
                    new Handler().postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    caculateAmount();
                                }
                            });
                        }
                    }, 300);
                }
            }
        });
    }

    //保存
    private void onRequestSaveData() {
        Type type = new TypeToken<List<AgencyEntity>>() {
        }.getType();
        List<AgencyEntity> datas = new ArrayList<>();
        // Only selected items are sent, so items left unselected are no longer part of the order
        // once the save succeeds.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                datas.add(mData.get(i));
            }
        }
        String strJson = new Gson().toJson(datas, type);
        Log.e("strJson", "strJson>>>>>>>" + strJson);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // mOrderVehicleEntity must be non-null here, since getId is called on it.
        params.put("salesOrderId", mOrderVehicleEntity.getId() + "");
        params.put("proxyDetailListJsonStr", strJson + "");
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        PostRequest postRequest =
                OkHttpUtils.post("https://restapi.vendor.example/spark/rest/saleOrder/saveProxyDetail")
                        .params(params);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                ToastUtils.showToast(mContext, "保存成功");
                // The order now holds only the selected list. amountTax is the last computed total
                // and is not recomputed here.
                mOrderVehicleEntity.setLstSalesOrderProxyDetailPojo(datas);
                EventBus.getDefault().post(new DBDataEntity(
                        mOrderVehicleEntity,
                        amountTax,
                        OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyDiscountAmount()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                bundle.putDouble("paidAmount", amountTax);
                // The discount is read from the already updated entity, so this must come after
                // setLstSalesOrderProxyDetailPojo.
                bundle.putDouble("discountAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyDiscountAmount());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /*** 各险列表*/
    class Agency {
        public String id;
        public String proxyItem;
        public double estimatedFee;//预估费用

    }
}
