/*
 * Edits the necessary costs of a car purchase and shows their running total: purchase tax, licence
 * fee, vehicle and vessel use tax, compulsory insurance and other charges. Starting amounts come
 * from a NeedCoastCalculation passed in. Without one, they come from the ACacheUitls cache, and
 * failing that from defaults in CarBuyingCalculatorEntity. Each amount is a double field kept in
 * step with its EditText by a text watcher, and every change ends in onPurchaseCalculation, which
 * rewrites the total. Checkboxes zero or restore an amount, two pickers change the displacement
 * and insurance tiers, and Save returns everything to the caller and caches it.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.IlnsuranceEntity;
import com.galneto.isales.bean.calculation.NeedCoastCalculation;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.CarBuyingCalculatorUtil;
import com.galneto.isales.utils.NeedCostUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;

import java.math.BigDecimal;

/**
 * 必要费用
 */
public class NeedCostActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Shows totalAmount after the yuan sign; only onPurchaseCalculation writes it.
     */
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    /**
     * Toggles whether the purchase tax counts; the purchase tax amount itself is held in
     * inputCompanyName.
     */
    @BindView(R.id.cbCompanyName)
    CheckBox cbCompanyName;
    @BindView(R.id.inputCompanyName)
    EditText inputCompanyName;
    @BindView(R.id.tvTravelTaxL)
    TextView tvTravelTaxL;
    @BindView(R.id.inputTravelTax)
    EditText inputTravelTax;
    @BindView(R.id.cbTravelTax)
    CheckBox cbTravelTax;
    @BindView(R.id.cbLicensingFees)
    CheckBox cbLicensingFees;
    @BindView(R.id.inputLicensingFees)
    EditText inputLicensingFees;
    @BindView(R.id.cbCompulsoryInsurance)
    CheckBox cbCompulsoryInsurance;
    @BindView(R.id.tvCompulsoryInsuranceL)
    TextView tvCompulsoryInsuranceL;
    @BindView(R.id.inputCompulsoryInsurance)
    EditText inputCompulsoryInsurance;
    @BindView(R.id.cbOther)
    CheckBox cbOther;
    @BindView(R.id.inputOther)
    EditText inputOther;

    /**
     * Index into mEntity.vvulptList and id of the chosen displacement option; it starts at the
     * first entry.
     */
    private int useTaxType = 0;
    /**
     * Compulsory insurance tier: 1 selects ctalInsu6below and 2 selects ctalInsu6above, while any
     * other value leaves trafficTax as it was.
     */
    private int trafficTaxType = 1;
    /**
     * Current amounts behind the five inputs: trafficTax holds the compulsory insurance premium
     * and useCarTax the use tax, and totalAmount is their sum rounded to two decimals.
     */
    private double carPrice =0.0, totalAmount = 0.0, buyCarTax = 0.0, licencePrice = 0.0, useCarTax = 0.0, trafficTax = 0.0, otherPrice = 0.0;
    private CarBuyingCalculatorEntity mEntity;
    private CarBuyingCalculatorUtil mCalculatorUtil;
    private NeedCoastCalculation needCoastCalculation;
    private String sessionKey;
    private IlnsuranceEntity ilnsuranceEntity;
    /**
     * Each include flag uses 1 for included and 0 for excluded; all start included and are
     * returned with the result on Save.
     */
    private int purchaseTaxIsChoose = 1;//购置税是否选择
    private int licenceFeeIsChoose = 1;//牌照费是否选择
    private int travelTaxIsChoose = 1;//车船使用税是否选择
    private int ctalInsuIsChoose = 1;//交强险是否选择
    private int essentialOthersIsChoose = 1;//其他是否选择
    private ACacheUitls mACacheUitls;
    /**
     * Label of the chosen displacement, returned as the car name on Save.
     */
    private String useTaxTypeName;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        // getDouble yields 0.0 when the extra is absent, and a zero price skips the default
        // calculations at start-up and in both pickers.
        carPrice = extras.getDouble("carPrice");
        mEntity = (CarBuyingCalculatorEntity) extras.getSerializable("CarBuyingCalculatorEntity");
        // Present when a previously saved result is passed back in; it takes precedence over the
        // cache and the entity defaults.
        needCoastCalculation = (NeedCoastCalculation) extras.getSerializable("NeedCoastCalculation");
        ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
        // Wraps mEntity; used for the purchase tax that loadData shows and for the picker-driven
        // recalculations.
        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_need_cost;
    }

    @Override
    protected void initViewsAndEvents() {
        mACacheUitls = ACacheUitls.get(mContext);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Watchers are attached before any value is set, so every setText in loadData also runs
        // them and parses the shown text back into the amount fields.
        initEvents();
        if (needCoastCalculation != null) {
            Log.e("11", "33333333");
            // Restores every amount, tier and include flag exactly as a previous Save stored them.
            buyCarTax = needCoastCalculation.getPurchaseTax();
            licencePrice = needCoastCalculation.getLicenceFee();
            useCarTax = needCoastCalculation.getCarAmount();
            trafficTax = needCoastCalculation.getCtalInsu();
            otherPrice = needCoastCalculation.getEssentialOthers();
            useTaxType = needCoastCalculation.getCarDisplayOrder();
            // A stored tier of zero or less falls back to tier 1, so the insurance label and the
            // default premium lookup still have a valid choice.
            if (needCoastCalculation.getCtalInsuType() <= 0) {
                trafficTaxType = 1;
            } else {
                trafficTaxType = needCoastCalculation.getCtalInsuType();
            }
            purchaseTaxIsChoose = needCoastCalculation.getPurchaseTaxIsChoose();
            licenceFeeIsChoose = needCoastCalculation.getLicenceFeeIsChoose();
            travelTaxIsChoose = needCoastCalculation.getTravelTaxIsChoose();
            ctalInsuIsChoose = needCoastCalculation.getCtalInsuIsChoose();
            essentialOthersIsChoose = needCoastCalculation.getEssentialOthersIsChoose();
        }else
        if (NeedCostUtils.isCache(mACacheUitls,"licencePrice")){
            Log.e("11", "111111");
            // The purchase tax is recomputed, not read from the cache: price divided by
            // purchaseTaxDivide, times purchaseTaxMultiply percent. For example, 117000 / 1.17 ×
            // (10 / 100) = 10000.
            buyCarTax =  carPrice/ Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply)/100);
            licencePrice =  NeedCostUtils.readCache(mACacheUitls,"licencePrice");
            useCarTax =  NeedCostUtils.readCache(mACacheUitls,"useCarTax");
            trafficTax =  NeedCostUtils.readCache(mACacheUitls,"trafficTax");
            otherPrice =  NeedCostUtils.readCache(mACacheUitls,"otherPrice");
            // readCache gives a number that is cast to int here, dropping any fraction.
            useTaxType = (int)  NeedCostUtils.readCache(mACacheUitls,"useTaxType");
            trafficTaxType  = (int)  NeedCostUtils.readCache(mACacheUitls,"trafficTaxType");
        } else {
            Log.e("11", "22222222");
            // Defaults need both the entity and a positive price; otherwise every amount stays
            // 0.0.
            if (mEntity != null&&carPrice>0) {
                buyCarTax =  carPrice/ Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply)/100);
                if (!TextUtils.isEmpty(mEntity.licenceFee)) {
                    licencePrice = Double.parseDouble(mEntity.licenceFee);
                }
                // The size check keeps useTaxType a valid index before the use tax for that
                // displacement is read.
                if (mEntity.vvulptList.size()>useTaxType&&!TextUtils.isEmpty(mEntity.vvulptList.get(useTaxType).amount)) {
                    useCarTax = Double.parseDouble(mEntity.vvulptList.get(useTaxType).amount);
                }
                if (trafficTaxType == 1) {
                    if (!TextUtils.isEmpty(mEntity.ctalInsu6below)) {
                        trafficTax = Double.parseDouble(mEntity.ctalInsu6below);
                    }
                } else if (trafficTaxType == 2) {
                    if (!TextUtils.isEmpty(mEntity.ctalInsu6above)) {
                        trafficTax = Double.parseDouble(mEntity.ctalInsu6above);
                    }
                }
                if (!TextUtils.isEmpty(mEntity.essentialOthers)) {
                    otherPrice = Double.parseDouble(mEntity.essentialOthers);
                }
            }
        }
        // loadData pushes the amounts into the inputs; the watchers then read each one back and
        // the total is recomputed.
        loadData();
        // Both the saved name and the label come from the displacement entry at useTaxType.
        useTaxTypeName = NeedCostUtils.getDisplacement(mEntity,useTaxType);
        tvTravelTaxL.setText(""+NeedCostUtils.getDisplacement(mEntity,useTaxType));
        tvCompulsoryInsuranceL.setText(""+ NeedCostUtils.getCompulsoryInsurance(trafficTaxType));
        //开关
        initSwitchEvents();
        // Listeners are attached before the checkboxes are set. When a stored flag differs from
        // the checkbox's layout state, that item's listener runs and resets its amount to the
        // entity default or to zero.
        initSwitch();

    }

    private void loadData() {
        // The purchase tax box is filled from the calculator's result for carPrice, not from
        // buyCarTax, and its watcher then copies that figure into buyCarTax, so a restored
        // purchase tax is replaced by the calculated one.
        inputCompanyName.setText("" + NumberUtils.onAmountOfMoney(mCalculatorUtil.calculationPurchaseTax(carPrice)));
        inputLicensingFees.setText("" + NumberUtils.onAmountOfMoney(licencePrice));
        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(useCarTax));
        inputCompulsoryInsurance.setText("" + NumberUtils.onAmountOfMoney(trafficTax));
        inputOther.setText("" + NumberUtils.onAmountOfMoney(otherPrice));
        // Each setText above has already triggered this through the watchers; the explicit call
        // also covers the case where no text changed.
        onPurchaseCalculation();
    }

    private void initEvents() {

        // Each watcher strips comma grouping before parsing, so amounts formatted by
        // NumberUtils.onAmountOfMoney read back as numbers. An empty box, or text that is not a
        // number yet, counts as 0.0.
        inputCompanyName.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        buyCarTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        buyCarTax = 0.0;
                    }
                }else {
                    buyCarTax = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        // On losing focus the value is parsed and shown formatted; on gaining focus the commas are
        // removed so a bare number is edited. Both setText calls also fire the watcher above,
        // which refreshes the total.
        inputCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(inputCompanyName.getText().toString().trim())){
                        try {
                            buyCarTax = Double.parseDouble(inputCompanyName.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            buyCarTax = 0.0;
                        }
                    }else {
                        buyCarTax = 0.0;
                    }
                    inputCompanyName.setText(""+ NumberUtils.onAmountOfMoney(buyCarTax));
                }else {
                    inputCompanyName.setText(""+inputCompanyName.getText().toString().trim().replaceAll(",",""));
                }
            }
        });
        // Same watcher and focus pattern as the purchase tax box, driving licencePrice.
        inputLicensingFees.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        licencePrice = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        licencePrice = 0.0;
                    }
                }else {
                    licencePrice = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputLicensingFees.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(inputLicensingFees.getText().toString().trim())){
                        try {
                            licencePrice = Double.parseDouble(inputLicensingFees.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            licencePrice = 0.0;
                        }
                    }else {
                        licencePrice = 0.0;
                    }
                    inputLicensingFees.setText(""+ NumberUtils.onAmountOfMoney(licencePrice));
                }else {
                    inputLicensingFees.setText(""+inputLicensingFees.getText().toString().trim().replaceAll(",",""));
                }
            }
        });
        // Same pattern, driving useCarTax for the displacement-based use tax.
        inputTravelTax.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        useCarTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        useCarTax = 0.0;
                    }
                }else {
                    useCarTax = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputTravelTax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(inputTravelTax.getText().toString().trim())){
                        try {
                            useCarTax = Double.parseDouble(inputTravelTax.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            useCarTax = 0.0;
                        }
                    }else {
                        useCarTax = 0.0;
                    }
                    inputTravelTax.setText(""+ NumberUtils.onAmountOfMoney(useCarTax));
                }else {
                    inputTravelTax.setText(""+inputTravelTax.getText().toString().trim().replaceAll(",",""));
                }
            }
        });
        // Same pattern, driving trafficTax for the compulsory insurance premium.
        inputCompulsoryInsurance.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        trafficTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        trafficTax = 0.0;
                    }
                }else {
                    trafficTax = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputCompulsoryInsurance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(inputCompulsoryInsurance.getText().toString().trim())){
                        try {
                            trafficTax = Double.parseDouble(inputCompulsoryInsurance.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            trafficTax = 0.0;
                        }
                    }else {
                        trafficTax = 0.0;
                    }
                    inputCompulsoryInsurance.setText(""+ NumberUtils.onAmountOfMoney(trafficTax));
                }else {
                    inputCompulsoryInsurance.setText(""+inputCompulsoryInsurance.getText().toString().trim().replaceAll(",",""));
                }
            }
        });
        // Same pattern, driving otherPrice.
        inputOther.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        otherPrice = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        otherPrice = 0.0;
                    }
                }else {
                    otherPrice = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!TextUtils.isEmpty(inputOther.getText().toString().trim())){
                        try {
                            otherPrice = Double.parseDouble(inputOther.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            otherPrice = 0.0;
                        }
                    }else {
                        otherPrice = 0.0;
                    }
                    inputOther.setText(""+ NumberUtils.onAmountOfMoney(otherPrice));
                }else {
                    inputOther.setText(""+inputOther.getText().toString().trim().replaceAll(",",""));
                }
            }
        });

    }

    @OnClick({R.id.tvCompulsoryInsuranceL, R.id.tvTravelTaxL, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCompulsoryInsuranceL:
                // The picker lists the insurance tiers; the chosen option's id becomes
                // trafficTaxType and its value becomes the label.
                PickViewUtils.selectKeyValue(NeedCostActivity.this, NeedCostUtils.getCompulsoryInsuranceDatas(), "交强险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        trafficTaxType = NeedCostUtils.getCompulsoryInsuranceDatas().get(options1).getId();
                        tvCompulsoryInsuranceL.setText("" + NeedCostUtils.getCompulsoryInsuranceDatas().get(options1).getValue());
                        // Without a positive price the previous premium is kept and only the tier
                        // and label change.
                        if (carPrice > 0) {
                            trafficTax = mCalculatorUtil.compulsoryInsurance(trafficTaxType);
                        }
                        // loadData rewrites all five boxes, including the purchase tax taken from
                        // the calculator, and refreshes the total.
                        loadData();
                    }
                });


                break;
            case R.id.tvTravelTaxL:

                PickViewUtils.selectKeyValue(NeedCostActivity.this, NeedCostUtils.getDisplacementDatas(mEntity), "车船使用税", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The chosen option supplies the new useTaxType index, the name saved on
                        // Save and the label text.
                        useTaxType = NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getId();
                        useTaxTypeName = NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getValue();
                        tvTravelTaxL.setText("" + NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getValue());
                        if (carPrice > 0) {
                            // travelTax recalculates the use tax for the new displacement only
                            // when a price is known.
                            useCarTax = mCalculatorUtil.travelTax(useTaxType);
                        }
                        loadData();
                    }
                });

                break;
            case R.id.btnSave:
                // Save puts the total under necessaryCost, and puts every amount, tier and flag in
                // a NeedCoastCalculation under the key getBundleExtras reads. A caller that passes
                // it back reopens this screen with the same values.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("necessaryCost", totalAmount);
                NeedCoastCalculation needCoastCalculation = new NeedCoastCalculation();
                needCoastCalculation.setPurchaseTax(buyCarTax);
                needCoastCalculation.setLicenceFee(licencePrice);
                needCoastCalculation.setCarDisplayOrder(useTaxType);
                needCoastCalculation.setCarName(useTaxTypeName);
                needCoastCalculation.setCarAmount(useCarTax);
                needCoastCalculation.setCtalInsuType(trafficTaxType);
                needCoastCalculation.setCtalInsu(trafficTax);
                needCoastCalculation.setEssentialOthers(otherPrice);
                needCoastCalculation.setPurchaseTaxIsChoose(purchaseTaxIsChoose);
                needCoastCalculation.setLicenceFeeIsChoose(licenceFeeIsChoose);
                needCoastCalculation.setTravelTaxIsChoose(travelTaxIsChoose);
                needCoastCalculation.setCtalInsuIsChoose(ctalInsuIsChoose);
                needCoastCalculation.setEssentialOthersIsChoose(essentialOthersIsChoose);
                bundle.putSerializable("NeedCoastCalculation", needCoastCalculation);
                // The IlnsuranceEntity is returned carrying the include flags that the checkbox
                // listeners set on it.
                bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                intent.putExtras(bundle);
                // The cache feeds the second start-up branch when no NeedCoastCalculation is
                // passed; it holds amounts and tiers but not the include flags.
                NeedCostUtils.saveCache(mACacheUitls,buyCarTax,licencePrice,useCarTax,trafficTax,otherPrice,useTaxType,trafficTaxType);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * 计算必要费用
     */
    private void onPurchaseCalculation() {
        // Excluded items add 0 because their checkbox listeners zero the amount. For example,
        // 10000 + 500 + 360 + 950 + 0 gives 11810.0.
        totalAmount = buyCarTax + licencePrice + useCarTax + trafficTax + otherPrice;
        // Rounded half-up to two decimals.
        totalAmount = BigDecimal.valueOf(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotal.setText("¥  " + NumberUtils.onAmountOfMoney(totalAmount));
    }

    /**
     * 开关事件
     */
    private void initSwitchEvents() {
        // Each switch also records its state on ilnsuranceEntity and in its 1/0 flag. Checking
        // recomputes the purchase tax from carPrice and the entity rates, replacing any manual
        // edit; unchecking sets it to 0.
        cbCompanyName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setPTAX(isChecked);
                purchaseTaxIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    buyCarTax = 0;
                }else {
                    buyCarTax =  carPrice / Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
                }
                inputCompanyName.setText(""+NumberUtils.onAmountOfMoney(buyCarTax));
                onPurchaseCalculation();
            }
        });
        cbLicensingFees.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking zeroes the fee and greys and disables the box. Checking restores the
                // entity's default fee, or leaves the current value when the entity has none.
                ilnsuranceEntity.setLFEES(isChecked);
                licenceFeeIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    licencePrice = 0;
                    inputLicensingFees.setTextColor(getResources().getColor(R.color.colorGray));
                }else {
                    if (!TextUtils.isEmpty(mEntity.licenceFee)) {
                        licencePrice = Double.parseDouble(mEntity.licenceFee);
                    }
                    inputLicensingFees.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputLicensingFees.setText(""+NumberUtils.onAmountOfMoney(licencePrice));
                inputLicensingFees.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbTravelTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also greys and disables the displacement label, which blocks its
                // picker while the tax is excluded.
                ilnsuranceEntity.setTTAX(isChecked);
                travelTaxIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    useCarTax = 0;
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorGray));
                    inputTravelTax.setTextColor(getResources().getColor(R.color.colorGray));
                }else {
                    // On re-check the default comes from vvulptList at the current useTaxType,
                    // guarded by the same size check as at start-up.
                    if (mEntity.vvulptList.size() > useTaxType && !TextUtils.isEmpty(mEntity.vvulptList.get(useTaxType).amount)) {
                        useCarTax = Double.parseDouble(mEntity.vvulptList.get(useTaxType).amount);
                    }
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorBlack));
                    inputTravelTax.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputTravelTax.setText(""+NumberUtils.onAmountOfMoney(useCarTax));
                tvTravelTaxL.setEnabled(isChecked);
                inputTravelTax.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbCompulsoryInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the tier label is greyed and disabled here, which blocks the tier picker;
                // on re-check the current tier decides which entity premium is restored.
                ilnsuranceEntity.setSI(isChecked);
                ctalInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    trafficTax = 0;
                    tvCompulsoryInsuranceL.setTextColor(getResources().getColor(R.color.colorGray));
                }else {
                    // Tiers other than 1 and 2 restore nothing, so trafficTax stays at 0 after an
                    // uncheck.
                    if (trafficTaxType == 1) {
                        if (!TextUtils.isEmpty(mEntity.ctalInsu6below)) {
                            trafficTax = Double.parseDouble(mEntity.ctalInsu6below);
                        }
                    } else if (trafficTaxType == 2) {
                        if (!TextUtils.isEmpty(mEntity.ctalInsu6above)) {
                            trafficTax = Double.parseDouble(mEntity.ctalInsu6above);
                        }
                    }
                    tvCompulsoryInsuranceL.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputCompulsoryInsurance.setText(""+NumberUtils.onAmountOfMoney(trafficTax));
                tvCompulsoryInsuranceL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setNOTHER(isChecked);
                essentialOthersIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    otherPrice = 0;
                    inputOther.setTextColor(getResources().getColor(R.color.colorGray));
                }else {
                    if (!TextUtils.isEmpty(mEntity.essentialOthers)) {
                        otherPrice = Double.parseDouble(mEntity.essentialOthers);
                    }
                    inputOther.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputOther.setText(""+NumberUtils.onAmountOfMoney(otherPrice));
                // Moves the cursor to the end of the refreshed text.
                inputOther.setSelection(inputOther.length());
                inputOther.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
    }
    private void initSwitch() {
        // Applies the stored flags; CompoundButton calls the listeners above only when the checked
        // state actually changes.
        cbCompanyName.setChecked(purchaseTaxIsChoose==1?true:false);
        cbLicensingFees.setChecked(licenceFeeIsChoose==1?true:false);
        cbTravelTax.setChecked(travelTaxIsChoose==1?true:false);
        cbCompulsoryInsurance.setChecked(ctalInsuIsChoose==1?true:false);
        cbOther.setChecked(essentialOthersIsChoose==1?true:false);
    }
}
