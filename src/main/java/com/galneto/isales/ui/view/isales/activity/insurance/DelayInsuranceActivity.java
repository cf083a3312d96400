/*
 * Lets the user record or view an extended-warranty entry for a sales order: the expiry dates and
 * mileage before and after the extension, plus the amount paid. The order arrives as JSON in the
 * launch bundle, and loadDatas takes its first warranty record into entity. That record pre-fills
 * both the editable pane and the read-only pane. The integer state chooses which pane is shown and
 * whether the toolbar save runs. On save, isCheck validates the inputs and copies them into
 * entity, and saveDelayInsurance posts them. On success it writes entity back into the order and
 * returns the order JSON and the paid amount as the activity result.
 */
package com.galneto.isales.ui.view.isales.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 延保
 */

public class DelayInsuranceActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.etPriorDate)
    TextView etPriorDate;
    @BindView(R.id.etAfterDate)
    TextView etAfterDate;
    @BindView(R.id.etPriorKilometers)
    EditText etPriorKilometers;
    @BindView(R.id.etAfterKilometers)
    EditText etAfterKilometers;
    @BindView(R.id.etRealAmount)
    EditText etRealAmount;

    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.tvPriorDate)
    TextView tvPriorDate;
    @BindView(R.id.tvAfterDate)
    TextView tvAfterDate;
    @BindView(R.id.tvPriorKilometers)
    TextView tvPriorKilometers;
    @BindView(R.id.tvAfterKilometers)
    TextView tvAfterKilometers;
    @BindView(R.id.tvRealAmount)
    TextView tvRealAmount;

    private OrderVehicleEntity orderVehicleEntity;
    private CustomerEntity customerEntity;
    /**
     * Order stage from the "state" extra. Values below 2 show the edit pane and allow saving;
     * values of 2 or more show only the read-only details.
     */
    private int state;


    /**
     * The dates are set by loadDatas and the date pickers. The three text values are refreshed
     * from the inputs by isCheck, and saveDelayInsurance sends all five as request parameters.
     */
    private String priorDateStr;
    private String afterDateStr;
    private String priorKilometers;
    private String afterKilometers;
    private String realAmount;
    /**
     * The record being edited. After loadDatas it is never null: it is either the order's first
     * warranty record or a new empty one. isCheck writes into it only after every check passes.
     */
    private DelayInsuranceEntity entity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delay_insurance;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing "state" extra gives 0, which opens the page in edit mode.
        state = bundle.getInt("state", 0);
        String json = bundle.getString("json");
        orderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        customerEntity = (CustomerEntity) bundle.getSerializable("CustomerEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        // loadDatas must run before any save, because isCheck writes into entity.
        initThemeSkin();
        initView();
        loadDatas();
    }

    @Override
    protected void initThemeSkin() {
        // The save label is set only when the page is below stage 2 or the user is not unlocked.
        // Even when the label shows, the right-click handler below still saves only for stage
        // below 2.
        if (state >= 2 && UserUtils.getInstance().isUnlock()) {
            mToolbar.setBtnVisibility(true, false);
        } else {
            mToolbar.setRightText("保存");
        }

        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setRightTextColor(SkinManager.getInstance().getOsTTextColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());

        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                if (state < 2) {
                    saveDelayInsurance();
                }
            }
        });
    }

    private void initView() {
        // The two conditions are exact complements for an int, so exactly one pane is visible:
        // state 1 shows the edit pane and state 2 shows the details.
        ViewUtils.setVisibility(llEdit, state < 2);
        ViewUtils.setVisibility(llDetails, state > 1);
    }

    private void loadDatas() {
        // With no warranty records, entity is an empty record and every field stays blank. isCheck
        // then requires both dates to be picked before a save.
        if (orderVehicleEntity.getLstExtendedWarrantyDetailVO() == null || orderVehicleEntity.getLstExtendedWarrantyDetailVO().size() <= 0) {
            entity = new DelayInsuranceEntity();
            return;
        }

        // Only the first record in the list is shown and edited; any later records are ignored
        // here.
        entity = orderVehicleEntity.getLstExtendedWarrantyDetailVO().get(0);

        priorDateStr = entity.getPriorDateStr();
        afterDateStr = entity.getAfterDateStr();

        ViewUtils.setText(etPriorDate, entity.getPriorDateStr());
        ViewUtils.setText(etAfterDate, entity.getAfterDateStr());
        ViewUtils.setText(etPriorKilometers, entity.getPriorKilometers() + "");
        ViewUtils.setText(etAfterKilometers, entity.getAfterKilometers() + "");
        ViewUtils.setText(etRealAmount, NumberUtils.onAmountOfMoneyThree(entity.getRealAmount()) + "");

        int color = ContextCompat.getColor(this, R.color.colorGray);
        // The last two arguments color characters 0 to 7. "延保前到期日：" is 7 characters long, so only
        // the label turns gray and the date after it keeps the default color.
        ViewUtils.setSpannableText(tvPriorDate, "延保前到期日：" + entity.getPriorDateStr(), color,0,7);
        ViewUtils.setSpannableText(tvAfterDate, "延保后到期日：" + entity.getAfterDateStr(), color,0,7);
        ViewUtils.setSpannableText(tvPriorKilometers, "延保前里程：" + entity.getPriorKilometers(), color,0,6);
        ViewUtils.setSpannableText(tvAfterKilometers, "延保后里程：" + entity.getAfterKilometers(), color,0,6);
        // The range 0 to 3 covers "金额：" only, so the "￥" sign and the amount keep the default
        // color.
        ViewUtils.setSpannableText(tvRealAmount, "金额：￥" + NumberUtils.onAmountOfMoneyThree(entity.getRealAmount()), color,0,3);
    }

    @OnClick({R.id.etPriorDate, R.id.etAfterDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etPriorDate:
                PickViewUtils.selectDate(DelayInsuranceActivity.this, "延保前到期日", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Stored as returned by DateUtils.getDate. The after-date picker later
                        // compares against this string using the yyyy-MM-dd pattern.
                        priorDateStr = DateUtils.getDate(date);
                        ViewUtils.setText(etPriorDate, priorDateStr);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String time) {

                    }
                });
                break;
            case R.id.etAfterDate:
                PickViewUtils.selectDate(DelayInsuranceActivity.this, "延保后到期日", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String date_ = DateUtils.getDate(date);
                        // The picked date is kept only when compareDate(priorDateStr, picked,
                        // "yyyy-MM-dd") returns TYPE_BEFORE. An empty result or any other comparison
                        // result leaves afterDateStr and the field unchanged and shows the toast
                        // instead.
                        if (!TextUtils.isEmpty(date_) && DateUtils.compareDate(priorDateStr, date_, "yyyy-MM-dd") == DateUtils.TYPE_BEFORE) {
                            afterDateStr = date_;
                            ViewUtils.setText(etAfterDate, afterDateStr);
                        } else {
                            ToastUtils.showToast(mActivity, "延保后到期日必须大于延保前到期日");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String time) {

                    }
                });
                break;

        }
    }

    /**
     * function: 保存延保
     */
    private void saveDelayInsurance() {
        // isCheck both validates the input and fills the member strings and entity that the
        // parameters below read, so it must come first.
        if (!isCheck()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", orderVehicleEntity.getId() + "");
        params.put("priorDateStr", priorDateStr);
        params.put("afterDateStr", afterDateStr);
        params.put("priorKilometers", priorKilometers);
        params.put("afterKilometers", afterKilometers);
        params.put("realAmount", realAmount);
        OkHttpUtils.post("https://api.dealer-sales.example/spark/rest/saleOrder/saveExtendedWarrantyDetail")
                .params(params)
                .execute(new DialogCallback<String>(mActivity, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // The order's warranty list is replaced by a single-element list holding
                        // the saved entity. The returned JSON therefore always carries exactly one
                        // record.
                        List<DelayInsuranceEntity> list = new ArrayList<>();
                        list.add(entity);
                        orderVehicleEntity.setLstExtendedWarrantyDetailVO(list);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller receives the saved amount as paidAmount and a fixed discount
                        // of 0.0, next to the updated order JSON.
                        bundle.putDouble("paidAmount", entity.getRealAmount());
                        bundle.putDouble("discountAmount", 0.0);
                        bundle.putString("json", new Gson().toJson(orderVehicleEntity));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Sends the order back with saveType "3" along with its date, payment method, deal amount,
     * deposit and customer. customerEntity must have been passed in the bundle, because its id and
     * name are read here.
     */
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

        OkHttpUtils.getInstance();
        OkHttpUtils.post("https://api.dealer-sales.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        // On success the page drops to stage 1 locally and initView switches from
                        // the details pane to the edit pane. The toolbar set up in initThemeSkin
                        // is not rebuilt.
                        orderVehicleEntity.setStatus(1);
                        state = 1;
                        initView();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }
                });
    }

    private boolean isCheck() {
        // The member strings are refreshed on every call, even when a later check fails.
        priorKilometers = etPriorKilometers.getText().toString().trim();
        afterKilometers = etAfterKilometers.getText().toString().trim();
        // Commas are removed so that a grouped figure such as "12,345.00" reaches
        // Double.parseDouble as "12345.00".
        realAmount = etRealAmount.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(priorDateStr)) {
            ToastUtils.showToast(mContext, "请选择延保前到期日");
            return false;
        }
        if (TextUtils.isEmpty(afterDateStr)) {
            ToastUtils.showToast(mContext, "请选择延保后到期日");
            return false;
        }
        if (TextUtils.isEmpty(priorKilometers)) {
            ToastUtils.showToast(mContext, "请输入延保前里程");
            return false;
        }
        if (TextUtils.isEmpty(afterKilometers)) {
            ToastUtils.showToast(mContext, "请输入延保后里程");
            return false;
        }
        // Both mileages are parsed as ints here, and the after value must be strictly larger. For
        // example, 30000 before and 30000 after is rejected.
        if (Integer.parseInt(afterKilometers) <= Integer.parseInt(priorKilometers)) {
            ToastUtils.showToast(mContext, "延保后里程必须大于延保前里程");
            return false;
        }
        if (TextUtils.isEmpty(realAmount)) {
            ToastUtils.showToast(mContext, "请输入金额");
            return false;
        }
        // This is reached only when all checks pass, so a failed check leaves entity as it was.
        entity.setPriorDateStr(priorDateStr);
        entity.setAfterDateStr(afterDateStr);
        entity.setPriorKilometers(Integer.parseInt(priorKilometers));
        entity.setAfterKilometers(Integer.parseInt(afterKilometers));
        entity.setRealAmount(Double.parseDouble(realAmount));
        return true;
    }

}
