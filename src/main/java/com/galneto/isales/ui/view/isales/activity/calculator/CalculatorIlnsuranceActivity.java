/*
 * Lets the user choose which commercial car-insurance covers to include, shows a premium for each
 * cover, and returns the rounded total and the cover flags to the calling screen. The extras
 * supply the car price and optional entities. setDatas restores any cached tier choices and
 * computes every premium into shared double fields, loadData writes those values to the views, and
 * then the listeners are attached and the checkboxes are set from the flag entity. Every checkbox,
 * picker and text change rewrites its own premium field and then calls onPurchaseCalculation,
 * which sums all ten fields again. Some covers depend on others: the non-deductible premium comes
 * from the vehicle-loss and third-party figures, and the no-liability premium comes from the
 * third-party figure.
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
import com.galneto.isales.bean.MapEntity;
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
 * initViewsAndEvents reads mEntity, mCalculatorUtil and ilnsuranceEntity, which are only assigned
 * in getBundleExtras, so getBundleExtras must run first.
 */
public class CalculatorIlnsuranceActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.inputTravelTax)
    EditText inputTravelTax;
    @BindView(R.id.inputCompanyName)
    EditText inputCompanyName;
    @BindView(R.id.inputTheftInsurance)
    EditText inputTheftInsurance;
    @BindView(R.id.inputBrokenGlass)
    EditText inputBrokenGlass;
    @BindView(R.id.inputSpontaneousLoss)
    EditText inputSpontaneousLoss;
    @BindView(R.id.inputNonDeductibleSpecial)
    EditText inputNonDeductibleSpecial;
    @BindView(R.id.inputNoLiabilityInsurance)
    EditText inputNoLiabilityInsurance;
    @BindView(R.id.inputLiabilityInsurance)
    EditText inputLiabilityInsurance;
    @BindView(R.id.inputCarBodyScratch)
    EditText inputCarBodyScratch;
    @BindView(R.id.inputOther)
    EditText inputOther;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTravelTaxL)
    TextView tvTravelTaxL;
    @BindView(R.id.tvBrokenGlassL)
    TextView tvBrokenGlassL;
    @BindView(R.id.tvLiabilityInsuranceL)
    TextView tvLiabilityInsuranceL;
    @BindView(R.id.tvCarBodyScratchL)
    TextView tvCarBodyScratchL;
    @BindView(R.id.cbTravelTax)
    CheckBox cbTravelTax;
    @BindView(R.id.cbCompanyName)
    CheckBox cbCompanyName;
    @BindView(R.id.cbTheftInsurance)
    CheckBox cbTheftInsurance;
    @BindView(R.id.cbBrokenGlass)
    CheckBox cbBrokenGlass;
    @BindView(R.id.cbSpontaneousLoss)
    CheckBox cbSpontaneousLoss;
    @BindView(R.id.cbNonDeductibleSpecial)
    CheckBox cbNonDeductibleSpecial;
    @BindView(R.id.cbNoLiabilityInsurance)
    CheckBox cbNoLiabilityInsurance;
    @BindView(R.id.cbLiabilityInsurance)
    CheckBox cbLiabilityInsurance;
    @BindView(R.id.cbCarBodyScratch)
    CheckBox cbCarBodyScratch;
    @BindView(R.id.cbOther)
    CheckBox cbOther;
    /**
     * Assigned in initViewsAndEvents before setDatas reads from it. It keeps the tier choices and
     * the other amount between visits to this screen.
     */
    private ACacheUitls mACacheUitls;
    private String sessionKey;
    /**
     * Holds the on/off flag for each cover. It comes from the extras or from the defaults of
     * mCalculatorUtil, each checkbox listener changes it, and save returns it.
     */
    private IlnsuranceEntity ilnsuranceEntity;
    /**
     * Never null after getBundleExtras. It is passed to every premium helper and supplies the
     * default other amount through bsOthers.
     */
    private CarBuyingCalculatorEntity mEntity;

    private CarBuyingCalculatorUtil mCalculatorUtil;
    /**
     * The four type fields are 1-based positions in their picker lists. Picking entry options1
     * stores options1 + 1, and loadData reads entry type - 1, so a stored 3 shows the third label.
     */
    private int thirdPartyType = 1;// 第三方
    private int fractureType = 1;// 玻璃破碎
    private int personnelType = 1;// 车上人员
    private int scratchType = 1;// 划痕
    /**
     * When this is zero or less, setDatas leaves every computed premium at zero and save skips
     * caching the tier choices.
     */
    private double carPrice = 0;// 车价
    //合计
    private double totalAmount = 0;
    // 第三方责任
    private double thirdPartyNumber = 0;
    // 车辆损失
    private double lossNumber = 0;
    // 盗窃及车上财物
    private double robberyNumber = 0;
    // 玻璃单独破碎险
    private double fractureNumber = 0;
    // 自燃损失险
    private double combustionNumber = 0;
    // 不计免赔特约险
    private double deductibleNumber = 0;
    // 无过错责任险
    private double haveNumber = 0;
    // 车上人员责任险
    private double personnelNumber = 0;
    // 车身划痕损失险
    private double scratchNumber = 0;
    // 其他
    private double otherNumber = 0;


    /**
     * Reads the car price and the two optional entities, and creates defaults for any entity that
     * is missing.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        carPrice = extras.getDouble("carPrice");
        mEntity = (CarBuyingCalculatorEntity) extras.getSerializable("CarBuyingCalculatorEntity");
        ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
        // A missing calculator entity is replaced with an empty one, so mCalculatorUtil and the
        // CommercialInsuranceUtils helpers always get a non-null entity.
        if (mEntity == null) {
            mEntity = new CarBuyingCalculatorEntity();
        }
        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
        // When no flags arrive, the defaults come from the util built on this same entity, which
        // is why mCalculatorUtil is created first.
        if (ilnsuranceEntity == null) {
            ilnsuranceEntity = mCalculatorUtil.getIlnsurance();
        }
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

        // The order matters. Premiums are computed first, then written to the views before the
        // inputOther watcher exists, so those setText calls do not re-parse the other amount.
        // Listeners are attached before initSwitch, so any checkbox whose stored flag differs from
        // its current state runs its listener and zeroes or recomputes its premium.
        setDatas();
        loadData();
        initEvents();
        initSwitchEvents();
        initSwitch();
        switchSkin();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        // isHaima is inherited from the base class. Only the toolbar colour, title colour and back
        // icon change, and the icon replaces the one set in initViewsAndEvents.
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
     * Wires the free-form other amount, the only premium the user types directly.
     */
    private void initEvents() {
        // Every edit reads the other amount again and refreshes the total, including the setText
        // calls from the focus and checkbox handlers. Commas are stripped because the formatted
        // amount written back can contain them, and empty text counts as zero.
        inputOther.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        otherNumber = Double.parseDouble(s.toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        otherNumber = 0;
                    }
                } else {
                    otherNumber = 0;
                }
                onPurchaseCalculation();
            }
        });
        inputOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, it shows the parsed amount in money format. When it
                // gains focus, the commas are stripped so the user edits a plain number. Each
                // setText here fires the text watcher again, which recomputes the total.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputOther.getText().toString().trim())) {
                        try {
                            otherNumber = Double.parseDouble(inputOther.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            otherNumber = 0;
                        }
                    } else {
                        otherNumber = 0;
                    }
                    inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
                } else {
                    inputOther.setText("" + inputOther.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });
    }

    /**
     * 初始化开关
     */
    private void initSwitch() {
        // setChecked only runs a listener when the state actually changes. A box already in the
        // target state fires nothing, so its premium keeps the value setDatas gave it.
        cbTravelTax.setChecked(ilnsuranceEntity.isTPLI());
        cbCompanyName.setChecked(ilnsuranceEntity.isVDI());
        cbTheftInsurance.setChecked(ilnsuranceEntity.isFCRATI());
        cbBrokenGlass.setChecked(ilnsuranceEntity.isBOGI());
        cbSpontaneousLoss.setChecked(ilnsuranceEntity.isSLOI());
        cbNonDeductibleSpecial.setChecked(ilnsuranceEntity.isNDSI());
        cbNoLiabilityInsurance.setChecked(ilnsuranceEntity.isNLI());
        cbLiabilityInsurance.setChecked(ilnsuranceEntity.isCPLI());
        cbCarBodyScratch.setChecked(ilnsuranceEntity.isCBSI());
        cbOther.setChecked(ilnsuranceEntity.isOTHER());
    }

    /**
     * Each listener stores the flag, then either zeroes its premium or recomputes it from the
     * current tier or car price. It writes the amount to its field and refreshes the total.
     */
    private void initSwitchEvents() {
        cbTravelTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setTPLI(isChecked);
                // Turning third-party off always clears no-liability cover, which depends on it.
                // It clears non-deductible cover only when vehicle loss is also off, since that
                // cover needs at least one of the two. These nested setChecked calls run their own
                // listeners immediately, zeroing those flags and premiums.
                if (!isChecked) {
                    thirdPartyNumber = 0;
                    if (!ilnsuranceEntity.isVDI()) {
                        cbNonDeductibleSpecial.setChecked(isChecked);
                    }
                    cbNoLiabilityInsurance.setChecked(isChecked);
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Recomputed from the remembered thirdPartyType, so turning the cover back on
                    // restores the limit that was last picked.
                    thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity, thirdPartyType);
                    tvTravelTaxL.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                // A non-deductible cover that is still on is derived again, because it is based on
                // lossNumber and on the thirdPartyNumber that just changed.
                if (ilnsuranceEntity.isNDSI()) {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
                    inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                }
                inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
                // A disabled label cannot be clicked, so the tier picker cannot be opened while
                // the cover is off.
                tvTravelTaxL.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
        cbCompanyName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setVDI(isChecked);
                // The same dependency as third-party: non-deductible cover is dropped only when
                // third-party is also off. No-liability cover stays, because it depends only on
                // third-party.
                if (!isChecked) {
                    lossNumber = 0;
                    if (!ilnsuranceEntity.isTPLI()) {
                        cbNonDeductibleSpecial.setChecked(isChecked);
                    }
                } else {
                    // Vehicle loss is derived from the car price alone, so it has no tier picker.
                    lossNumber = mCalculatorUtil.getCarLossDanger(carPrice);
                }
                if (ilnsuranceEntity.isNDSI()) {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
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
                if (!isChecked) {
                    robberyNumber = 0;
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
                if (!isChecked) {
                    fractureNumber = 0;
                    tvBrokenGlassL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Glass cover needs both the car price and the chosen fractureType.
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
                if (!isChecked) {
                    combustionNumber = 0;
                } else {
                    combustionNumber = mCalculatorUtil.getCombustion(carPrice);
                }
                inputSpontaneousLoss.setText("" + NumberUtils.onAmountOfMoney(combustionNumber));
                onPurchaseCalculation();
            }
        });
        cbNonDeductibleSpecial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setNDSI(isChecked);
                if (!isChecked) {
                    deductibleNumber = 0;
                } else {
                    deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
                }
                inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                onPurchaseCalculation();
            }
        });
        // A CompoundButton toggles its state and runs onCheckedChanged before this click listener.
        // If neither base cover is on, the toggle is undone here with a hint, which fires
        // onCheckedChanged again with false and resets the premium to zero.
        cbNonDeductibleSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ilnsuranceEntity.isTPLI() && !ilnsuranceEntity.isVDI()) {
                    ilnsuranceEntity.setNDSI(false);
                    cbNonDeductibleSpecial.setChecked(false);
                    ToastUtils.showToast(mContext, "请先选择第三方责任险或车辆损失险");
                } else {
                    // In this branch the toggle has already stored the flag, so applying it again
                    // changes nothing and fires no listener.
                    cbNonDeductibleSpecial.setChecked(ilnsuranceEntity.isNDSI());
                }
            }
        });
        cbNoLiabilityInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setNLI(isChecked);
                if (!isChecked) {
                    haveNumber = 0;
                } else {
                    haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
                }
                inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
                onPurchaseCalculation();
            }
        });
        // The same undo pattern: isTPLI is false in this branch, so the flag and box return to
        // false and a hint is shown.
        cbNoLiabilityInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ilnsuranceEntity.isTPLI()) {
                    ilnsuranceEntity.setNLI(ilnsuranceEntity.isTPLI());
                    cbNoLiabilityInsurance.setChecked(ilnsuranceEntity.isTPLI());
                    ToastUtils.showToast(mContext, "请先选择第三方责任险");
                } else {
                    cbNoLiabilityInsurance.setChecked(ilnsuranceEntity.isNLI());
                }
            }
        });
        cbLiabilityInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setCPLI(isChecked);
                if (!isChecked) {
                    personnelNumber = 0;
                    tvLiabilityInsuranceL.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Like third-party, glass and scratch, this premium depends on a picked tier,
                    // here personnelType.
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
                if (!isChecked) {
                    scratchNumber = 0;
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
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ilnsuranceEntity.setOTHER(isChecked);
                if (!isChecked) {
                    otherNumber = 0;
                    inputOther.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    // Checking the box again restores the amount from bsOthers when the entity has
                    // one. Otherwise the last typed or cached amount is kept. The setText below
                    // also fires the text watcher, which parses the formatted text again.
                    if (!TextUtils.isEmpty(mEntity.bsOthers))
                        otherNumber = Double.parseDouble(mEntity.bsOthers);
                    inputOther.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
                inputOther.setSelection(inputOther.length());
                // The field can be edited only while the cover is on. The cursor is moved to the
                // end of the text first, so typing appends.
                inputOther.setEnabled(isChecked);
                onPurchaseCalculation();
            }
        });
    }

    /**
     * Four labels open tier pickers and btnSave returns the result. The keyboard is closed before
     * either happens.
     */
    @OnClick({R.id.tvTravelTaxL, R.id.tvBrokenGlassL, R.id.tvCarBodyScratchL, R.id.tvLiabilityInsuranceL, R.id.btnSave})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvTravelTaxL:
                PickViewUtils.selectKeyValue(CalculatorIlnsuranceActivity.this, CommercialInsuranceUtils.getThirdPartyData(), "第三方责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The list is fetched again so the selected position maps to the same
                        // entry the picker showed. Its id drives the premium and its value becomes
                        // the label.
                        List<MapEntity> mapList = CommercialInsuranceUtils.getThirdPartyData();
                        thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity,
                                mapList.get(options1).getId());
                        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
                        // Stored as position + 1, so picking the first entry gives 1, the same as
                        // the initial default.
                        thirdPartyType = options1 + 1;
                        tvTravelTaxL.setText("" + mapList.get(options1).getValue());
                        // Both dependent premiums are based on thirdPartyNumber, so each one is
                        // refreshed only while its cover is on.
                        if (ilnsuranceEntity.isNDSI()) {
                            deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
                            inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
                        }
                        if (ilnsuranceEntity.isNLI()) {
                            haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
                            inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
                        }
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvBrokenGlassL:
                PickViewUtils.selectKeyValue(CalculatorIlnsuranceActivity.this, CommercialInsuranceUtils.getFractureData(), "玻璃单独破碎险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> mapList = CommercialInsuranceUtils.getFractureData();
                        fractureNumber = CommercialInsuranceUtils.getFracture(mEntity, carPrice, mapList.get(options1).getId());
                        fractureType = options1 + 1;
                        inputBrokenGlass.setText("" + NumberUtils.onAmountOfMoney(fractureNumber));
                        tvBrokenGlassL.setText("" + mapList.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvLiabilityInsuranceL:
                PickViewUtils.selectKeyValue(CalculatorIlnsuranceActivity.this, CommercialInsuranceUtils.getPersonnelData(), "车上人员责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> mapList = CommercialInsuranceUtils.getPersonnelData();
                        personnelNumber = CommercialInsuranceUtils.getPersonnel(mEntity, mapList.get(options1).getId());
                        personnelType = options1 + 1;
                        inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
                        tvLiabilityInsuranceL.setText("" + mapList.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.tvCarBodyScratchL:
                PickViewUtils.selectKeyValue(CalculatorIlnsuranceActivity.this, CommercialInsuranceUtils.getScratchData(), "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        List<MapEntity> mapList = CommercialInsuranceUtils.getScratchData();
                        scratchNumber = CommercialInsuranceUtils.getScratch(mEntity, mapList.get(options1).getId());
                        scratchType = options1 + 1;
                        inputCarBodyScratch.setText("" + NumberUtils.onAmountOfMoney(scratchNumber));
                        tvCarBodyScratchL.setText("" + mapList.get(options1).getValue());
                        onPurchaseCalculation();
                    }
                });
                break;
            case R.id.btnSave:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives the rounded total and the flag entity. The individual
                // premiums are not returned.
                bundle.putDouble("insurance", totalAmount);
                bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                intent.putExtras(bundle);
                // Only the four tiers and the other amount are cached, and only when a price was
                // given. The next setDatas then starts from these choices.
                if (carPrice > 0) {
                    CommercialInsuranceUtils.saveCache(mACacheUitls, thirdPartyType, fractureType, personnelType, scratchType, otherNumber);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 设置数据
     */
    private void setDatas() {
        // A cache, when present, replaces the defaults of 1 and the other amount from the entity.
        // Without a cache, an empty bsOthers means zero.
        if (CommercialInsuranceUtils.isCache(mACacheUitls)) {
            thirdPartyType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "thirdPartyType");
            fractureType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "fractureType");
            personnelType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "personnelType");
            scratchType = CommercialInsuranceUtils.readCacheInt(mACacheUitls, "scratchType");
            otherNumber = CommercialInsuranceUtils.readCache(mACacheUitls, "otherNumber");
        } else {
            if (TextUtils.isEmpty(mEntity.bsOthers)) {
                otherNumber = 0;
            } else {
                otherNumber = Double.parseDouble(mEntity.bsOthers);
            }
        }
        // Every premium is computed whatever the flags say, and initSwitch adjusts them
        // afterwards. Deductible and no-liability come after lossNumber and thirdPartyNumber
        // because they are derived from those two values.
        if (mEntity != null && carPrice > 0) {
            // 第三方责任
            thirdPartyNumber = CommercialInsuranceUtils.getThirdParty(mEntity, thirdPartyType);
            // 车辆损失
            lossNumber = mCalculatorUtil.getCarLossDanger(carPrice);
            // 盗窃及车上财产
            robberyNumber = mCalculatorUtil.getRobbery(carPrice);
            // 玻璃单独破碎险
            fractureNumber = CommercialInsuranceUtils.getFracture(mEntity, carPrice, fractureType);
            // 自燃损失险
            combustionNumber = mCalculatorUtil.getCombustion(carPrice);
            // 不计免赔特约险
            deductibleNumber = mCalculatorUtil.getDeductible(lossNumber, thirdPartyNumber);
            // 无过责任险
            haveNumber = mCalculatorUtil.getNoLiabilityInsurance(thirdPartyNumber);
            // 车上人员责任险
            personnelNumber = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);
            // 车身划痕损失险
            scratchNumber = CommercialInsuranceUtils.getScratch(mEntity, scratchType);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Each type must lie between 1 and its list size, because the label is read at position
        // type - 1.
        List<MapEntity> thirdParty = CommercialInsuranceUtils.getThirdPartyData();
        tvTravelTaxL.setText("" + thirdParty.get(thirdPartyType - 1).getValue());
        inputTravelTax.setText("" + NumberUtils.onAmountOfMoney(thirdPartyNumber));
        inputCompanyName.setText("" + NumberUtils.onAmountOfMoney(lossNumber));
        inputTheftInsurance.setText("" + NumberUtils.onAmountOfMoney(robberyNumber));
        List<MapEntity> fracture = CommercialInsuranceUtils.getFractureData();
        tvBrokenGlassL.setText("" + fracture.get(fractureType - 1).getValue());
        inputBrokenGlass.setText("" + NumberUtils.onAmountOfMoney(fractureNumber));
        inputSpontaneousLoss.setText("" + NumberUtils.onAmountOfMoney(combustionNumber));
        inputNonDeductibleSpecial.setText("" + NumberUtils.onAmountOfMoney(deductibleNumber));
        inputNoLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(haveNumber));
        List<MapEntity> personnel = CommercialInsuranceUtils.getPersonnelData();
        tvLiabilityInsuranceL.setText("" + personnel.get(personnelType - 1).getValue());
        inputLiabilityInsurance.setText("" + NumberUtils.onAmountOfMoney(personnelNumber));
        List<MapEntity> scratch = CommercialInsuranceUtils.getScratchData();
        tvCarBodyScratchL.setText("" + scratch.get(scratchType - 1).getValue());
        inputCarBodyScratch.setText("" + NumberUtils.onAmountOfMoney(scratchNumber));
        inputOther.setText("" + NumberUtils.onAmountOfMoney(otherNumber));
        // Shows the total of the restored values before any listener is attached.
        onPurchaseCalculation();
    }

    private void onPurchaseCalculation() {
        // Sums all ten premium fields. A cover that is off adds nothing, because its listener sets
        // its field to zero.
        totalAmount = thirdPartyNumber +
                lossNumber +
                robberyNumber +
                fractureNumber +
                combustionNumber +
                deductibleNumber +
                haveNumber +
                personnelNumber +
                scratchNumber +
                otherNumber;
        // Rounded half-up to two decimals, so a sum of 950.125 becomes 950.13, and this rounded
        // value is what save returns.
        totalAmount = BigDecimal.valueOf(totalAmount)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotal.setText("\u00a5  " + NumberUtils.onAmountOfMoney(totalAmount));
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard after the base back handling has run.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_calculator_ilnsurance;
    }
}
