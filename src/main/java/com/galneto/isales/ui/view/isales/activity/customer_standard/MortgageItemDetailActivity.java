/*
 * Shows one vehicle order's mortgage entries in a list and lets the user unlock that order for
 * editing. getBundleExtras rebuilds the order from a JSON extra and reads the customer from a
 * serializable extra. It copies the order's mortgage entries into mData, the same list instance
 * the adapter later wraps. A save click, when the network is up, opens a confirm dialog.
 * Confirming posts the order with saveType "3"; on success it broadcasts a refresh event, sets the
 * order status to 1 and hands the order to MortgageChoosectivity.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.MortgageChooseDetailAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.utils.UserUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MortgageItemDetailActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Cleared and refilled in place rather than reassigned, so the list the adapter holds and the
     * list holding the entries stay one and the same.
     */
    private List<MortgageEntity> mData = new ArrayList<>();
    private OrderVehicleEntity mOrderVehicleEntity;
    private CustomerEntity mCustomerEntity;
    private int state = 0;
    private MortgageChooseDetailAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mortgage_item_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The keys "json" and "CustomerEntity" must match the ones jumpToMortgageEdit writes for
        // the next screen.
        String json = extras.getString("json");
        Gson gson = new Gson();
        mOrderVehicleEntity = gson.fromJson(json, OrderVehicleEntity.class);
        state = mOrderVehicleEntity.getStatus();
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo());
            // Stores each entry's index in the entry itself; with three entries, the positions
            // become 0, 1 and 2.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPosition(i);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBtnSave.setVisibility(View.GONE);
        initview();
        switchSkin();
    }

    private void initview() {
        // A LinearLayoutManager with no orientation argument lays the rows out vertically.
        mList.setLayoutManager(new LinearLayoutManager(MortgageItemDetailActivity.this));
        mAdapter = new MortgageChooseDetailAdapter(mData, MortgageItemDetailActivity.this);
        mList.setAdapter(mAdapter);
    }

    /**
     * Runs after the back icon is set in initViewsAndEvents, so the icon chosen here replaces that
     * one; colours and icon follow the isHaima flag.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @OnClick(R.id.btnSave)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Without a network the click does nothing and shows no message.
                if (SystemUitls.isNetwork(this)) {
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");
                }
                break;
        }
    }

    private void onEjectPrompt(String msg) {
        final NormalDialog dialog = new NormalDialog(this);
        // A two-button dialog with no title; the left button cancels and only dismisses, while the
        // right button confirms and sends the unlock request.
        dialog.content( msg + "")
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onRequestUnlock();
                    }
                });
    }

    /**
     * Uses fields of both mOrderVehicleEntity and mCustomerEntity, so both must be non-null.
     * Numeric values are turned into strings by appending "".
     */
    private void onRequestUnlock() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("saveType", "3");
        params.put("orderDate", mOrderVehicleEntity.getOrderDate());
        params.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod()+"");
        params.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");
        params.put("intentionCustomerId", mCustomerEntity.getId());
        params.put("intentionCustomerName", mCustomerEntity.getName());
        params.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");

        // Sets the connect timeout to 10 000 ms on the shared OkHttpUtils instance, not only on
        // this request.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        PostRequest request = OkHttpUtils.post("https://restapi.sales-app.example/spark/rest/saleOrder/saveSalesOrder").params(params);
        // The response body is not inspected; reaching onSuccess is enough to count the unlock as
        // done.
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.showToast(mContext, "解锁成功！");
                EventBus.getDefault().post(new CpInsuranceCommitEvent());       //发送刷新全部状态
                //跳转到编辑页面
                mOrderVehicleEntity.setStatus(1);
                // The status is set to 1 first so the JSON built in jumpToMortgageEdit carries the
                // unlocked state.
                jumpToMortgageEdit();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base handling runs first, then a failure toast follows.
                super.onError(call, response, e);
                ToastUtils.showToast(mContext, "解锁失败！");
            }
        });
    }

    /**
     * Serializes the updated order back to JSON under the same keys getBundleExtras reads.
     * readyGoThenKill then opens MortgageChoosectivity with that bundle.
     */
    private void jumpToMortgageEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        Gson gson = new Gson();
        bundle.putString("json", gson.toJson(mOrderVehicleEntity));
        readyGoThenKill(MortgageChoosectivity.class, bundle);
    }
}
