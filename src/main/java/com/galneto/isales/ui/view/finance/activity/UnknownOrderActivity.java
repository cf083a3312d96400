/*
 * Shows the sales order linked to an insurance entity passed in the bundle and lets the user go on
 * to add car insurance for it. initViewsAndEvents styles the toolbar and then requests the order
 * by the entity's id. On success the JSON string is parsed with Gson into mOrderEntity, and
 * loadData fills the labelled text views from it. The add button forwards whichever of the entity
 * and the parsed order are non-null, so before the reply arrives only the entity is sent.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.bean.OrderEntity;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceEntity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：未知订单页面
 */
public class UnknownOrderActivity extends BaseBeforeActivity {


    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvSaleDate)
    TextView tvSaleDate;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.tvSaleNumber)
    TextView tvSaleNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    /**
     * Read from the "entity" extra and used as salesOrderId in the request.
     */
    private CarInsuranceEntity mCIEntity;
    /**
     * Stays null until the order request succeeds and parses.
     */
    private OrderEntity mOrderEntity;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_unknown_order;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        mCIEntity = (CarInsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        onRequestOrderData();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // isHaima chooses between two sets of toolbar colours and back icons.
        int mainColor = ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary);
        mToolbar.setBackgroundColor(mainColor);
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String saleDate = "";
        String saleUser = "";
        String orderNumber = "";
        String carBrand = "";
        String vmId = "";
        String money = "";
        String remark = "";
        int saleColor = ContextCompat.getColor(this, R.color.colorGray);
        // Each label such as 销售日期： is five characters long, so 0 and labelLen give SpanUtils the
        // label's range for saleColor; the remark label 备注： is three characters, hence the 3 used
        // further down.
        int labelLen = 5;

        if (!TextUtils.isEmpty(mOrderEntity.getOrderDate())) {
            // Keeps only the first 10 characters of the order date; an empty or null date leaves
            // saleDate empty.
            saleDate = mOrderEntity.getOrderDate().substring(0, 10);
        }
        tvSaleDate.setText(SpanUtils.buildSpannableString("销售日期：" + saleDate, saleColor, 0, labelLen));

        saleUser = mOrderEntity.getSalesname();
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" + saleUser, saleColor, 0, labelLen));

        orderNumber = mOrderEntity.getOrderNumber();
        tvSaleNumber.setText(SpanUtils.buildSpannableString("销售单号：" + orderNumber, saleColor, 0, labelLen));

        carBrand = mOrderEntity.getCustomer();
        tvName.setText(SpanUtils.buildSpannableString("车主姓名：" + carBrand, saleColor, 0, labelLen));

        vmId = mOrderEntity.getMobile();
        tvTel.setText(SpanUtils.buildSpannableString("联系电话：" + vmId, saleColor, 0, labelLen));

        // carBrand is reused here for the model name after holding the customer name above.
        carBrand = mOrderEntity.getModename();
        tvModel.setText(SpanUtils.buildSpannableString("订购车型：" + carBrand, saleColor, 0, labelLen));

        money = NumberUtils.onAmountOfMoneyThree(mOrderEntity.getDealAmount());
        tvAmount.setText(SpanUtils.buildSpannableString("成交金额：" + "￥" + money, saleColor, 0, labelLen));

        // An empty or null remark shows the label with nothing after it.
        if(!TextUtils.isEmpty(mOrderEntity.getRemark())){
            remark = mOrderEntity.getRemark();
        }
        tvRemark.setText(SpanUtils.buildSpannableString("备注：" + remark, saleColor, 0, 3));
    }

    @OnClick(R.id.btnAddInsurance)
    public void onClick(View v) {
        // Checks the id because the method serves as the click handler for the add button.
        if (v.getId() == R.id.btnAddInsurance) {
            Bundle bundle = new Bundle();
            // Each extra is added only when present, so AddCarInsuranceActivity may receive only
            // the entity if the order has not loaded yet.
            if (null != mCIEntity) {
                bundle.putSerializable("ciEntity", mCIEntity);
            }
            if (null != mOrderEntity) {
                bundle.putSerializable("orderEntity", mOrderEntity);
            }
            this.readyGo(AddCarInsuranceActivity.class, bundle);

        }
    }



    private void onRequestOrderData(){
        // The request is tagged with this activity and sends the session key plus the entity's id
        // as salesOrderId.
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/galnetoInsurance/getSalesOrderDetail")
                   .tag(this)
                   .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                   .params("salesOrderId", mCIEntity.getId())
                   .execute(new DialogCallback<String>(this, String.class) {
                       @Override
                       public void onSuccess(String result, Call call, Response response) {
                           // The body arrives as a raw string and is parsed here; a null result
                           // skips loadData and leaves the views as laid out.
                           mOrderEntity = new Gson().fromJson(result, OrderEntity.class);

                           if(mOrderEntity != null){
                               loadData();
                           }
                       }
                   });

    }

}
