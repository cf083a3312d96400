/*
 * Shows a commercial car insurance quote screen and returns the chosen covers and their total
 * premium to the calling screen. On start, getBundleExtras reads the car price and any earlier
 * selections. setDatas then picks a starting state: the passed InsuranceCalculation first, then
 * the cached picker types, then defaults. loadData writes that state into the views, and the
 * checkbox, picker and text listeners keep the premium fields up to date. Every change ends in
 * onPurchaseCalculation, which re-sums the premiums into tvTotal. The save button packs the types,
 * the chosen flags and the total into the result Intent, and caches the picker types when a car
 * price was given.
 */
package com.galneto.isales.ui.view.isales.activity;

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
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.calculation.InsuranceCalculation;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.CarBuyingCalculatorUtil;
import com.galneto.isales.utils.CommercialInsuranceUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each cover has a premium field (the *Number doubles), a checkbox and a chosen flag. Four covers
 * also have a picker type. Handlers change these together, then call onPurchaseCalculation so the
 * total always reflects the current fields.
 */
public class CommercialInsuranceActivity extends BaseBeforeActivity {

    /**
     * Views injected by ButterKnife from activity_commercial_insurance. The tv*L labels open
     * pickers, the input* fields show each premium, and the cb* boxes switch each cover on or off.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cbTravelTax)
    CheckBox cbTravelTax;
    @BindView(R.id.tvTravelTaxL)
    TextView tvTravelTaxL;
    @BindView(R.id.inputTravelTax)
    EditText inputTravelTax;
    @BindView(R.id.cbCompanyName)
    CheckBox cbCompanyName;
    @BindView(R.id.inputCompanyName)
    EditText inputCompanyName;
    @BindView(R.id.cbTheftInsurance)
    CheckBox cbTheftInsurance;
    @BindView(R.id.inputTheftInsurance)
    EditText inputTheftInsurance;
    @BindView(R.id.cbBrokenGlass)
    CheckBox cbBrokenGlass;
    @BindView(R.id.tvBrokenGlassL)
    TextView tvBrokenGlassL;
    @BindView(R.id.inputBrokenGlass)
    EditText inputBrokenGlass;
    @BindView(R.id.cbSpontaneousLoss)
    CheckBox cbSpontaneousLoss;
    @BindView(R.id.inputSpontaneousLoss)
    EditText inputSpontaneousLoss;
    @BindView(R.id.cbNonDeductibleSpecial)
    CheckBox cbNonDeductibleSpecial;
    @BindView(R.id.inputNonDeductibleSpecial)
    EditText inputNonDeductibleSpecial;
    @BindView(R.id.cbNoLiabilityInsurance)
    CheckBox cbNoLiabilityInsurance;
    @BindView(R.id.inputNoLiabilityInsurance)
    EditText inputNoLiabilityInsurance;
    @BindView(R.id.cbLiabilityInsurance)
    CheckBox cbLiabilityInsurance;
    @BindView(R.id.tvLiabilityInsuranceL)
    TextView tvLiabilityInsuranceL;
    @BindView(R.id.inputLiabilityInsurance)
    EditText inputLiabilityInsurance;
    @BindView(R.id.cbCarBodyScratch)
    CheckBox cbCarBodyScratch;
    @BindView(R.id.tvCarBodyScratchL)
    TextView tvCarBodyScratchL;
    @BindView(R.id.inputCarBodyScratch)
    EditText inputCarBodyScratch;
    @BindView(R.id.cbOther)
    CheckBox cbOther;
    @BindView(R.id.tvTotal)
    TextView tvTotal;


    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.inputOther)
    EditText inputOther;

    /**
     * Picker types are 1-based: loadData reads list entry type - 1, and the pickers store options1
     * + 1. Type 1 shows the first option of each list.
     */
    private int thirdPartyType = 1;//三者险
    private int fractureType = 1;//玻璃破碎
    private int personnelType = 1;//车上人员责任险
    private int scratchType = 1;//车身划痕

    //各险种是否选中
    private int tplInsuIsChoose = 1;//第三者责任险
    /**
     * All ten flags, tplInsuIsChoose included, hold 1 when the cover is chosen and 0 when it is
     * not. setChecks checks a box only for the value 1. The checkbox listeners write 1 or 0 back
     * here, and onClick copies the flags into InsuranceCalculation on save.
     */
    private int vdInsuIsChoose = 1;//车辆损失险
    private int zcsInsuIsChoose = 1;//全车盗抢
    private int glassInsuIsChoose = 1;//玻璃单独破碎险
    private int scrlInsuIsChoose = 1;//自燃损失险
    private int ldsrInsuIsChoose = 1;//不计免赔附加险
    private int nlInsuIsChoose = 1;//无第三方保障责任险
    private int plInsuIsChoose = 1;//车上人员责任险
    private int bsInsuIsChoose = 1;//车身划痕险
    private int bsOthersIsChoose = 1;//其他

    /**
     * 车辆信息
     */
    private CarBuyingCalculatorEntity mEntity;
    /**
     * Built in getBundleExtras from mEntity. It supplies the vehicle damage, theft, self-ignition,
     * deductible and no-third-party premiums.
     */
    private CarBuyingCalculatorUtil mCalculatorUtil;
    /**
     * 车价
     */
    private double carPrice = 0.0;
    /**
     * 保费合计
     */
    private double totalAmount = 0.0;
    /**
     * 第三方责任险 三者险
     */
    private double thirdPartyNumber = 0.0;
    /**
     * 车辆损失险 车损
     */
    private double lossNumber = 0.0;
    /**
     * 车辆盗抢险 全车盗抢
     */
    private double robberyNumber = 0.0;
    /**
     * 玻璃破碎
     */
    private double fractureNumber = 0.0;
    /**
     * 自燃
     */
    private double combustionNumber = 0.0;
    /**
     * 不计免赔
     */
    private double deductibleNumber = 0.0;
    /**
     * 无第三方
     */
    private double haveNumber = 0.0;
    /**
     * 车上人员
     */
    private double personnelNumber = 0.0;
    /**
     * 车身划痕
     */
    private double scratchNumber = 0.0;
    /**
     * 其他 (指定数量)
     */
    private double otherNumber = 0.0;

    private boolean isOther = false;

    /**
     * Cache handle used by setDatas to restore picker types and by the save button to store them.
     * It is set in initViewsAndEvents, so setDatas can only run after that assignment.
     */
    private ACacheUitls mACacheUitls;

    /**
     * Holds the passed selections. When it is non-null, setDatas restores types and flags from it
     * in preference to the cache.
     */
    private InsuranceCalculation insuranceCalculation;
    /**
     * Returned to the caller on save. Each checkbox listener mirrors its checked state into one of
     * its setters.
     */
    private IlnsuranceEntity ilnsuranceEntity;
    private String sessionKey;

    /**
     * Reads the extras the launching screen put in the Bundle. carPrice falls back to 0.0 when it
     * is missing, and that disables premium computation in setDatas and cache saving on save.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        carPrice = extras.getDouble("carPrice");
        mEntity = (CarBuyingCalculatorEntity) extras.getSerializable("CarBuyingCalculatorEntity");
        insuranceCalculation = (InsuranceCalculation) extras.getSerializable("InsuranceCalculation");
        ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
        // The calculator is created here, before initViewsAndEvents, because setDatas and the
        // listeners call it.
        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
        // A fresh entity is made when none was passed, so the checkbox listeners can always call
        // its setters.
        if (ilnsuranceEntity == null)
            ilnsuranceEntity = new IlnsuranceEntity();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commercial_insurance;
    }

    /**
     * The call order matters. setDatas fills the fields, and loadData writes them to the views
     * before any text watcher exists, so those setText calls do not re-parse. The checkbox
     * listeners are attached before setChecks, so any box that setChecks actually flips runs its
     * listener and updates that premium.
     */
    @Override
    protected void initViewsAndEvents() {
        mACacheUitls = ACacheUitls.get(mContext);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // setDatas needs mACacheUitls, which is assigned above.
        setDatas();
        loadData();
        initEvents();
        setCheckListener();
        setChecks();
        switchSkin();
    }

    /**
     * Runs last in initViewsAndEvents, so its navigation icon replaces the one set just above.
     * isHaima comes from BaseBeforeActivity.
     */
    private void switchSkin() {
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
     * Only the passenger liability and other fields are typed into. Their watchers re-parse the
     * field on every edit and recompute the total.
     */
    private void initEvents() {
        inputLiabilityInsurance.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Commas are removed before parsing so formatted text still parses. Empty text
                    // counts as 0.0.
                    try {
                        personnelNumber = Double.parseDouble(editable.toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        personnelNumber = 0.0;
                    }
                } else {
                    personnelNumber = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputLiabilityInsurance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus the raw number is parsed again and shown through
                // NumberUtils.onAmountOfMoney. On gaining focus the commas are stripped so the
                // user edits a plain number.
                if (!b) {
                    if (!TextUtils.isEmpty(inputLiabilityInsurance.getText().toString().trim())) {
                        try {
                            personnelNumber = Double.parseDouble(inputLiabilityInsurance.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            personnelNumber = 0.0;
                        }
                    } else {
                        personnelNumber = 0.0;
                    }
                    // This setText fires the watcher above, which parses the formatted text back
                    // into personnelNumber and re-sums.
                    inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
                } else {
                    // Stripping commas here also triggers the watcher. The value is unchanged
                    // apart from formatting, so the total stays the same.
                    inputLiabilityInsurance.setText("" + inputLiabilityInsurance.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });
        // Same parse, format and re-sum pattern as the passenger liability field, writing
        // otherNumber.
        inputOther.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        otherNumber = Double.parseDouble(editable.toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        otherNumber = 0.0;
                    }
                } else {
                    otherNumber = 0.0;
                }
                onPurchaseCalculation();
            }
        });
        inputOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!TextUtils.isEmpty(inputOther.getText().toString().trim())) {
                        try {
                            otherNumber = Double.parseDouble(inputOther.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            otherNumber = 0.0;
                        }
                    } else {
                        otherNumber = 0.0;
                    }
                    inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
                } else {
                    inputOther.setText("" + inputOther.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });
    }

    /**
     * Handles save and the four picker labels. The soft keyboard is closed first so a picker or
     * the finish call does not leave it open.
     */
    @OnClick({R.id.btnSave, R.id.tvBrokenGlassL, R.id.tvCarBodyScratchL, R.id.tvLiabilityInsuranceL, R.id.tvTravelTaxL})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads these results under the keys "insurance", "IlnsuranceEntity"
                // and "InsuranceCalculation". totalAmount is already rounded to two decimals by
                // onPurchaseCalculation.
                bundle.putDouble("insurance", totalAmount);
                bundle.putSerializable("IlnsuranceEntity",this.ilnsuranceEntity);
                // A new calculation object is created when none was passed in, so the save always
                // returns a filled InsuranceCalculation.
                if (insuranceCalculation == null){
                    insuranceCalculation = new InsuranceCalculation();
                }
                insuranceCalculation.setTplInsuType(this.thirdPartyType);
                insuranceCalculation.setGlassInsuType(this.fractureType);
                insuranceCalculation.setPlInsuType(this.personnelType);
                insuranceCalculation.setBsInsuType(this.scratchType);
                // otherNumber is whatever the other field last parsed to. It is 0.0 when the other
                // box is unchecked.
                insuranceCalculation.setBsOthers(otherNumber);
                insuranceCalculation.setTplInsuIsChoose(this.tplInsuIsChoose);
                insuranceCalculation.setVdInsuIsChoose(this.vdInsuIsChoose);
                insuranceCalculation.setZcsInsuIsChoose(this.zcsInsuIsChoose);
                insuranceCalculation.setGlassInsuIsChoose(this.glassInsuIsChoose);//玻璃单独破碎险
                insuranceCalculation.setScrlInsuIsChoose(this.scrlInsuIsChoose);//自燃损失险
                insuranceCalculation.setLdsrInsuIsChoose(this.ldsrInsuIsChoose);//不计免赔附加险
                insuranceCalculation.setNlInsuIsChoose(this.nlInsuIsChoose);//无第三方保障责任险
                insuranceCalculation.setPlInsuIsChoose(this.plInsuIsChoose);//车上人员责任险
                insuranceCalculation.setBsInsuIsChoose(this.bsInsuIsChoose);//车身划痕险
                insuranceCalculation.setBsOthersIsChoose(this.bsOthersIsChoose);//其他
                bundle.putSerializable("InsuranceCalculation",insuranceCalculation);
                intent.putExtras(bundle);

                // Picker types are cached only when a car price was given. setDatas then restores
                // them on a later start that has no InsuranceCalculation.
                if (carPrice > 0) {
                    CommercialInsuranceUtils.saveCache(mACacheUitls, this.thirdPartyType, this.fractureType, this.personnelType,
                            this.scratchType, this.otherNumber);
                }
                // RESULT_OK together with the Intent built above is how the caller receives the
                // quote.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tvBrokenGlassL:
                // The option list is fetched again inside the callback so options1 indexes the
                // same data that was shown.
                PickViewUtils.selectKeyValue(CommercialInsuranceActivity.this, CommercialInsuranceUtils.getFractureData(), "玻璃单独破碎险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> list = CommercialInsuranceUtils.getFractureData();
                        // The glass premium is computed from the selected option's id, the vehicle
                        // entity and the car price. The stored type is the 0-based picker index
                        // plus one, so choosing the second option gives fractureType 2.
                        fractureNumber = CommercialInsuranceUtils.getFracture(mEntity, carPrice, list.get(options1).getId());
                        fractureType = options1 + 1;
                        inputBrokenGlass.setText("" + NumberUtils.onAmountOfMoney(fractureNumber));
                        tvBrokenGlassL.setText("" + list.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvCarBodyScratchL:
                PickViewUtils.selectKeyValue(CommercialInsuranceActivity.this, CommercialInsuranceUtils.getScratchData(), "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> list = CommercialInsuranceUtils.getScratchData();
                        // The scratch premium depends on the vehicle entity and the option id, not
                        // on the car price.
                        scratchNumber = CommercialInsuranceUtils.getScratch(mEntity, list.get(options1).getId());
                        scratchType = options1 + 1;
                        inputCarBodyScratch.setText("" + NumberUtils.onAmountOfMoney(scratchNumber));
                        tvCarBodyScratchL.setText("" + list.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvLiabilityInsuranceL:
                PickViewUtils.selectKeyValue(CommercialInsuranceActivity.this, CommercialInsuranceUtils.getPersonnelData(), "车上人员责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> list = CommercialInsuranceUtils.getPersonnelData();
                        // This setText fires the passenger field's watcher, which re-parses
                        // personnelNumber from the formatted text.
                        personnelNumber = CommercialInsuranceUtils.getPersonnel(mEntity, list.get(options1).getId());
                        personnelType = options1 + 1;
                        inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
                        tvLiabilityInsuranceL.setText("" + list.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvTravelTaxL:
                PickViewUtils.selectKeyValue(CommercialInsuranceActivity.this, CommercialInsuranceUtils.getThirdPartyData(), "第三方责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> list = CommercialInsuranceUtils.getThirdPartyData();
                        // Changing the third-party limit changes thirdPartyNumber. The deductible
                        // and no-third-party premiums are derived from it, so both are recomputed
                        // and redisplayed below before the total.
                        thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity, list.get(options1).getId());
                        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
                        thirdPartyType = options1 + 1;
                        tvTravelTaxL.setText("" + list.get(options1).getValue());
                        // The deductible premium depends on both the vehicle damage and the
                        // third-party premiums.
                        if (ldsrInsuIsChoose == 1) {
                            deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
                            inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                        }
                        if (nlInsuIsChoose == 1) {
                            haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
                            inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
                        }
                        onPurchaseCalculation();
                    }
                });
                break;
        }
    }

    /**
     * Sets the types and chosen flags, then computes the starting premiums. Types and flags come
     * from the passed InsuranceCalculation when there is one, else only the types and otherNumber
     * come from the cache. Otherwise otherNumber comes from the vehicle entity and the defaults of
     * 1 stay.
     */
    private void setDatas() {
        if (insuranceCalculation != null){
            // A stored type of 0 or less is clamped to 1, because loadData uses type - 1 as a list
            // index. A type of 0 would otherwise read index -1.
            if (insuranceCalculation.getTplInsuType() <= 0) {
                thirdPartyType = 1;
            } else {
                thirdPartyType = insuranceCalculation.getTplInsuType();
            }
            if (insuranceCalculation.getGlassInsuType() <= 0) {
                fractureType = 1;
            } else {
                fractureType = insuranceCalculation.getGlassInsuType();
            }

            if (insuranceCalculation.getPlInsuType() <= 0) {
                personnelType = 1;
            } else {
                personnelType = insuranceCalculation.getPlInsuType();
            }

            if (insuranceCalculation.getBsInsuType() <= 0) {
                scratchType = 1;
            } else {
                scratchType = insuranceCalculation.getBsInsuType();
            }

                // Unlike the types, otherNumber is taken as stored, including 0.0.
                otherNumber = insuranceCalculation.getBsOthers();

            tplInsuIsChoose = insuranceCalculation.getTplInsuIsChoose();//三者险
            vdInsuIsChoose = insuranceCalculation.getVdInsuIsChoose();//车损
            zcsInsuIsChoose = insuranceCalculation.getZcsInsuIsChoose();//全车盗抢
            glassInsuIsChoose = insuranceCalculation.getGlassInsuIsChoose();//玻璃单独破碎险
            scrlInsuIsChoose = insuranceCalculation.getScrlInsuIsChoose();//自燃损失险
            ldsrInsuIsChoose = insuranceCalculation.getLdsrInsuIsChoose();//不计免赔附加险
            nlInsuIsChoose = insuranceCalculation.getNlInsuIsChoose();//无第三方保障责任险
            plInsuIsChoose = insuranceCalculation.getPlInsuIsChoose();//车上人员责任险
            bsInsuIsChoose = insuranceCalculation.getBsInsuIsChoose();//车身划痕险
            bsOthersIsChoose = insuranceCalculation.getBsOthersIsChoose();//其他
        }else if (CommercialInsuranceUtils.isCache(mACacheUitls)) {
            thirdPartyType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "thirdPartyType");
            fractureType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "fractureType");
            personnelType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "personnelType");
            scratchType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "scratchType");
            otherNumber = CommercialInsuranceUtils.readCache(mACacheUitls, "otherNumber");
        } else {
            // An empty bsOthers on the vehicle entity means no other amount, so the field starts
            // at 0.0.
            if (mEntity == null || TextUtils.isEmpty(mEntity.bsOthers)) {
                otherNumber = 0.0;
            } else {
                otherNumber = Double.parseDouble(mEntity.bsOthers);
            }
        }
        // Premiums are computed only when there is a vehicle and a positive price. Otherwise every
        // premium except otherNumber stays 0.0. These values ignore the chosen flags; when
        // setChecks then unchecks a box, its listener sets that premium to 0.0.
        if (mEntity != null && carPrice > 0) {
            thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity,thirdPartyType);
            lossNumber = mCalculatorUtil.getCarLossDanger(carPrice);
            robberyNumber = mCalculatorUtil.getRobbery(carPrice);
            fractureNumber = CommercialInsuranceUtils.getFracture(mEntity, carPrice, fractureType);
            combustionNumber = mCalculatorUtil.getCombustion(carPrice);
            deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
            haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
            personnelNumber = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);
            scratchNumber = CommercialInsuranceUtils.getScratch(mEntity, scratchType);
        }
    }

    /**
     * Writes every picker label and premium into the views, then sums the total once. It relies on
     * setDatas having already clamped each type to at least 1.
     */
    private void loadData() {
        // Type 3, for example, shows entry index 2 of the third-party list.
        tvTravelTaxL.setText("" + CommercialInsuranceUtils.getThirdPartyData().get(thirdPartyType - 1).getValue());
        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
        inputCompanyName.setText("" + NumberUtils.onAmountOfMoney(lossNumber));
        inputTheftInsurance.setText("" + NumberUtils.onAmountOfMoney(robberyNumber));
        tvBrokenGlassL.setText("" + CommercialInsuranceUtils.getFractureData().get(fractureType - 1).getValue());
        inputBrokenGlass.setText("" + NumberUtils.onAmountOfMoney(fractureNumber));
        inputSpontaneousLoss.setText("" + NumberUtils.onAmountOfMoney(combustionNumber));
        inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
        inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
        tvLiabilityInsuranceL.setText("" + CommercialInsuranceUtils.getPersonnelData().get(personnelType - 1).getValue());
        inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
        tvCarBodyScratchL.setText("" + CommercialInsuranceUtils.getScratchData().get(scratchType - 1).getValue());
        inputCarBodyScratch.setText("" + NumberUtils.onAmountOfMoney(scratchNumber));
        inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
        // Needed because no listener is attached yet, so the setText calls above cannot update the
        // total themselves.
        onPurchaseCalculation();
    }

    /**
     * Runs after setCheckListener, so a box whose state changes here goes through its listener.
     * That listener updates the premium, label colour, picker state and entity flag just as a user
     * tap would.
     */
    private void setChecks() {

        cbTravelTax.setChecked(tplInsuIsChoose == 1);
        cbCompanyName.setChecked(vdInsuIsChoose == 1);
        cbTheftInsurance.setChecked(zcsInsuIsChoose == 1);
        cbBrokenGlass.setChecked(glassInsuIsChoose == 1);
        cbSpontaneousLoss.setChecked(scrlInsuIsChoose == 1);
        cbNonDeductibleSpecial.setChecked(ldsrInsuIsChoose == 1);
        cbNoLiabilityInsurance.setChecked(nlInsuIsChoose == 1);
        cbLiabilityInsurance.setChecked(plInsuIsChoose == 1);
        cbCarBodyScratch.setChecked(bsInsuIsChoose == 1);
        cbOther.setChecked(bsOthersIsChoose == 1);
    }

    /**
     * Each listener stores 1 or 0 in its flag, mirrors the state into ilnsuranceEntity, sets or
     * zeroes its premium, refreshes the shown amount and re-sums. The third-party, vehicle damage,
     * deductible and no-third-party covers are linked, so some listeners change other boxes.
     */
    private void setCheckListener() {
        cbTravelTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setTPLI(isChecked);
                tplInsuIsChoose = isChecked ? 1 : 0;
                // Unchecking third-party cover zeroes its premium and also unchecks the
                // no-third-party box, since that cover is based on it. setChecked only calls the
                // box's listener when the state really changes, and that listener zeroes
                // haveNumber.
                if (!isChecked) {
                    thirdPartyNumber = 0.0; //第三方责任险
                    // The deductible box is unchecked here only when its flag is already off. When
                    // the flag is on, the box stays checked and the deductible is recomputed below
                    // from the remaining vehicle damage premium.
                    if (ldsrInsuIsChoose != 1) {
                        cbNonDeductibleSpecial.setChecked(isChecked);//是否选中  不计免赔附加险
                    }
                    cbNoLiabilityInsurance.setChecked(isChecked); //是否选中   无第三方保障责任险
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorGray));//第三方责任险
                } else {
                    thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity, thirdPartyType);
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorBlack));//第三方责任险
                }
                if (ldsrInsuIsChoose == 1) {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);//不计免赔附加险
                    inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                }
                inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
                // Disabling the label stops the third-party picker from opening while the cover is
                // off. The grey colour above only signals this visually.
                tvTravelTaxL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbCompanyName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setVDI(isChecked);
                vdInsuIsChoose = isChecked ? 1 : 0;
                // Same rule as third-party cover: losing vehicle damage cover zeroes lossNumber. A
                // chosen deductible is recomputed from what is left.
                if (!isChecked) {
                    lossNumber = 0.0;
                    if (ldsrInsuIsChoose != 1) {
                        cbNonDeductibleSpecial.setChecked(isChecked); //是否选中   不计免赔
                    }
                } else {
                    // Rechecking recomputes the vehicle damage premium from carPrice, so the
                    // earlier value need not be kept.
                    lossNumber = mCalculatorUtil.getCarLossDanger(carPrice);
                }
                if (ldsrInsuIsChoose == 1) {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);//不计免赔
                    inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                }
                inputCompanyName.setText("" + NumberUtils.onAmountOfMoney(lossNumber));
                onPurchaseCalculation();
            }
        });
        cbTheftInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setFCRATI(isChecked);
                zcsInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    robberyNumber = 0.0;
                } else {
                    robberyNumber = mCalculatorUtil.getRobbery(carPrice);
                }
                inputTheftInsurance.setText("" + NumberUtils.onAmountOfMoney(robberyNumber));
                onPurchaseCalculation();
            }
        });
        cbBrokenGlass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setBOGI(isChecked);
                glassInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    fractureNumber = 0.0;
                    tvBrokenGlassL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    fractureNumber = CommercialInsuranceUtils.getFracture(mEntity, carPrice, fractureType);
                    tvBrokenGlassL.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputBrokenGlass.setText("" + NumberUtils.onAmountOfMoney(fractureNumber));
                tvBrokenGlassL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbSpontaneousLoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setSLOI(isChecked);
                scrlInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    combustionNumber = 0.0;
                } else {
                    combustionNumber = mCalculatorUtil.getCombustion(carPrice);
                }
                inputSpontaneousLoss.setText("" + NumberUtils.onAmountOfMoney(combustionNumber));
                onPurchaseCalculation();
            }
        });
        // When checked, the deductible is taken from the current vehicle damage and third-party
        // premiums. If both are 0.0, the calculator's result for zeros is what shows.
        cbNonDeductibleSpecial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setNDSI(isChecked);
                ldsrInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    deductibleNumber = 0.0;
                } else {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
                }
                inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                onPurchaseCalculation();
            }
        });
        // CheckBox toggles and runs the change listener above before this click handler. So by now
        // ldsrInsuIsChoose already matches the tapped state.
        cbNonDeductibleSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both base covers chosen, the tapped state stands, and setChecked with the
                // same value does nothing. Otherwise the box is reset from the base flags and a
                // toast asks for third-party or vehicle damage cover first.
                if (tplInsuIsChoose == 1 && vdInsuIsChoose == 1) {
                    cbNonDeductibleSpecial.setChecked(ldsrInsuIsChoose == 1); //是否选中   不计免赔
                } else {
                    ldsrInsuIsChoose = tplInsuIsChoose == 1 ? 1 : 0;
                    cbNonDeductibleSpecial.setChecked(tplInsuIsChoose == 1); //是否选中   不计免赔
                    ldsrInsuIsChoose = vdInsuIsChoose == 1 ? 1 : 0;
                    cbNonDeductibleSpecial.setChecked(vdInsuIsChoose == 1);//是否选中   不计免赔
                    ToastUtils.showToast(mContext, "请先选择第三方责任险或车辆损失险");
                }
            }
        });
        cbNoLiabilityInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setNLI(isChecked);
                nlInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    haveNumber = 0.0;
                } else {
                    haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
                }
                inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
                onPurchaseCalculation();
            }
        });
        // Like the deductible guard, this runs after the toggle. Without third-party cover the box
        // is set back to unchecked and a toast explains the requirement.
        cbNoLiabilityInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tplInsuIsChoose != 1) {
                    nlInsuIsChoose = tplInsuIsChoose == 1 ? 1 : 0;
                    cbNoLiabilityInsurance.setChecked(tplInsuIsChoose == 1); //是否选中   无第三方保障责任险
                    ToastUtils.showToast(mContext, "请先选择第三方责任险");
                } else {
                    cbNoLiabilityInsurance.setChecked(nlInsuIsChoose == 1);  //是否选中   无第三方保障责任险
                }
            }
        });
        cbLiabilityInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setCPLI(isChecked);
                plInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    personnelNumber = 0.0;
                    tvLiabilityInsuranceL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // The premium is recomputed from the stored personnelType, so rechecking
                    // restores the last picked option's amount.
                    personnelNumber = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);
                    tvLiabilityInsuranceL.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
                tvLiabilityInsuranceL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbCarBodyScratch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setCBSI(isChecked);
                bsInsuIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    scratchNumber = 0.0;
                    tvCarBodyScratchL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    scratchNumber = CommercialInsuranceUtils.getScratch(mEntity, scratchType);
                    tvCarBodyScratchL.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputCarBodyScratch.setText("" + NumberUtils.onAmountOfMoney(scratchNumber));
                tvCarBodyScratchL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        // Unchecking zeroes and disables the free-entry field. Checking restores the amount from
        // the vehicle entity when it has one; otherwise otherNumber keeps its current value, which
        // is 0.0 after an uncheck.
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setOTHER(isChecked);
                bsOthersIsChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    otherNumber = 0.0;
                    inputOther.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.bsOthers)) {
                        otherNumber = Double.parseDouble(mEntity.bsOthers);
                    }
                    inputOther.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                // This setText fires the other field's watcher, which parses otherNumber again
                // from the formatted text before the total below.
                inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
                // Puts the cursor at the end of the new text so typing continues after the amount.
                inputOther.setSelection(inputOther.length());
                inputOther.setEnabled(isChecked);
                isOther = true;
                onPurchaseCalculation();
            }
        });
    }

    /**
     * 计算商业险保费合计
     */
    private void onPurchaseCalculation() {
        // Adds the ten premiums. Unchosen covers contribute 0.0 because their listeners zero them.
        totalAmount = thirdPartyNumber + lossNumber + robberyNumber + fractureNumber + combustionNumber + deductibleNumber + haveNumber
                + personnelNumber + scratchNumber + otherNumber;
        // The double is rounded half-up to two decimals through BigDecimal. For example, 900.0
        // plus 100.125 gives 1000.125, which is exact in binary, so the result is 1000.13 and that
        // value is also what save returns.
        BigDecimal b = BigDecimal.valueOf(totalAmount);
        totalAmount = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotal.setText("¥  " + NumberUtils.onAmountOfMoney(totalAmount));
    }


}
