/*
 * Shows the cost breakdown of one sales order, lets the user edit its cost, commission and income
 * amounts, and sends them back to the server. After the layout is prepared, a GET request fills
 * mCMDEntity and loadDate copies it into the views. In editable mode every amount field has a
 * watcher that writes its parsed value into mCMDEntity and recomputes the total gross profit, so
 * the entity always matches the screen. Save and complete both POST the whole entity as JSON;
 * complete asks for confirmation first and then closes the screen. In read-only mode (type 1) all
 * fields are disabled, no watchers are attached and both buttons are hidden.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.CostMaintainEvent;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.bean.CostMaintainDetailsEntity;
import com.galneto.isales.ui.view.finance.bean.CostMaintainEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @FileName: com.galneto.isales.ui.view.finance.activity.CostMaintainDetailsActivity.java
 * @parameter: 成本
 */
public class CostMaintainDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.mToolbar) ArthurToolbar mToolbar;
    // 销售单号
    @BindView(R.id.tvSaleno) TextView tvSaleno;
    // 订单日期
    @BindView(R.id.tvOrderDate) TextView tvOrderDate;
    // 销售顾问
    @BindView(R.id.tvSalesAdviser) TextView tvSalesAdviser;
    // 客户
    @BindView(R.id.tvCustomer) TextView tvCustomer;
    // 订购车辆
    @BindView(R.id.tvOrderVehicle) TextView tvOrderVehicle;
    // 销售单金额
    @BindView(R.id.tvSaleOrderAmount) TextView mTvSaleOrderAmount;
    // 整单优惠
    @BindView(R.id.tvOrderDiscountAmount) TextView mTvOrderDiscountAmount;
    // 成交金额
    @BindView(R.id.tvTradingAmount) TextView tvTradingAmount;
    /**
     * Shows the pending or finished cost status icon, chosen in loadDate from getCostStatus().
     */
    @BindView(R.id.ivState) ImageView ivState;
    // 备注
    @BindView(R.id.tvRemark) TextView tvRemark;

    // -----------------------------------支出---------------------------------------------------
    // 车辆成本
    @BindView(R.id.etCLCostAmount) EditText etCLCostAmount;
    // 精品成本
    @BindView(R.id.etJPCostAmount) EditText etJPCostAmount;
    // 上牌手续费
    @BindView(R.id.etSPSXFCostAmount) EditText etSPSXFCostAmount;
    // 纯电补贴
    @BindView(R.id.etJNBTCostAmount) EditText etJNBTCostAmount;
    // 购置税
    @BindView(R.id.etGZSCostAmount) EditText etGZSCostAmount;
    // 车船税
    @BindView(R.id.etCCSCostAmount) EditText etCCSCostAmount;
    // 交强险
    @BindView(R.id.etJQXCostAmount) EditText etJQXCostAmount;
    // 商业险
    @BindView(R.id.etSYXCostAmount) EditText etSYXCostAmount;
    // 按揭手续费
    @BindView(R.id.etAJSXFCostAmount) EditText etAJSXFCostAmount;
    // 其他支出
    @BindView(R.id.etQTCostAmount) EditText etQTCostAmount;

    //------------------------------------提成-------------------------------------------------
    // 车辆提成
    @BindView(R.id.etCLCommissionAmount) EditText etCLCommissionAmount;
    // 精品提成
    @BindView(R.id.etJPCommissionAmount) EditText etJPCommissionAmount;
    // 保险提成
    @BindView(R.id.etBXCommissionAmount) EditText etBXCommissionAmount;
    // 代办提成
    @BindView(R.id.etDBCommissionAmount) EditText etDBCommissionAmount;
    // 按揭提成
    @BindView(R.id.etAJCommissionAmount) EditText etAJCommissionAmount;
    // 其他提成
    @BindView(R.id.etQTCommissionAmount) EditText etQTCommissionAmount;

    //-------------------------------------------收入--------------------------------------------------
    // 保险返利收入
    @BindView(R.id.etBXFLIncomeAmount) EditText etBXFLIncomeAmount;
    // 其他收入
    @BindView(R.id.etQTIncomeAmount) EditText etQTIncomeAmount;

    // 保存
    @BindView(R.id.btnSave) Button btnSave;
    // 完成
    @BindView(R.id.btnComplete) Button btnComplete;
    /**
     * Displays the running total from onCalculatedTotalGrossProfit, refreshed after every amount
     * edit.
     */
    @BindView(R.id.tvTotalGrossProfit) TextView tvTotalGrossProfit;

    /**
     * Value 1 makes the screen read-only; any other value, including the 0 that Bundle.getInt
     * returns when the key is missing, makes it editable.
     */
    private int type;
    /**
     * Label colour passed to every SpanUtils.Spannable call; it is resolved in initThemeSkin,
     * which runs before any data is loaded.
     */
    private int colorGray;
    private int colorGgules;
    /**
     * Id of the order being edited, the only request parameter besides the session key.
     */
    private String salesOrderId;

    /**
     * Entity shared by the loader, the text watchers, the profit calculation and the submit
     * request. It is assigned only in the GET callbacks, and the watchers and the calculation call
     * its methods directly.
     */
    private CostMaintainDetailsEntity mCMDEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cost_maintain_details;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The caller must put an int "type" and a serializable CostMaintainEntity.CostMaintain
        // under "CostMaintain"; only the item's id is kept.
        type = bundle.getInt("type");
        CostMaintainEntity.CostMaintain costMaintain = (CostMaintainEntity.CostMaintain) bundle.getSerializable("CostMaintain");
        salesOrderId = costMaintain.getId();
    }

    @Override
    protected void initViewsAndEvents() {
        // The watchers must be attached before the request starts, so that loadDate's setText
        // calls reach them and fill mCMDEntity through the same path as user edits.
        initThemeSkin();
        initViewLayout();
        onRequestGetData();
    }

    /**
     * 初始化主题样式
     */
    protected void initThemeSkin() {
        // isHaima picks one of two toolbar colour and back icon sets.
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
        colorGray = ContextCompat.getColor(this, R.color.colorGray);
        colorGgules = ContextCompat.getColor(this, R.color.colorGgules);
    }

    /**
     * 布局适配
     */
    private void initViewLayout() {
        // In read-only mode every amount field is disabled and no watchers are attached, so
        // loadDate only formats the values for display and the total is computed once at the end
        // of loadDate.
        if (type == 1) {
            // 支出
            etCLCostAmount.setEnabled(false);
            etJPCostAmount.setEnabled(false);
            etSPSXFCostAmount.setEnabled(false);
            etJNBTCostAmount.setEnabled(false);
            etGZSCostAmount.setEnabled(false);
            etCCSCostAmount.setEnabled(false);
            etJQXCostAmount.setEnabled(false);
            etSYXCostAmount.setEnabled(false);
            etAJSXFCostAmount.setEnabled(false);
            // 提成
            etCLCommissionAmount.setEnabled(false);
            etJPCommissionAmount.setEnabled(false);
            etBXCommissionAmount.setEnabled(false);
            etDBCommissionAmount.setEnabled(false);
            etAJCommissionAmount.setEnabled(false);
            etQTCommissionAmount.setEnabled(false);
            // 收入
            etBXFLIncomeAmount.setEnabled(false);
            etQTIncomeAmount.setEnabled(false);
            // 其他支出
            etQTCostAmount.setEnabled(false);
            // Both actions are hidden in read-only mode, so onSendOutData can only be reached from
            // the editable layout.
            btnSave.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
        } else {
            // Editable mode: each field gets numeric input settings, input filters, a focus
            // handler and its own watcher.
            initEditTextEvents();
        }
    }

    /**
     * 初始化（监听）
     */
    private void initEditTextEvents() {
        // 车辆成本
        setEditEvent(etCLCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                // Every watcher follows the same pattern: onFilter turns the text into a double (0
                // for empty or a lone sign or point), the matching entity field is set, and the
                // total is recomputed so the profit label tracks each keystroke.
                mCMDEntity.setVehicleCostAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 精品成本
        setEditEvent(etJPCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setProductCostAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 上牌手续费
        setEditEvent(etSPSXFCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setLicensePlateFee(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 纯电补贴
        setEditEvent(etJNBTCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                // Although listed with the costs, this subsidy is also subtracted in
                // onCalculatedTotalGrossProfit.
                mCMDEntity.setEnergySubsidiesAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 购置税
        setEditEvent(etGZSCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setPurchaseTaxAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 车船税
        setEditEvent(etCCSCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setTravelTaxAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 交强险
        setEditEvent(etJQXCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setPulsoryInsureAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 商业险
        setEditEvent(etSYXCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setCommercialInsureAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 按揭手续费
        setEditEvent(etAJSXFCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setMortagaCostAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 车辆提成
        setEditEvent(etCLCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setVehicleDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 精品提成
        setEditEvent(etJPCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setProductDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 保险提成
        setEditEvent(etBXCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setInsureDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 代办提成
        setEditEvent(etDBCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setProxyDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 按揭提成
        setEditEvent(etAJCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setMortagaDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 其他提成
        setEditEvent(etQTCommissionAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setOtherDeductAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 保险返利收入
        setEditEvent(etBXFLIncomeAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setInsuranceRebateAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 其他收入
        setEditEvent(etQTIncomeAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                mCMDEntity.setOtherIncomeAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });

        // 其他支出
        setEditEvent(etQTCostAmount, new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                // Other costs are the last term subtracted in the gross profit formula.
                mCMDEntity.setOtherCostAmount(onFilter(s));
                onCalculatedTotalGrossProfit();
            }
        });
    }

    @OnClick({R.id.btnSave, R.id.btnComplete})
    public void onClick(View v) {
        // The keyboard is closed before either action opens a dialog or starts a request.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.btnSave: // 保存
                // Each button records its own analytics event before acting.
                MobclickAgent.onEvent(this,"fin_cost_save");
                // Plain save sends isFinish=false and the screen stays open for more edits.
                onSendOutData(false);
                break;
            case R.id.btnComplete: // 完成
                MobclickAgent.onEvent(this,"fin_cost_done");
                // Completion is not sent directly; it waits for the user to confirm in the dialog.
                onSaveData();
                break;
        }
    }

    /**
     * 提示弹框
     */
    private void onSaveData() {
        final BounceTopEnter bounceTopEnter = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(this);
        // The message warns that after completion the costs can no longer be changed.
        dialog.content("确定要点击完成？完成将无法再修改")
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(bounceTopEnter)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        // The two listeners map, in order, to the "取消" and "确定" buttons set through btnText:
        // cancel only dismisses, confirm dismisses and then submits with isFinish=true.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        },new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                onSendOutData(true);
            }
        });
    }

    /**
     * 请求数据
     */
    private void onRequestGetData() {
        // The request carries the session key and the order id; tag(this) ties the request to this
        // activity so it can be cancelled by tag.
        GetRequest request = OkHttpUtils.get("https://api.sales.example/spark/rest/saleOrder/getSalesOrderCostDetailNew")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("salesOrderId", salesOrderId);
        // DialogCallback parses the response into CostMaintainDetailsEntity before onSuccess is
        // called.
        request.execute(new DialogCallback<CostMaintainDetailsEntity>(this, CostMaintainDetailsEntity.class) {
            @Override
            public void onSuccess(CostMaintainDetailsEntity entity, Call call, Response response) {
                if (entity != null) {
                    mCMDEntity = entity;
                    // loadDate runs only when a non-null entity arrives, because it reads every
                    // field of mCMDEntity.
                    loadDate();
                } else {
                    if (mCMDEntity == null) {
                        // With no data, an empty entity is still created so later watcher calls
                        // and the profit calculation have an object to work with; an existing
                        // entity is kept.
                        mCMDEntity = new CostMaintainDetailsEntity();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request is handled the same way as an empty response.
                if (mCMDEntity == null) {
                    mCMDEntity = new CostMaintainDetailsEntity();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadDate() {
        // The last two numbers of each Spannable call equal the length of the label prefix, e.g. 5
        // for "销售单号：" and 3 for "客户：", so only the label gets colorGray.
        tvSaleno.setText(SpanUtils.Spannable("销售单号：" + mCMDEntity.getOrderNumber(), colorGray, 0, 5));
        if (!TextUtils.isEmpty(mCMDEntity.getOrderDate())) {
            // Keeps the first ten characters, the date part of a longer timestamp; a non-empty
            // date is expected to be at least ten characters long.
            tvOrderDate.setText(SpanUtils.Spannable("订单日期：" + mCMDEntity.getOrderDate().substring(0, 10), colorGray, 0, 5));
        } else {
            // Reached for a null or empty date, which is concatenated as it stands after the
            // label.
            tvOrderDate.setText(SpanUtils.Spannable("订单日期：" + mCMDEntity.getOrderDate(), colorGray, 0, 5));
        }
        tvSalesAdviser.setText(SpanUtils.Spannable("销售顾问：" + mCMDEntity.getSalesName(), colorGray, 0, 5));
        tvCustomer.setText(SpanUtils.Spannable("客户：" + mCMDEntity.getCustomerName() + "    " + mCMDEntity.getCustomerTel(), colorGray, 0, 3));
        tvOrderVehicle.setText(SpanUtils.Spannable("订购车辆：" + mCMDEntity.getModeName(), colorGray, 0, 5));
        mTvSaleOrderAmount.setText(SpanUtils.Spannable("销售单金额：\u00a5 " +
                NumberUtils.onAmountOfMoneyThree(mCMDEntity.getOrderTotalAmount()), colorGray, 0, 6));
        mTvOrderDiscountAmount.setText(SpanUtils.Spannable("整单优惠：\u00a5 " +
                NumberUtils.onAmountOfMoneyThree(mCMDEntity.getOrderTotalAmount() - mCMDEntity.getDealAmount()), colorGray, 0, 5));
        tvTradingAmount.setText(SpanUtils.Spannable("成交金额：\u00a5 " + NumberUtils.onAmountOfMoneyThree(mCMDEntity.getDealAmount()), colorGray, 0, 5));
        // Status 1 shows the backlog icon; every other status shows the finished icon.
        ivState.setImageResource(mCMDEntity.getCostStatus() == 1 ? R.mipmap.ic_finance_backlog : R.mipmap.ic_finished_state);
        // A null or empty remark is shown as just the label.
        String remark = !TextUtils.isEmpty(mCMDEntity.getRemark()) ? mCMDEntity.getRemark() : "";
        tvRemark.setText(SpanUtils.Spannable("备注：" + remark, colorGray, 0, 3));

        // 支出
        etCLCostAmount.setText(getAmount(mCMDEntity.getVehicleCostAmount()));
        // In editable mode each setText fires that field's watcher, which writes the parsed value
        // back into mCMDEntity and recomputes the total.
        etJPCostAmount.setText(getAmount(mCMDEntity.getProductCostAmount()));
        etSPSXFCostAmount.setText(getAmount(mCMDEntity.getLicensePlateFee()));
        etJNBTCostAmount.setText(getAmount(mCMDEntity.getEnergySubsidiesAmount()));
        etGZSCostAmount.setText(getAmount(mCMDEntity.getPurchaseTaxAmount()));
        etCCSCostAmount.setText(getAmount(mCMDEntity.getTravelTaxAmount()));
        etJQXCostAmount.setText(getAmount(mCMDEntity.getPulsoryInsureAmount()));
        etSYXCostAmount.setText(getAmount(mCMDEntity.getCommercialInsureAmount()));
        etAJSXFCostAmount.setText(getAmount(mCMDEntity.getMortagaCostAmount()));
        // 提成
        etCLCommissionAmount.setText(getAmount(mCMDEntity.getVehicleDeductAmount()));
        etJPCommissionAmount.setText(getAmount(mCMDEntity.getProductDeductAmount()));
        etBXCommissionAmount.setText(getAmount(mCMDEntity.getInsureDeductAmount()));
        etDBCommissionAmount.setText(getAmount(mCMDEntity.getProxyDeductAmount()));
        etAJCommissionAmount.setText(getAmount(mCMDEntity.getMortagaDeductAmount()));
        etQTCommissionAmount.setText(getAmount(mCMDEntity.getOtherDeductAmount()));
        // 收入
        etBXFLIncomeAmount.setText(getAmount(mCMDEntity.getInsuranceRebateAmount()));
        // The last call below recomputes the total once more; in read-only mode it is the only
        // calculation, since no watchers exist.
        etQTIncomeAmount.setText(getAmount(mCMDEntity.getOtherIncomeAmount()));
        // 其他支出
        etQTCostAmount.setText(getAmount(mCMDEntity.getOtherCostAmount()));
        // 计算总毛利
        onCalculatedTotalGrossProfit();
    }

    /**
     * 提交数据
     * @param isSave 是否点击的完成按钮
     */
    private void onSendOutData(final boolean isSave) {
        Gson gson = new Gson();
        // The whole entity, including the grossProfit written by the last calculation, is sent as
        // one JSON string.
        String string = gson.toJson(mCMDEntity, CostMaintainDetailsEntity.class);
        PostRequest request = OkHttpUtils.post("https://api.sales.example/spark/rest/saleOrder/saveSalesOrderCostNew")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("isFinish", "" + isSave)
                .params("jsonObjectStr", string);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both success paths notify the cost list and the finance screens through EventBus
                // so they reload.
                ToastUtils.showToast(mContext, !isSave ? "保存成功" : "成本维护完成");
                // 通知成本列表刷新数据
                EventBus.getDefault().post(new CostMaintainEvent());
                // 通知财务刷新数据
                EventBus.getDefault().post(new FinanceRefreshEvent());
                // Only completion returns RESULT_OK and closes the screen; a plain save keeps it
                // open.
                if (isSave) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 计算总毛利
     */
    private void onCalculatedTotalGrossProfit() {
        // Deal amount minus all cost and commission fields plus the two income fields, with each
        // term rounded through getAmountTwo first. Example: deal 100000, vehicle cost 90000,
        // vehicle commission 1000, insurance rebate 500 and all else 0 gives 9500.
        double grossProfit = getAmountTwo(mCMDEntity.getDealAmount())                                     // 成交金额
                - getAmountTwo(mCMDEntity.getVehicleCostAmount()) - getAmountTwo(mCMDEntity.getProductCostAmount()) // 支出 - 车辆、精品
                - getAmountTwo(mCMDEntity.getLicensePlateFee()) - getAmountTwo(mCMDEntity.getEnergySubsidiesAmount()) // 支出 - 上牌手续费、新能源补贴
                - getAmountTwo(mCMDEntity.getPurchaseTaxAmount()) - getAmountTwo(mCMDEntity.getTravelTaxAmount()) // 支出 - 购置税、车船税
                - getAmountTwo(mCMDEntity.getPulsoryInsureAmount()) - getAmountTwo(mCMDEntity.getCommercialInsureAmount()) // 支出 - 交强险、商业险
                - getAmountTwo(mCMDEntity.getMortagaCostAmount()) // 支出 - 按揭手续费
                - getAmountTwo(mCMDEntity.getVehicleDeductAmount()) - getAmountTwo(mCMDEntity.getProductDeductAmount()) // 提成 - 车辆、精品提成
                - getAmountTwo(mCMDEntity.getInsureDeductAmount()) - getAmountTwo(mCMDEntity.getProxyDeductAmount()) // 提成 - 保险、代办
                - getAmountTwo(mCMDEntity.getMortagaDeductAmount()) - getAmountTwo(mCMDEntity.getOtherDeductAmount()) // 提成 - 按揭、其他
                + getAmountTwo(mCMDEntity.getInsuranceRebateAmount()) + getAmountTwo(mCMDEntity.getOtherIncomeAmount()) // 收入 - 保险返利、其他收入
                - getAmountTwo(mCMDEntity.getOtherCostAmount()); // 其他支出
        // Storing the result in the entity makes the submitted JSON carry the same profit the user
        // sees.
        mCMDEntity.setGrossProfit(grossProfit);
        tvTotalGrossProfit.setText(SpanUtils.Spannable("总毛利：\u00a5 " + NumberUtils.onAmountStr(grossProfit), colorGray, 0, 4));
    }

    private String getAmount(double money) {
        if (type == 1) {
           // Read-only display: nonzero values get the currency sign and NumberUtils formatting,
           // and zero shows as "¥ 0".
           return money != 0 ? "\u00a5 " + NumberUtils.onAmountStr(money) : "\u00a5 0";
        } else {
           // Editable fields get the formatted number with commas removed, so onFilter's
           // Double.parseDouble can read it back; zero leaves the field empty.
           return money != 0 ? NumberUtils.onAmountStr(money).replace(",","") : "";
        }
    }

    /**
     * Rounds a value to the precision NumberUtils.onAmountStr prints, then parses it back; commas
     * are removed first because Double.parseDouble rejects them.
     */
    private double getAmountTwo(double money) {
        String amountStr = NumberUtils.onAmountStr(money).replace(",","");
        return Double.parseDouble(amountStr);
    }

    /**
     * 数字输入框设置
     * @param editText 设置的EditText
     */
    private void setEditEvent(final EditText editText, EditTextWatcher editTextWatcher) {
        // 设置键盘输入模式
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // EditText输入过滤
        editText.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        // The watcher is added after the filters, so it only sees text that the filters accepted.
        editText.addTextChangedListener(editTextWatcher);
        // When a field loses focus, its text is rewritten in the same comma-free format getAmount
        // produces; that setText triggers the watcher again and updates the entity.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Trimmed so that surrounding spaces do not break the parse.
                    final String amountStr = editText.getText().toString().trim();
                    String money;
                    try {
                        // Text such as "-" or "." has no number, so Double.parseDouble throws and
                        // the field is cleared below.
                        money = !TextUtils.isEmpty(amountStr) ?
                                NumberUtils.onAmountStr(Double.parseDouble(amountStr)).replace(",","") : "";
                    } catch (NumberFormatException e) {
                        // 仅有符号或小数点时清空
                        money = "";
                    }
                    // An empty result clears the field, and the watcher then stores 0 for it.
                    editText.setText(money);
                }
            }
        });
    }

    /**
     * Converts live field text into a value for the entity: empty text, "-" and "." count as 0,
     * and any other text is parsed as a double.
     */
    private double onFilter(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            String charSequence = s.toString();
            // A doubled sign or a sign followed by a point is cut back to "-"; editing the
            // Editable fires this watcher again with "-", which also yields 0.
            if (charSequence.equals("-.") || charSequence.equals("--")) {
                s.clear();
                s.append("-");
                return 0;
            } else if (charSequence.equals(".") || charSequence.equals("-")) {
                return 0;
            } else {
                // Everything else is passed to Double.parseDouble, e.g. "-12.5" gives -12.5.
                return Double.parseDouble(charSequence);
            }
        }
        // Empty text counts as zero, matching the empty field getAmount shows for a zero value.
        return 0;
    }

    /**
     * Activity销毁，关闭软键盘
     */
    @Override
    protected void onDestroy() {
        // The keyboard is closed before the activity is torn down by super.onDestroy().
        InputMethodUtils.closeSoftKeyboard(this);
        super.onDestroy();
    }
}
