/*
 * Lets the user view and edit up to two mortgage entries for a vehicle sales order, then save them
 * to the server and return the updated order to the caller. getBundleExtras parses the order JSON
 * and fills mortgageEntityOne and mortgageEntityTwo, and it must run before initViewsAndEvents,
 * which reads mData and state. The institution list arrives asynchronously into mSelectData, while
 * the picker and checkbox callbacks write straight into the two entities and their isSelected
 * flags. On save, isCheck copies the typed numbers into the selected entities, and
 * onRequestSaveData posts those entities, then finishes with RESULT_OK and the refreshed order
 * JSON.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BaseBeanEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.OrderDetailsUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新车合同标准--选择按揭
 */

public class MortgageSelectActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.cbName)
    CheckBox cbName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etPeriods)
    EditText etPeriods;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.etCounterFee)
    EditText etCounterFee;
    @BindView(R.id.tvContractDate)
    TextView tvContractDate;
    @BindView(R.id.tvMortgage)
    TextView tvMortgage;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.cbNameTwo)
    CheckBox cbNameTwo;
    @BindView(R.id.tvNameTwo)
    TextView tvNameTwo;
    @BindView(R.id.etPeriodsTwo)
    EditText etPeriodsTwo;
    @BindView(R.id.etAmountTwo)
    EditText etAmountTwo;
    @BindView(R.id.etCounterFeeTwo)
    EditText etCounterFeeTwo;
    @BindView(R.id.tvContractDateTwo)
    TextView tvContractDateTwo;
    @BindView(R.id.tvMortgageTwo)
    TextView tvMortgageTwo;

    /**
     * Institution id/name pairs for the name pickers; empty until onRequestMortgageData succeeds,
     * and replaced as a whole on each success.
     */
    private List<MapEntity> mSelectData = new ArrayList<>();
    /**
     * Fixed two-option list for the mortgage picker, holding id 1 for "是" and id 0 for "否"; the
     * chosen id is stored as the entity's isMortgage value.
     */
    private List<MapEntity> mMortgageData = new ArrayList<>();
    /**
     * The two editable entries that every picker callback writes into; mortgageEntityOne is never
     * null after getBundleExtras, while mortgageEntityTwo is created only from saved data or by
     * the add button.
     */
    private MortgageEntity mortgageEntityOne, mortgageEntityTwo;
    /**
     * These flags, rather than the entities' own selected field, decide which entries isCheck
     * validates and onRequestSaveData sends; the checkbox listeners keep them in sync.
     */
    private boolean isSelectedOne = false;
    private boolean isSelectedTwo = false;
    /**
     * The order parsed from the "json" extra; its id is sent on save, and its mortgage list is
     * replaced with the saved entries before it is returned.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * A copy of the order's saved mortgage details; its size decides how many entries are
     * prefilled and whether the second block starts visible.
     */
    private List<MortgageEntity> mData = new ArrayList<>();
    //状态--大于1时不可编辑，也不能进行保存
    private int state = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mortgage_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A state above 1 makes the screen read-only; for example, state 2 hides save and add and
        // disables every input in onControlLayout.
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        // Only one or two saved entries are picked up, and each one that is loaded is marked
        // selected so that saving again resubmits it unless the user unticks it.
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo());
            Log.e("size", "size>>>>>>" + mData.size());
            if (mData.size() == 1) {
                mortgageEntityOne = mData.get(0);
                mortgageEntityOne.setSelected(true);
                isSelectedOne = true;
            } else if (mData.size() == 2) {
                mortgageEntityOne = mData.get(0);
                mortgageEntityTwo = mData.get(1);
                mortgageEntityOne.setSelected(true);
                mortgageEntityTwo.setSelected(true);
                isSelectedOne = true;
                isSelectedTwo = true;
            }
        }
        // With no saved entries, a blank first entry is created and preselected, so the first
        // block is always part of the save.
        if (mortgageEntityOne == null) {
            mortgageEntityOne = new MortgageEntity();
            mortgageEntityOne.setSelected(true);
            isSelectedOne = true;
        }
        // Cleared first so the list cannot gain duplicate options if extras are delivered again.
        mMortgageData.clear();
        mMortgageData.add(new MapEntity(1, "是"));
        mMortgageData.add(new MapEntity(0, "否"));
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With two saved entries the second block is shown at once and the add button is hidden,
        // because at most two entries exist.
        if (mData.size() > 1) {
            btnAdd.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
        }
        // Read-only states drop both the save and the add action; the inputs themselves are
        // disabled later in onControlLayout.
        if (state > 1) {
            btnSave.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        // initEvent has to run before loadData: loadData calls setChecked, and only the listeners
        // installed by initEvent turn that into the isSelectedOne and isSelectedTwo flags.
        switchSkin();
        initEvent();
        loadData();
        onControlLayout();
        onRequestMortgageData();
    }

    /**
     * 换肤
     */
    private void switchSkin() {
        // isHaima picks one of two colour sets for the toolbar, title, back icon and save button,
        // and the back icon set here replaces the one set in initViewsAndEvents.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * The checkbox listeners are the only place after loading where the selection flags change.
     */
    private void initEvent() {
        cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isSelectedOne = b;
            }
        });
        cbNameTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isSelectedTwo = b;
                Log.e("isSelectedTwo", "isSelectedTwo>>>>>>>" + isSelectedTwo);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // With no saved data the views keep their layout defaults, and the blank mortgageEntityOne
        // is filled only from later input.
        if (mData.size() <= 0) return;
        cbName.setChecked(mortgageEntityOne.isSelected());
        if (!TextUtils.isEmpty(mortgageEntityOne.getBankName())) {
            tvName.setText("" + mortgageEntityOne.getBankName());
        }
        if (mortgageEntityOne.getMortgageYears() > 0) {
            etPeriods.setText("" + mortgageEntityOne.getMortgageYears());
        }
        // Grouping commas are removed so that the text can be parsed back with Double.parseDouble
        // in isCheck without failing.
        etAmount.setText("" + NumberUtils.onAmountOfMoneyTwo(mortgageEntityOne.getMortgageAmount()).replace(",", ""));
        etCounterFee.setText("" + NumberUtils.onAmountOfMoneyTwo(mortgageEntityOne.getBrokerage()).replace(",", ""));
        // Keeps the first ten characters, the length of a yyyy-MM-dd date, so this assumes any
        // stored contract date has at least that many characters.
        tvContractDate.setText("" + (TextUtils.isEmpty(mortgageEntityOne.getContractDate()) ? "" : mortgageEntityOne.getContractDate().substring(0, 10)));
        // An isMortgage of -1 leaves the field blank; 0 shows "否" and any other value shows "是".
        if (mortgageEntityOne.getIsMortgage() != -1) {
            tvMortgage.setText("" + (mortgageEntityOne.getIsMortgage() == 0 ? "否" : "是"));
        }
        // The second block is filled only when two saved entries exist; in that case
        // mortgageEntityTwo was set in getBundleExtras.
        if (mData.size() <= 1) return;
        cbNameTwo.setChecked(mortgageEntityTwo.isSelected());
        if (!TextUtils.isEmpty(mortgageEntityTwo.getBankName())) {
            tvNameTwo.setText("" + mortgageEntityTwo.getBankName());
        }
        if (mortgageEntityTwo.getMortgageYears() > 0) {
            etPeriodsTwo.setText("" + mortgageEntityTwo.getMortgageYears());
        }
        etAmountTwo.setText("" + NumberUtils.onAmountOfMoneyTwo(mortgageEntityTwo.getMortgageAmount()).replace(",", ""));
        etCounterFeeTwo.setText("" + NumberUtils.onAmountOfMoneyTwo(mortgageEntityTwo.getBrokerage()).replace(",", ""));
        tvContractDateTwo.setText("" + (TextUtils.isEmpty(mortgageEntityTwo.getContractDate()) ? "" : mortgageEntityTwo.getContractDate().substring(0, 10)));
        if (mortgageEntityTwo.getIsMortgage() != -1) {
            tvMortgageTwo.setText("" + (mortgageEntityTwo.getIsMortgage() == 0 ? "否" : "是"));
        }
    }

    /**
     * 根据状态确定是否可编辑相关控件
     */
    public void onControlLayout() {
        // Every input in both blocks is enabled only while state is 0 or 1, matching the rule that
        // hides the save button.
        cbName.setEnabled(state <= 1);
        tvName.setEnabled(state <= 1);
        etPeriods.setEnabled(state <= 1);
        etAmount.setEnabled(state <= 1);
        etCounterFee.setEnabled(state <= 1);
        tvContractDate.setEnabled(state <= 1);
        tvMortgage.setEnabled(state <= 1);
        cbNameTwo.setEnabled(state <= 1);
        tvNameTwo.setEnabled(state <= 1);
        etPeriodsTwo.setEnabled(state <= 1);
        etAmountTwo.setEnabled(state <= 1);
        etCounterFeeTwo.setEnabled(state <= 1);
        tvContractDateTwo.setEnabled(state <= 1);
        tvMortgageTwo.setEnabled(state <= 1);
    }

    @OnClick({R.id.btnSave, R.id.tvName, R.id.tvContractDate, R.id.tvMortgage,
            R.id.btnAdd, R.id.tvNameTwo, R.id.tvContractDateTwo, R.id.tvMortgageTwo})
    public void onClick(View v) {
        // Closes the keyboard before any picker opens, so it cannot cover the picker.
        InputMethodUtils.closeSoftKeyboard(this);//收起键盘
        switch (v.getId()) {
            case R.id.btnSave:
                if (isCheck()) onRequestSaveData();
                break;
            case R.id.btnAdd:
                btnAdd.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
                // Reuses an existing second entry; a new one starts unselected, so it is saved
                // only after the user ticks cbNameTwo.
                if (mortgageEntityTwo == null) {
                    mortgageEntityTwo = new MortgageEntity();
                    mortgageEntityTwo.setSelected(false);
                }
                break;
            case R.id.tvName:
                // The institution list comes from an asynchronous request, so it can still be
                // empty here if that request has not returned or has failed.
                if (mSelectData.size() == 0) {
                    ToastUtils.showToast(mContext, "没有可选的按揭机构");
                    return;
                }
                // options1 is the chosen index into mSelectData; the name is written both to the
                // view and to the entity, so the entity is ready to save without reading the view
                // again.
                PickViewUtils.selectKeyValue(mContext, mSelectData, "机构名称", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvName.setText("" + mSelectData.get(options1).getValue());
                        mortgageEntityOne.setBankName("" + mSelectData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvNameTwo:
                PickViewUtils.selectKeyValue(mContext, mSelectData, "机构名称", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvNameTwo.setText("" + mSelectData.get(options1).getValue());
                        mortgageEntityTwo.setBankName("" + mSelectData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvContractDate:
                // The date is stored as yyyy-MM-dd, the same ten-character form that loadData
                // shows after truncating a saved value.
                PickViewUtils.selectDate(MortgageSelectActivity.this, "合同日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String time = DateUtils.getDate(date, "yyyy-MM-dd");
                        tvContractDate.setText("" + time);
                        mortgageEntityOne.setContractDate(time);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String info) {

                    }
                });
                break;
            case R.id.tvContractDateTwo:
                PickViewUtils.selectDate(MortgageSelectActivity.this, "合同日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String time = DateUtils.getDate(date, "yyyy-MM-dd");
                        tvContractDateTwo.setText("" + time);
                        mortgageEntityTwo.setContractDate(time);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String info) {

                    }
                });
                break;
            case R.id.tvMortgage:
                // The picker shows the label but stores its id; for example, choosing "否" sets
                // isMortgage to 0.
                PickViewUtils.selectKeyValue(mContext, mMortgageData, "抵押", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvMortgage.setText("" + mMortgageData.get(options1).getValue());
                        //1是，0否
                        mortgageEntityOne.setIsMortgage(mMortgageData.get(options1).getId());
                    }
                });
                break;
            case R.id.tvMortgageTwo:
                PickViewUtils.selectKeyValue(mContext, mMortgageData, "抵押", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvMortgageTwo.setText("" + mMortgageData.get(options1).getValue());
                        mortgageEntityTwo.setIsMortgage(mMortgageData.get(options1).getId());
                    }
                });
                break;
        }
    }

    /**
     * 保存--校验是否填写信息
     */
    private boolean isCheck() {
        if (isSelectedOne) {
            // The counter fee is the only required field. Periods and amount default to zero when
            // they are empty, so an empty periods box is parsed from "0" and saved as 0 years.
            if (TextUtils.isEmpty(etCounterFee.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入手续费");
                return false;
            }
            if (!TextUtils.isEmpty(etCounterFee.getText().toString().trim())) {
                mortgageEntityOne.setBrokerage(Double.parseDouble(etCounterFee.getText().toString().trim()));
            } else mortgageEntityOne.setBrokerage(0);
            // The entity fields are written here during validation, so a failure on the second
            // block can leave the first entity already updated.
            int mortgageYears = Integer.parseInt(TextUtils.isEmpty(etPeriods.getText().toString().trim()) ? "0" : etPeriods.getText().toString().trim());
            mortgageEntityOne.setMortgageYears(mortgageYears);
            double amount = Double.parseDouble(TextUtils.isEmpty(etAmount.getText().toString().trim()) ? "0" : etAmount.getText().toString().trim());
            mortgageEntityOne.setMortgageAmount(amount);
        }
        if (isSelectedTwo) {
            if (TextUtils.isEmpty(etCounterFeeTwo.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入手续费");
                return false;
            }
            if (!TextUtils.isEmpty(etCounterFeeTwo.getText().toString().trim())) {
                mortgageEntityTwo.setBrokerage(Double.parseDouble(etCounterFeeTwo.getText().toString().trim()));
            } else mortgageEntityTwo.setBrokerage(0);
            int mortgageYears = Integer.parseInt(TextUtils.isEmpty(etPeriodsTwo.getText().toString().trim()) ? "0" : etPeriodsTwo.getText().toString().trim());
            mortgageEntityTwo.setMortgageYears(mortgageYears);
            double amount = Double.parseDouble(TextUtils.isEmpty(etAmountTwo.getText().toString().trim()) ? "0" : etAmountTwo.getText().toString().trim());
            mortgageEntityTwo.setMortgageAmount(amount);
        }
        return true;
    }

    /**
     * 请求数据---获取全部按揭机构
     */
    private void onRequestMortgageData() {

        // The session key from UserUtils is the only parameter; the reply is expected to be a JSON
        // array of id/name objects.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales.example/spark/rest/saleOrder/getMortgageInstitutions")
                .params(httpParams)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // Each BaseBeanEntity becomes a MapEntity holding its id and name, which
                        // is the key/value form that PickViewUtils.selectKeyValue expects.
                        Type type = new TypeToken<List<BaseBeanEntity>>() {
                        }.getType();
                        List<BaseBeanEntity> list = new Gson().fromJson(result, type);
                        if (list != null) {
                            mSelectData.clear();
                            for (BaseBeanEntity bean : list) {
                                mSelectData.add(new MapEntity(bean.getId(), bean.getName()));
                            }
                        }
                    }
                });
    }

    /**
     * 请求数据---保存选择的按揭数据
     */
    private void onRequestSaveData() {
        // The explicit list type makes Gson serialise the entries as a JSON array of
        // MortgageEntity.
        Type jsonType = new TypeToken<List<MortgageEntity>>() {
        }.getType();//指定序列化类型
        // 创建MortgageEntity集合
        final List<MortgageEntity> datas = new ArrayList<>();

        // Only ticked entries are sent, so unticking both sends an empty array, and unticking one
        // leaves it out of the saved list.
        if (isSelectedOne) datas.add(mortgageEntityOne);
        if (isSelectedTwo) datas.add(mortgageEntityTwo);
        // The entries travel as a JSON string in the mortgageDetailListJsonStr form field,
        // together with the session key and the order id.
        String strJson = new Gson().toJson(datas, jsonType);
        Log.e("strJson", "strJson>>>>>>>" + strJson);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId() + "");
        params.put("mortgageDetailListJsonStr", strJson + "");
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.sales.example/spark/rest/saleOrder/saveMortgageDetail")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // The order is updated with exactly what was posted, so the caller sees
                        // the same list that the server accepted.
                        mOrderVehicleEntity.setLstSalesOrderMortgageDetailPojo(datas);

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                        // The paid amount is computed from the updated order, and discountAmount
                        // is always returned as 0 from this screen.
                        bundle.putDouble("paidAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getMortgagePaidAmount());
                        bundle.putDouble("discountAmount", 0);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

}
