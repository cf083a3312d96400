/*
 * Lets the user review and adjust the fixed costs of buying a car (purchase tax, licence fee,
 * vehicle use tax, compulsory insurance and other charges) and shows their total. Starting amounts
 * come from the cache written by an earlier save, or else from defaults on the
 * CarBuyingCalculatorEntity passed in. Each amount lives in a double field that its EditText
 * watcher keeps in step with the typed text, and every change leads to onPurchaseCalculation,
 * which rounds and shows the sum. Checkboxes zero or restore an item and record that choice on the
 * IlnsuranceEntity. Save hands the total and that entity back to the caller.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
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
 * 必要花销
 */
public class CalculatorSpendActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Toggles whether the purchase tax held in buyCarTax is included; its listener recomputes that
     * amount or sets it to 0.
     */
    @BindView(R.id.cbCompanyName)
    CheckBox cbCompanyName;
    @BindView(R.id.cbLicensingFees)
    CheckBox cbLicensingFees;
    @BindView(R.id.cbTravelTax)
    CheckBox cbTravelTax;
    @BindView(R.id.cbCompulsoryInsurance)
    CheckBox cbCompulsoryInsurance;
    @BindView(R.id.cbOther)
    CheckBox cbOther;

    /**
     * Shows buyCarTax as text; its watcher parses the text back into the field, so any setText
     * here also changes the amount and the total.
     */
    @BindView(R.id.inputCompanyName)
    EditText inputCompanyName;
    @BindView(R.id.inputLicensingFees)
    EditText inputLicensingFees;
    @BindView(R.id.inputTravelTax)
    EditText inputTravelTax;
    @BindView(R.id.inputCompulsoryInsurance)
    EditText inputCompulsoryInsurance;
    @BindView(R.id.inputOther)
    EditText inputOther;
    /**
     * Shows the chosen use-tax type; tapping it opens the type picker, and it is greyed and
     * disabled while cbTravelTax is off.
     */
    @BindView(R.id.tvTravelTaxL)
    TextView tvTravelTaxL;

    /**
     * Shows the chosen compulsory-insurance type; tapping it opens that picker.
     */
    @BindView(R.id.tvCompulsoryInsuranceL)
    TextView tvCompulsoryInsuranceL;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Used as an index into mEntity.vvulptList at start-up and passed to
     * NeedCostUtils.getDisplacement; 0 picks the first entry.
     */
    private int useTaxType = 0;//使用税种类
    /**
     * 1 selects ctalInsu6below and 2 selects ctalInsu6above; any other value leaves trafficTax
     * unchanged.
     */
    private int trafficTaxType = 1;//交强险种类
    private double carPrice = 0;
    /**
     * Sum of the five amounts, rounded to two decimals; this is the value returned as
     * necessaryCost on save.
     */
    private double totalAmount = 0;//必要花销合计
    /**
     * Each amount here is 0 while its checkbox is off, and its EditText watcher overwrites it
     * whenever that field's text changes.
     */
    private double buyCarTax = 0;//购置税
    private double licencePrice = 0;
    private double useCarTax = 0;
    private double trafficTax = 0;
    private double otherPrice = 0;


    private CarBuyingCalculatorUtil mCalculatorUtil;//计算工具类
    private CarBuyingCalculatorEntity mEntity;
    /**
     * Holds the per-item include flags; the checkbox listeners update it and Save returns it to
     * the caller.
     */
    private IlnsuranceEntity mIlnsuranceEntity;// 必要花销数据体
    private String sessionKey;
    private String useTaxTypeName;
    private ACacheUitls mACacheUitls;

    /**
     * Reads the car price and entities that initViewsAndEvents depends on. mCalculatorUtil wraps
     * the same mEntity, and it supplies an IlnsuranceEntity when the caller passed none.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        // getDouble yields 0 when the key is absent, and a zero price skips the default
        // calculation below, which needs a positive carPrice.
        carPrice = extras.getDouble("carPrice");
        mEntity = (CarBuyingCalculatorEntity) extras.getSerializable("CarBuyingCalculatorEntity");
        mIlnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
        if (mIlnsuranceEntity == null) {
            mIlnsuranceEntity = mCalculatorUtil.getIlnsurance();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_calculator_spend;
    }

    @Override
    protected void initViewsAndEvents() {
        mACacheUitls = ACacheUitls.get(mContext);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Watchers are attached before any amount is written, so the setText calls in loadData
        // also push each value through its watcher and recompute the total.
        initEvents();
        // A cached licencePrice marks an earlier save. All amounts and both type selections then
        // come from the cache, except purchase tax, which is recomputed from the current carPrice.
        if (NeedCostUtils.isCache(mACacheUitls, "licencePrice")) {
            // Purchase tax = carPrice / divide * (multiply / 100); e.g. carPrice 100000, divide
            // "1.13" and multiply "10" give 100000 / 1.13 * 0.10 ≈ 8849.56.
            buyCarTax = carPrice / Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
            licencePrice = NeedCostUtils.readCache(mACacheUitls, "licencePrice");
            useCarTax = NeedCostUtils.readCache(mACacheUitls, "useCarTax");
            trafficTax = NeedCostUtils.readCache(mACacheUitls, "trafficTax");
            otherPrice = NeedCostUtils.readCache(mACacheUitls, "otherPrice");
            // readCache returns a numeric value that is cast back to the int type selectors here.
            useTaxType = (int) NeedCostUtils.readCache(mACacheUitls, "useTaxType");
            trafficTaxType = (int) NeedCostUtils.readCache(mACacheUitls, "trafficTaxType");
        } else {
            // Without a cache, defaults are taken from mEntity only when a positive price is
            // known; otherwise every amount stays 0.
            if (mEntity != null && carPrice > 0) {
                buyCarTax = carPrice / Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
                licencePrice = 0;

                if (!TextUtils.isEmpty(mEntity.licenceFee)) {
                    licencePrice = Double.parseDouble(mEntity.licenceFee);
                }
                // The size check keeps useTaxType a valid index; an empty list or a blank amount
                // leaves useCarTax at 0.
                if (mEntity.vvulptList.size() > useTaxType && !TextUtils.isEmpty(mEntity.vvulptList.get(useTaxType).amount)) {
                    useCarTax = Double.parseDouble(mEntity.vvulptList.get(useTaxType).amount);
                }
                // trafficTaxType still holds its initial 1 here, so the ctalInsu6below figure is
                // the default.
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
        // loadData writes the amounts into the fields; the labels and checkboxes are set only
        // afterwards.
        loadData();
        useTaxTypeName = NeedCostUtils.getDisplacement(mEntity, useTaxType);
        tvTravelTaxL.setText(NeedCostUtils.getDisplacement(mEntity, useTaxType) + "");
        tvCompulsoryInsuranceL.setText("" + NeedCostUtils.getCompulsoryInsurance(trafficTaxType));
        // Checkbox listeners are attached before initSwitch applies the saved states. A CheckBox
        // fires its listener only when its state actually changes, so any box whose flag differs
        // from its layout state runs its listener and resets that item to its mEntity default or
        // to 0.
        initSwitchEvents();
        initSwitch();
        switchSkin();
    }

    /**
     * Chooses the toolbar background, title colour and back icon from one of two themes, depending
     * on the inherited isHaima flag; it runs last, so its icon replaces the one set in
     * initViewsAndEvents.
     */
    private void switchSkin(){
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }


    /**
     * Writes every amount into its field, formatted by NumberUtils.onAmountOfMoney. The
     * purchase-tax field shows mCalculatorUtil.calculationPurchaseTax(carPrice) rather than
     * buyCarTax, and that field's watcher then sets buyCarTax from the displayed text. The closing
     * onPurchaseCalculation call refreshes the total directly as well.
     */
    private void loadData() {
        inputCompanyName.setText("" + NumberUtils.onAmountOfMoney(mCalculatorUtil.calculationPurchaseTax(carPrice)));
        inputLicensingFees.setText("" + NumberUtils.onAmountOfMoney(licencePrice));
        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(useCarTax));
        inputCompulsoryInsurance.setText("" + NumberUtils.onAmountOfMoney(trafficTax));
        inputOther.setText(NumberUtils.onAmountOfMoney(otherPrice) + "");
        onPurchaseCalculation();
    }

    /**
     * All five fields are wired the same way. A watcher mirrors the text into its amount field,
     * and a focus listener removes grouping commas while the user edits and reformats the number
     * when focus leaves.
     */
    private void initEvents() {
        inputCompanyName.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Commas are stripped before parsing so that formatted text can be read back; an
                // empty field counts as 0.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        buyCarTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        buyCarTax = 0;
                    }
                } else {
                    buyCarTax = 0;
                }
                onPurchaseCalculation();
            }
        });
        //输入框获取焦点监听
        inputCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, the text is parsed and rewritten in money format; on gaining
                // focus, commas are removed so the raw number can be edited. Both setText calls
                // run the watcher above again.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputCompanyName.getText().toString().trim())) {
                        try {
                            buyCarTax = Double.parseDouble(inputCompanyName.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            buyCarTax = 0;
                        }

                    } else {
                        buyCarTax = 0;
                    }
                    inputCompanyName.setText(NumberUtils.onAmountOfMoney(buyCarTax) + "");
                } else {
                    inputCompanyName.setText(inputCompanyName.getText().toString().trim().replaceAll(",","") + "");
                }
            }
        });
        // Mirrors the licence text into licencePrice, treating an empty field as 0, and refreshes
        // the total.
        inputLicensingFees.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        licencePrice = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        licencePrice = 0;
                    }
                } else {
                    licencePrice = 0;
                }
                onPurchaseCalculation();
            }
        });
        // Same parse-and-reformat cycle as the purchase-tax field, applied to licencePrice.
        inputLicensingFees.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputLicensingFees.getText().toString().trim())) {
                        try {
                            licencePrice = Double.parseDouble(inputLicensingFees.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            licencePrice = 0;
                        }

                    } else {
                        licencePrice = 0;
                    }
                    inputLicensingFees.setText(NumberUtils.onAmountOfMoney(licencePrice) + "");
                } else {
                    inputLicensingFees.setText(inputLicensingFees.getText().toString().trim().replaceAll(",","") + "");
                }
            }
        });
        // Mirrors the travel-tax text into useCarTax, treating an empty field as 0.
        inputTravelTax.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        useCarTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        useCarTax = 0;
                    }
                } else {
                    useCarTax = 0;
                }
                onPurchaseCalculation();
            }
        });
        inputTravelTax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputTravelTax.getText().toString().trim())) {
                        try {
                            useCarTax = Double.parseDouble(inputTravelTax.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            useCarTax = 0;
                        }
                    } else {
                        useCarTax = 0;
                    }
                    inputTravelTax.setText(NumberUtils.onAmountOfMoney(useCarTax) + "");
                } else {
                    inputTravelTax.setText(inputTravelTax.getText().toString().trim().replaceAll(",","") + "");
                }
            }
        });
        // Mirrors the compulsory-insurance text into trafficTax, treating an empty field as 0.
        inputCompulsoryInsurance.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        trafficTax = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        trafficTax = 0;
                    }
                } else {
                    trafficTax = 0;
                }
                onPurchaseCalculation();
            }
        });
        inputCompulsoryInsurance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputCompulsoryInsurance.getText().toString().trim())) {
                        try {
                            trafficTax = Double.parseDouble(inputCompulsoryInsurance.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            trafficTax = 0;
                        }
                    } else {
                        trafficTax = 0;
                    }
                    inputCompulsoryInsurance.setText(NumberUtils.onAmountOfMoney(trafficTax) + "");
                } else {
                    inputCompulsoryInsurance.setText(inputCompulsoryInsurance.getText().toString().trim().replaceAll(",","") + "");

                }
            }
        });
        // Mirrors the other-charges text into otherPrice, treating an empty field as 0.
        inputOther.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        otherPrice = Double.parseDouble(s.toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        otherPrice = 0;
                    }
                } else {
                    otherPrice = 0;
                }
                onPurchaseCalculation();
            }
        });
        inputOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputOther.getText().toString().trim())) {
                        try {
                            otherPrice = Double.parseDouble(inputOther.getText().toString().trim().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            otherPrice = 0;
                        }
                    } else {
                        otherPrice = 0;
                    }
                    inputOther.setText(NumberUtils.onAmountOfMoney(otherPrice) + "");
                } else {
                    inputOther.setText(inputOther.getText().toString().trim().replaceAll(",","") + "");
                }
            }
        });
    }

    /**
     * 变量初始化
     */
    private void initSwitch() {
        // Restores each box from the matching flag on mIlnsuranceEntity; any change fires the
        // listeners already attached by initSwitchEvents.
        cbCompanyName.setChecked(mIlnsuranceEntity.isPTAX());
        cbLicensingFees.setChecked(mIlnsuranceEntity.isLFEES());
        cbTravelTax.setChecked(mIlnsuranceEntity.isTTAX());
        cbCompulsoryInsurance.setChecked(mIlnsuranceEntity.isSI());
        cbOther.setChecked(mIlnsuranceEntity.isNOTHER());
    }

    /**
     * Each listener stores the new flag on mIlnsuranceEntity and sets its amount to 0 when
     * unchecked, or back to the mEntity default when checked. It then rewrites the field, which
     * runs its watcher again, and refreshes the total; unchecking also greys the related views.
     */
    private void initSwitchEvents() {
        cbCompanyName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIlnsuranceEntity.setPTAX(isChecked);
                if (!isChecked) {
                    buyCarTax = 0;
                } else {
                    // Checking recomputes the tax with the same formula used at start-up, so a
                    // value typed earlier is replaced.
                    buyCarTax = carPrice / Float.parseFloat(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
                }
                inputCompanyName.setText(NumberUtils.onAmountOfMoney(buyCarTax) + "");
                onPurchaseCalculation();
            }
        });
        cbLicensingFees.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIlnsuranceEntity.setLFEES(isChecked);
                if (!isChecked) {
                    licencePrice = 0;
                    inputLicensingFees.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // A blank licenceFee leaves licencePrice at its current value, which is 0
                    // after an earlier uncheck.
                    if (!TextUtils.isEmpty(mEntity.licenceFee)) {
                        licencePrice = Double.parseDouble(mEntity.licenceFee);
                    }
                    inputLicensingFees.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputLicensingFees.setText(NumberUtils.onAmountOfMoney(licencePrice) + "");
                // The field is disabled while its box is unchecked, so no amount can be typed for
                // an excluded item.
                inputLicensingFees.setEnabled(isChecked);
                onPurchaseCalculation();

            }
        });
        cbTravelTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIlnsuranceEntity.setTTAX(isChecked);
                if (!isChecked) {
                    useCarTax = 0;
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorGray));
                    inputTravelTax.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Restores the amount stored in vvulptList for the currently selected use-tax
                    // type.
                    if (!TextUtils.isEmpty(mEntity.vvulptList.get(useTaxType).amount)) {
                        useCarTax = Double.parseDouble(mEntity.vvulptList.get(useTaxType).amount);
                    }
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorBlack));
                    inputTravelTax.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputTravelTax.setText(NumberUtils.onAmountOfMoney(useCarTax) + "");
                tvTravelTaxL.setEnabled(isChecked);
                inputTravelTax.setEnabled(isChecked);

                onPurchaseCalculation();
            }
        });
        cbCompulsoryInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIlnsuranceEntity.setSI(isChecked);
                if (!isChecked) {
                    trafficTax = 0;
                    tvCompulsoryInsuranceL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Same type switch as at start-up, but using the trafficTaxType currently
                    // chosen in the picker.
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
                inputCompulsoryInsurance.setText(NumberUtils.onAmountOfMoney(trafficTax) + "");
                // Only the label is disabled here; the amount field itself keeps its enabled
                // state.
                tvCompulsoryInsuranceL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIlnsuranceEntity.setNOTHER(isChecked);
                if (!isChecked) {
                    otherPrice = 0;
                    inputOther.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    if (!TextUtils.isEmpty(mEntity.essentialOthers)) {
                        otherPrice = Double.parseDouble(mEntity.essentialOthers);
                    }
                    inputOther.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputOther.setText(NumberUtils.onAmountOfMoney(otherPrice) + "");
                // Places the cursor at the end of the rewritten text.
                inputOther.setSelection(inputOther.length());
                inputOther.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
    }

    /**
     * Opens the use-tax or compulsory-insurance picker, or saves and closes.
     */
    @OnClick({R.id.tvTravelTaxL, R.id.tvCompulsoryInsuranceL, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTravelTaxL://车船使用税
                PickViewUtils.selectKeyValue(this, NeedCostUtils.getDisplacementDatas(mEntity), "车船使用税", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The picked entry's id becomes the new useTaxType and its value becomes
                        // the label text; the option list is fetched again from NeedCostUtils for
                        // each read.
                        useTaxType = NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getId();
                        useTaxTypeName = NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getValue();
                        tvTravelTaxL.setText(NeedCostUtils.getDisplacementDatas(mEntity).get(options1).getValue() + "");
                        // Without a positive price the previous useCarTax is kept. loadData still
                        // rewrites every field, including the purchase tax computed from carPrice.
                        if (carPrice > 0) {
                            useCarTax = mCalculatorUtil.travelTax(useTaxType);
                        }
                        loadData();
                    }
                });
                break;
            case R.id.tvCompulsoryInsuranceL:// 交强险
                PickViewUtils.selectKeyValue(this, NeedCostUtils.getCompulsoryInsuranceDatas(), "交强险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The picked entry's id becomes trafficTaxType, which
                        // mCalculatorUtil.compulsoryInsurance then prices when carPrice is
                        // positive.
                        trafficTaxType = NeedCostUtils.getCompulsoryInsuranceDatas().get(options1).getId();
                        tvCompulsoryInsuranceL.setText(NeedCostUtils.getCompulsoryInsuranceDatas().get(options1).getValue() + "");
                        if (carPrice > 0) {
                            trafficTax = mCalculatorUtil.compulsoryInsurance(trafficTaxType);
                        }
                        loadData();
                    }
                });
                break;
            case R.id.btnSave://保存
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives the rounded total under necessaryCost, together with the
                // updated include flags.
                bundle.putDouble("necessaryCost", totalAmount);
                bundle.putSerializable("IlnsuranceEntity", mIlnsuranceEntity);
                intent.putExtras(bundle);
                // The cache that initViewsAndEvents detects through licencePrice is written only
                // when carPrice is positive; the purchase tax stored with it is recomputed on
                // load.
                if (carPrice > 0) {
                    NeedCostUtils.saveCache(mACacheUitls, buyCarTax, licencePrice, useCarTax, trafficTax, otherPrice, useTaxType, trafficTaxType);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 汇总
     */
    private void onPurchaseCalculation() {
        // Adds the five amounts and rounds half-up to two decimals; e.g. 8849.5575 + 500 + 360 +
        // 950 + 0 = 10659.5575 becomes 10659.56. Unchecked items add 0 because their listeners
        // zero the amount.
        totalAmount = buyCarTax + licencePrice + useCarTax + trafficTax + otherPrice;
        BigDecimal b = BigDecimal.valueOf(totalAmount);
        totalAmount = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotal.setText("¥  " + NumberUtils.onAmountOfMoney(totalAmount));

    }

    /**
     * Runs the default back handling, then closes the soft keyboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
