/*
 * Shows an order's agency fee items as a read-only list with their paid total, and offers an
 * unlock action that resubmits the sales order to the server. The launching bundle supplies the
 * order as JSON, the customer, a state and a car amount. getBundleExtras decodes these before
 * initViewsAndEvents builds the list and the total. Confirming the unlock dialog posts the order,
 * broadcasts CpInsuranceCommitEvent, sets the order status to 1 and passes the same order,
 * customer and car amount on to AgencyChooseActivity. The inherited isHaima flag chooses which of
 * two colour sets the screen uses.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AgencyDetailAdapter;
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AgencyChooseDetailActivity extends BaseBeforeActivity {

    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.vHeadIndex)
    View vHeadIndex;
    @BindView(R.id.tvAmont)
    TextView tvAmont;
    @BindView(R.id.lst)
    RecyclerView lst;

    private AgencyDetailAdapter mAdapter;

    /**
     * Backing list shared with AgencyDetailAdapter. It is refilled in place with clear then
     * addAll, so the adapter keeps pointing at the same list instance.
     */
    private List<AgencyEntity> mData = new ArrayList<>();
    private double purchaseTax;
    /**
     * Running sum of the items' paid amounts, shown as the total. It starts at 0 and is only ever
     * added to.
     */
    private double amountTax;
    private double jieNengFee;
    private double gouZheFee;
    private double shangPaiFee;
    private double paidAmount = 0;
    private double discountAmount = 0;
    private int state = 0;
    /**
     * Car price from the CarAmount extra. It is 0 when the extra is missing and is forwarded
     * unchanged after an unlock.
     */
    private double mCarAmount = 0;
    private int color;
    /**
     * Order decoded from the json extra. The unlock flow changes its status and encodes it again,
     * so the next screen sees the change.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    private CustomerEntity mCustomerEntity;
    @BindView(R.id.btnLock)
    TextView btnLock;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing state extra reads as 0. A missing json string makes Gson return null, which
        // leaves the list empty.
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // Only the order's saved proxy detail items are shown. Without an order or a list, mData
        // stays empty and the total is 0.
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo());
        }
        mCarAmount = extras.getDouble("CarAmount");
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar title is blanked so that only the layout's tvTitle shows a heading.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        color = ContextCompat.getColor(this, R.color.colorGray);
        lst.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AgencyDetailAdapter(mData, this);
        lst.setAdapter(mAdapter);
        // Runs after tvAmont is bound and sums the same list the adapter displays.
        calculationListData(mData);
        btnLock.setVisibility(View.GONE);
        // Called last so that the skin's navigation icon replaces the default icon set above.
        switchSkin();
    }

    private void switchSkin(){
        // Each branch sets the same views, so whichever skin applies, no colour from the other set
        // is left behind.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            llHead.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            vHeadIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            btnLock.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            llHead.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            vHeadIndex.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            btnLock.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agency_choose_detail;
    }

    @OnClick({R.id.btnLock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLock:
                // Without a network connection the click does nothing: no dialog and no message.
                if (SystemUitls.isNetwork(this)) {
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");
                }
                break;
        }
    }

    private void onEjectPrompt(String content) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.content(content + "")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定").show();
        // The first listener belongs to the cancel button and only closes the dialog. The second
        // closes the dialog and then starts the unlock request.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                onRequestUnlock();
            }
        });
    }

    private void onRequestUnlock() {
        HttpParams params = new HttpParams();
        // Every value is sent as a string form field, and numeric order values become text by
        // appending an empty string. Both mOrderVehicleEntity and mCustomerEntity must be non-null
        // at this point.
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());//用户识别码
        params.put("salesOrderId", mOrderVehicleEntity.getId());//销售订单Id
        params.put("saveType", "3");//保存方式
        params.put("orderDate", mOrderVehicleEntity.getOrderDate());//订单日期
        params.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod() + "");//付款方式
        params.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");//成交价格
        params.put("intentionCustomerId", mCustomerEntity.getId());//潜客Id
        params.put("intentionCustomerName", mCustomerEntity.getName());//潜客姓名
        params.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");//定金金额
        // Sets a 10000 ms connect timeout on the shared instance returned by getInstance, so the
        // timeout also holds for later requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        // Subscribers to CpInsuranceCommitEvent learn that the order changed
                        // before this screen is replaced.
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        // The status is updated locally, so the JSON passed on reflects the
                        // unlocked order without fetching it again.
                        mOrderVehicleEntity.setStatus(1);
                        jumpToAgencyDetail();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calling super keeps DialogCallback's own error handling. The toast is
                        // added on top of it, and the screen stays open.
                        super.onError(call, response, e);
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }
                });
    }

    private void jumpToAgencyDetail() {
        // Uses the same keys this activity reads in getBundleExtras, except state. The next screen
        // therefore receives the customer, the updated order and the car amount.
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putDouble("CarAmount", mCarAmount);
        readyGoThenKill(AgencyChooseActivity.class, bundle);
    }

    private void calculationListData(List<AgencyEntity> data) {
        // Sums the paid amount of every item in mData. For example, 100 and 250.5 give 350.5,
        // which NumberUtils formats after the currency prefix.
        for (int i = 0; i < mData.size(); i++) {
            amountTax += mData.get(i).getPaidAmount();
        }
        tvAmont.setText("总计：￥" + NumberUtils.onAmountOfMoneyThree(amountTax));
    }
}
