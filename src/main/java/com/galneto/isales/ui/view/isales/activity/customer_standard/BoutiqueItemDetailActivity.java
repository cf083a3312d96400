/*
 * Shows an order's product lines and their totals read-only, with the order and customer decoded
 * from the same extras the chooser screen sends. Tapping the save button, which setup hides, asks
 * for confirmation and then posts an unlock request built from the order and customer fields. On
 * success the local order status is set to 1, an event is posted, and this screen is replaced by
 * an editing screen chosen by order type; on failure the screen stays as it was.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.BoutiqueDetailAdapter;
import com.galneto.isales.bean.BoutiqueSelectEntity;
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
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BoutiqueItemDetailActivity extends BaseBeforeActivity {
    @BindView(R.id.llHeader)
    LinearLayout mllHeader;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.tvReceive)
    TextView mTvReceive;
    private List<BoutiqueSelectEntity> mData = new ArrayList<>();
    private BoutiqueDetailAdapter mAdapter;
    private CustomerEntity mCustomerEntity;
    private OrderVehicleEntity mOrderVehicleEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_boutique_itemdetail;
    }

    /**
     * Unlike the chooser, this copies the product list whenever it is non-null, even when it is
     * empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String jsonString = extras.getString("json");
        Gson gson = new Gson();
        mOrderVehicleEntity = gson.fromJson(jsonString, OrderVehicleEntity.class);
        state = mOrderVehicleEntity.getStatus();
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProductDetailPojo());
        }
    }

    private int state = 0;
    @BindView(R.id.heandindex)
    View heandindex;

    /**
     * The toolbar arrow routes through onBackPressed, so leaving behaves like the back key. The
     * save button is hidden here.
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // switchSkin runs afterwards and replaces this icon with its palette's one.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBtnSave.setVisibility(View.GONE);
        initViews();
        switchSkin();
    }

    /**
     * Applies one of two palettes, chosen by the inherited isHaima flag, to the toolbar, title,
     * save button, header and divider.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mllHeader.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            heandindex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mllHeader.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            heandindex.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * The totals are computed once, because this screen never changes mData. Example: discounts 5
     * and 0 with paid amounts 95 and 40 give a total of 135 with a discount suffix of 5. An
     * all-zero discount shows the paid total alone.
     */
    private void initViews() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BoutiqueDetailAdapter(mData, this);
        mRvList.setAdapter(mAdapter);
        double tDis = 0;
        double tPaid = 0;
        for (BoutiqueSelectEntity entity : mData) {
            tDis += entity.getDiscountAmount();
            tPaid += entity.getPaidAmount();
        }
        if (tDis != 0) {
            mTvReceive.setText("总计：￥" + NumberUtils.onAmountOfMoneyThree(tPaid) + "(已优惠" + NumberUtils.onAmountOfMoneyThree(tDis) + ")");
        } else {
            mTvReceive.setText("总计：￥" + NumberUtils.onAmountOfMoneyThree(tPaid));
        }
    }

    /**
     * The prompt opens only when SystemUitls.isNetwork reports a connection; otherwise the tap
     * does nothing.
     */
    @OnClick({R.id.btnSave})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if (SystemUitls.isNetwork(this)) {
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");
                }
                break;
        }
    }

    /**
     * The first button only dismisses the dialog. The second dismisses it and starts the unlock
     * request, so the request is sent only after explicit confirmation.
     */
    private void onEjectPrompt(String content) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("" + content)
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onRequestUnlock();
                    }
                });
    }

    /**
     * Sends saveType "3" with the order's id, date, payment method, deal and earnest amounts, and
     * the customer's id and name. Numeric values are turned into strings by concatenation.
     * mCustomerEntity must be non-null here.
     */
    private void onRequestUnlock() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("saveType", "3");
        params.put("orderDate", mOrderVehicleEntity.getOrderDate());
        params.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod() + "");
        params.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");
        params.put("intentionCustomerId", mCustomerEntity.getId());
        params.put("intentionCustomerName", mCustomerEntity.getName());
        params.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");

        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        PostRequest request = OkHttpUtils
                .post("https://restapi.sales-backend.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params);
        // On success the order's status is set to 1 before it is passed on, so the chooser screen
        // will route its row taps to the editor.
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                ToastUtils.showToast(mContext, "解锁成功！");
                EventBus.getDefault().post(new CpInsuranceCommitEvent());
                mOrderVehicleEntity.setStatus(1);
                jumpToMortgageEdit();

            }

            // The status is left unchanged, and the user stays on this screen.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(mContext, "解锁失败！");
            }
        });
    }

    /**
     * Passes the customer and the re-serialized order, now with status 1, to the next screen
     * through readyGoThenKill. An order type of 1 goes to BoutiqueChoosectivity, and any other
     * type goes to BoutiqueSelectActivity.
     */
    private void jumpToMortgageEdit() {

        Bundle extras = new Bundle();
        extras.putSerializable("CustomerEntity", mCustomerEntity);
        Gson gson = new Gson();
        String json = gson.toJson(mOrderVehicleEntity);
        extras.putString("json", json);
        if (mOrderVehicleEntity.getOrderType() == 1) {
            readyGoThenKill(BoutiqueChoosectivity.class, extras);
        } else {
            readyGoThenKill(BoutiqueSelectActivity.class, extras);
        }
    }
}
