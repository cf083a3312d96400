/*
 * Shows the vehicle part of a sales order and can unlock that order so it becomes editable again.
 * getBundleExtras parses the order from the JSON extra and takes the price, colour and model
 * fields from a serialized car detail bean, which loadData then formats into the views. The unlock
 * path runs from the tvRight click through a confirm dialog to a POST that resends the order with
 * an unlock save type. On success it broadcasts an event, marks the parsed order with status 1 and
 * hands the order, bean and customer on to OrderVehicleActivity.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderVehicleActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderedCarDetailActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.tvCarMode)
    TextView mTvCarMode;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.rivColor)
    RoundedImageView mRivColor;
    @BindView(R.id.tvCarDiscount)
    TextView mTvCarDiscount;
    @BindView(R.id.tvCarPrice)
    TextView mTvCarPrice;
    @BindView(R.id.tvCarReceived)
    TextView mTvCarReceived;
    @BindView(R.id.tvCarColor)
    TextView mTvCarColor;
    /**
     * Parsed from the json extra; after an unlock its status is set to 1 and it is turned back
     * into JSON for the next screen.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * The car detail bean from the extras; its amounts, colour, series and model are copied into
     * fields once, and it is also forwarded on unlock.
     */
    private OrderVehicleEntity.SalesOrderCarDetailVOBean carDetailVOBean;

    private double receivableAmount, vehicleAmount, vehicleDiscountAmount;//实付金额 vehicleAmount 实际价格 vehicleDiscountAmount: 优惠多少
    private String carColor, serissName, modeId, modelName;
    private CustomerEntity mCustomerEntity;
    /**
     * Copied from the order status at start and not changed when the unlock later sets the
     * entity's status.
     */
    private int state = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        String json = extras.getString("json");
        Gson gson = new Gson();
        // The json extra must hold a non-empty order, because its status is read on the next line.
        mOrderVehicleEntity = gson.fromJson(json, OrderVehicleEntity.class);
        state = mOrderVehicleEntity.getStatus();
        carDetailVOBean = (OrderVehicleEntity.SalesOrderCarDetailVOBean) extras.getSerializable("CarDetailVOBean");
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        receivableAmount = carDetailVOBean.getReceivableAmount();
        vehicleAmount = carDetailVOBean.getVehicleAmount();
        vehicleDiscountAmount = carDetailVOBean.getVehicleDiscountAmount();
        carColor = carDetailVOBean.getCarColor();
        serissName = carDetailVOBean.getSeries();
        modeId = carDetailVOBean.getModeId();
        // When modelName is empty it is built from series and mode with a space, for example
        // series X and mode Y give "X Y", and it is written back so the forwarded bean carries it.
        if (TextUtils.isEmpty(carDetailVOBean.getModelName())) {
            modelName = carDetailVOBean.getSeries() + " " + carDetailVOBean.getMode();
            carDetailVOBean.setModelName(modelName);
        } else {
            modelName = carDetailVOBean.getModelName();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Back only finishes this screen and sets no result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand action is hidden at start; switchSkin only recolours it.
        mTvRight.setVisibility(View.GONE);
        loadData();
        switchSkin();
    }

    private void loadData() {
        // Series and modelName are joined with no separator; a modelName built above already
        // starts with the series, so it is shown on its own.
        mTvCarMode.setText(modelName.equals(serissName + " " + carDetailVOBean.getMode()) ? modelName : serissName + modelName);
        // When a colour is present the swatch comes from ColorsDataSource and tvColor is hidden;
        // tvColor shows only when there is no colour.
        if (!TextUtils.isEmpty(carColor)) {
            mRivColor.setImageResource(ColorsDataSource.queryColor(carColor));
            tvColor.setVisibility(View.GONE);
        } else {
            tvColor.setVisibility(View.VISIBLE);
        }
        mTvCarColor.setText(carColor == null ? "" : carColor);//颜彩
        // The discount uses the onAmountOfMoneyTwo format, while the price and the amount received
        // use onAmountOfMoneyThree.
        mTvCarDiscount.setText("￥" + NumberUtils.onAmountOfMoneyTwo(vehicleDiscountAmount));
        mTvCarPrice.setText("￥" + NumberUtils.onAmountOfMoneyThree(vehicleAmount));
        mTvCarReceived.setText("￥" + NumberUtils.onAmountOfMoneyThree(receivableAmount));
    }

    @OnClick({R.id.tvRight,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");

                break;
        }
    }

    /**
     * 提示 弹窗
     */
    private void onEjectPrompt(String str) {
        // The two buttons are cancel and confirm, in that order: cancel only closes the dialog,
        // and confirm closes it and then sends the unlock request.
        NormalDialog dialog = new NormalDialog(this);
        dialog.content("" + str)
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        // The listeners follow the order of the btnText labels, the first for cancel and the
        // second for confirm.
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
     * 解锁订单
     */
    private void onRequestUnlock() {
        HttpParams httpParams = new HttpParams();
        String sessionKey = UserUtils.getInstance(this).getSessionKey();
        httpParams.put("sessionKey", sessionKey);
        // The order's other fields are resent from the parsed entity, and numbers are turned into
        // strings by concatenating them with "".
        httpParams.put("salesOrderId", mOrderVehicleEntity.getId());
        httpParams.put("saveType", "3");//解锁
        httpParams.put("orderDate", mOrderVehicleEntity.getOrderDate());//订单日期
        httpParams.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod() + "");//付款方式
        httpParams.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");//成交价
        httpParams.put("intentionCustomerId", mCustomerEntity.getId());//意向客户ID
        httpParams.put("intentionCustomerName", mCustomerEntity.getName());//客户姓名
        httpParams.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");//支付定金


        // This sets a 10000 ms (10 s) connect timeout on the instance returned by getInstance, so
        // it also applies to requests sent after this one.
        OkHttpUtils.getInstance().setConnectTimeout(10000);//设置连接超时
        OkHttpUtils.post("https://api.example/spark/rest/saleOrder/saveSalesOrder")
                .params(httpParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        // The event lets subscribers react to the unlock before this screen moves
                        // on.
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        // This must come before jumpToEditVechiveDetail, because that method
                        // serializes the entity and would otherwise forward the old status.
                        mOrderVehicleEntity.setStatus(1);
                        jumpToEditVechiveDetail();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first, then the failure toast is
                        // shown.
                        super.onError(call, response, e);
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }
                });

    }

    private void jumpToEditVechiveDetail() {

        // The next screen receives the customer, the updated order JSON and the bean under the
        // same keys this screen reads, plus iskey set to 1.
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putSerializable("CarDetailVOBean", carDetailVOBean);
        bundle.putInt("iskey", 1);
        readyGoThenKill(OrderVehicleActivity.class, bundle);
    }

    private void switchSkin() {
        // The same isHaima flag recolours the toolbar, the title and the hidden right-hand action.
        if (isHaima) {
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbarTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvRight.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbarTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvRight.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ordered_car_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
