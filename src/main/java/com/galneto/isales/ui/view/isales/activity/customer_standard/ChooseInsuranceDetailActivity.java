/*
 * Shows a sales order's insurance lines read-only and lets the user unlock the order so its
 * insurance can be edited again. getBundleExtras parses the order from the "json" extra and copies
 * its insurance detail list into mData. initViewsAndEvents then, only when that list is non-empty,
 * runs getInitDate to pull amounts, remarks and the company name into fields, and refreshView to
 * write them into the bound views. Unlocking runs from onClcik through a confirmation dialog to
 * onRequestUnlock, whose success handler marks the order status 1 and reopens
 * ChooseInsuranceActivity with the updated order and the same customer.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.utils.SpanUtils;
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

/**
 * 修改订单中保险资信信息，解锁去修改
 */
public class ChooseInsuranceDetailActivity extends BaseBeforeActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;
    @BindView(R.id.tvCompany)
    TextView mTvCompany;
    @BindView(R.id.tvCompanyDate)
    TextView tvCompanyDate;
    @BindView(R.id.tvCheChuangShui)
    TextView mTvCheChuangShui;
    @BindView(R.id.tvJiaoQiangXian)
    TextView mTvJiaoQiangXian;
    @BindView(R.id.tvShangYeXian)
    TextView mTvShangYeXian;
    @BindView(R.id.tvBaoXianLeiXingTitle)
    TextView mTvBaoXianLeiXingTitle;
    @BindView(R.id.llCJ)
    LinearLayout mLlCJ;
    @BindView(R.id.llShangYe)
    LinearLayout mLlShangYe;

    @BindView(R.id.vHeadindex)
    View mVHeadindex;
    @BindView(R.id.llHead)
    LinearLayout mLlHead;
    @BindView(R.id.tvHeadtitle)
    TextView mtvHeadtitle;

    /**
     * Gray used for the label part of each spanned line; initViewsAndEvents sets it before it
     * calls refreshView, so that order must stay.
     */
    private int color;

    private int state = 0;

    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Local copy of the order's insurance entries; it stays empty when the order has no list, and
     * then getInitDate and refreshView are skipped.
     */
    private List<InsuranceAgencyEntity> mData = new ArrayList<>();


    /**
     * Policy amounts per line, filled by getInitDate; of the three, only syxPA is printed by
     * refreshView.
     */
    private double ccsPA = 0;//投保额
    private double jqxPA = 0;
    private double syxPA = 0;

    /**
     * Receivable amounts for the 车船税, 交强险 and 商业险 lines; getInitDate zeroes them first, so a line
     * with no entry counts as 0 in amountTax.
     */
    private double cheChuangTax;
    private double jiaoqiangTax;
    private double shangyeTax;

    private double amountTax;
    private String insuranceCompanyName;
    private String insuranceCategory;
    private double thirdPartyLiabilityAmount;

    /**
     * Remarks start as empty strings, so a line without an entry prints an empty remark.
     */
    private String ccsRemarks = "";
    private String jqxRemarks = "";
    private String syxRemarks = "";

    private CustomerEntity mCustomerEntity;

    /**
     * The "json" extra must hold a serialized OrderVehicleEntity and "CustomerEntity" a serialized
     * customer; both are kept for the unlock request and for the hand-over in
     * jumpToEditVechiveDetail.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        state = mOrderVehicleEntity.getStatus();
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // Clearing before addAll makes mData hold exactly the order's list, with nothing left over
        // from an earlier call.
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo());
        }

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_choose_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        color = ContextCompat.getColor(this, R.color.colorGray);

        // With no insurance entries neither helper runs, and the views keep whatever the layout
        // defines.
        if (mData.size() != 0) {
            getInitDate();
            refreshView();
        }
        // The save button, which starts the unlock flow, is hidden on entry.
        mBtnSave.setVisibility(View.GONE);

        // Runs last, so the navigation icon it picks replaces the one set above.
        switchSkin();
    }

    /**
     * 处理数据
     */
    private void getInitDate() {
        // Entries are matched by exact insurance name; a repeated name overwrites the values taken
        // from the earlier entry.
        cheChuangTax = 0;
        jiaoqiangTax = 0;
        shangyeTax = 0;
        thirdPartyLiabilityAmount = mOrderVehicleEntity.getThirdPartyLiabilityAmount();
        for (int i = 0; i < mData.size(); i++) {
            InsuranceAgencyEntity insuranceAgencyEntity = mData.get(i);
            if (insuranceAgencyEntity.getInsuranceName().equals("车船税")) {
                cheChuangTax = insuranceAgencyEntity.getReceivableAmount();
                insuranceCompanyName = insuranceAgencyEntity.getInsuranceCompName();
                ccsPA = insuranceAgencyEntity.getPolicyAmount();
                // The 车船税 and 交强险 branches both show the shared llCJ block but reveal only their
                // own text view inside it.
                mLlCJ.setVisibility(View.VISIBLE);
                mTvCheChuangShui.setVisibility(View.VISIBLE);
                ccsRemarks = insuranceAgencyEntity.getRemark();
            } else if (insuranceAgencyEntity.getInsuranceName().equals("交强险")) {
                jiaoqiangTax = insuranceAgencyEntity.getReceivableAmount();
                jqxPA = insuranceAgencyEntity.getPolicyAmount();
                mLlCJ.setVisibility(View.VISIBLE);
                mTvJiaoQiangXian.setVisibility(View.VISIBLE);
                jqxRemarks = insuranceAgencyEntity.getRemark();
            } else if (insuranceAgencyEntity.getInsuranceName().equals("商业险")) {
                mLlShangYe.setVisibility(View.VISIBLE);
                shangyeTax = insuranceAgencyEntity.getReceivableAmount();
                syxPA = insuranceAgencyEntity.getPolicyAmount();
                insuranceCategory = insuranceAgencyEntity.getCommercialInsurance();
                // The category title is hidden when the commercial entry has no category text.
                mTvBaoXianLeiXingTitle.setVisibility(TextUtils.isEmpty(insuranceCategory) ? View.GONE : View.VISIBLE);
                syxRemarks = insuranceAgencyEntity.getRemark();
            }
            // Runs for every entry whatever its name, so the company shown is the last entry's,
            // replacing the one taken in the 车船税 branch.
            insuranceCompanyName = insuranceAgencyEntity.getInsuranceCompName();
        }
        // Example: receivables of 300, 950 and 2500 give an amountTax of 3750; with only the first
        // two lines present it is 1250.
        amountTax = cheChuangTax + jiaoqiangTax + shangyeTax;
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mLlHead.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mVHeadindex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mLlHead.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void refreshView() {
        // The span range 0 to 5 matches the five characters of the label 保险公司：, and a null or
        // empty company name prints only the label.
        mTvCompany.setText(SpanUtils.buildSpannableString("保险公司：" + (TextUtils.isEmpty(insuranceCompanyName) ? "" : insuranceCompanyName), color, 0, 5));
        // The date line is always cleared.
        tvCompanyDate.setText("");
        // The range 0 to 4 covers the four-character labels 车船税：, 交强险： and 商业险：; each amount is
        // formatted by NumberUtils before the remark line is appended.
        mTvCheChuangShui.setText(SpanUtils.buildSpannableString("车船税：￥" + NumberUtils.onAmountOfMoneyThree(cheChuangTax) + "\n备注：" + ccsRemarks, color, 0, 4));
        mTvJiaoQiangXian.setText(SpanUtils.buildSpannableString("交强险：￥" + NumberUtils.onAmountOfMoneyThree(jiaoqiangTax) + "\n备注：" + jqxRemarks, color, 0, 4));
        mTvShangYeXian.setText(SpanUtils.buildSpannableString("商业险：\n投保额：￥" + NumberUtils.onAmountOfMoneyThree(syxPA) + "\n应收：￥" + NumberUtils.onAmountOfMoneyThree(shangyeTax) + "\n备注：" + syxRemarks, color, 0, 4));
        // Commas in the category become line breaks, so "A,B" shows as two lines.
        mTvBaoXianLeiXingTitle.setText((insuranceCategory + "").replace(",", "\n"));
        mTvAmount.setText("￥" + NumberUtils.onAmountOfMoneyThree(amountTax));//实收总保险费
    }

    @OnClick({R.id.btnSave})
    public void onClcik(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Without a network connection the click does nothing and shows no message.
                boolean b = SystemUitls.isNetwork(this);
                if (b) {
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");

                }

                break;
        }
    }

    /**
     * 提示框
     *
     * @param content
     */
    private void onEjectPrompt(String content) {

        // A two-button dialog with no title; the button texts and the listeners below come in the
        // same order, cancel first and then confirm.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(content + "")
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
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
                        // The dialog is dismissed before the request starts.
                        dialog.dismiss();
                        onRequestUnlock();
                    }
                });
    }

    /**
     * 解锁
     */
    private void onRequestUnlock() {
        String url = "https://restapi.sales.example/spark/rest/saleOrder/saveSalesOrder";
        // Order fields are sent as strings, with + "" turning the numeric getters into text, and
        // saveType is a fixed "3".
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        httpParams.put("salesOrderId", mOrderVehicleEntity.getId());
        httpParams.put("saveType", "3");
        httpParams.put("orderDate", mOrderVehicleEntity.getOrderDate());
        httpParams.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod() + "");
        httpParams.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");
        // Customer id and name come from the CustomerEntity extra, so that extra must be present
        // for the request to be built.
        httpParams.put("intentionCustomerId", mCustomerEntity.getId());
        httpParams.put("intentionCustomerName", mCustomerEntity.getName());
        httpParams.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");
        // 10 * 1000 milliseconds is ten seconds, set on the shared OkHttpUtils instance rather
        // than on this single request.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000); // 全局设置超时时间
        OkHttpUtils.post(url)
                .params(httpParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String res, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        // Subscribers on the default bus receive CpInsuranceCommitEvent before the
                        // local status change and the page switch.
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        // The status is set locally to 1, so the order serialized in
                        // jumpToEditVechiveDetail carries the new value.
                        mOrderVehicleEntity.setStatus(1);
                        jumpToEditVechiveDetail();//跳转到修改保险页面
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only a toast is shown; the order and the page stay as they
                        // were.
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }

                });

    }

    /**
     * 跳转到保险选择页面并关闭当前页面
     */
    private void jumpToEditVechiveDetail() {
        // Uses the same keys, "CustomerEntity" and "json", that this activity reads in
        // getBundleExtras.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("CustomerEntity", mCustomerEntity);
        mBundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        readyGoThenKill(ChooseInsuranceActivity.class, mBundle);
    }

}
