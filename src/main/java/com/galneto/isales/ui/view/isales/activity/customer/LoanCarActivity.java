/*
 * Loan calculator screen for a car. It takes the car price, the loan option data and an optional
 * earlier result from the launching intent, then lets the user pick a lender, an instalment period
 * and a shoufu option. It shows the loan amount, the monthly payment, the total interest, two fees
 * and a per-month payment list. All figures are held in fields: pickers, checkboxes and text
 * watchers change the item1/item2/item3 indexes or an amount, then call calculationDatas or
 * calculationTotalAndMoreCost, which take every derived value from LoanCarUtils. Start-up state
 * comes from a passed LoanCalculation, else from the ACacheUitls cache, else stays empty until a
 * lender is picked. Saving returns all values in a result intent and rewrites the cache.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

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
import com.galneto.isales.adapter.ForTheMonthAdapter;
import com.galneto.isales.bean.ForTheMonthEntity;
import com.galneto.isales.bean.LoanCarEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.MonthlyPaymentEntity;
import com.galneto.isales.bean.calculation.LoanCalculation;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.LoanCarUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * initViewsAndEvents uses mLoanCarUtils and the amounts read in getBundleExtras, so the extras
 * must be read before the views are set up.
 */
public class LoanCarActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvMechanismName)
    TextView tvMechanismName;
    @BindView(R.id.tvTravelTaxL)
    TextView tvTravelTaxL;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvForTheMonthL)
    TextView tvForTheMonthL;
    @BindView(R.id.tvTotalInterest)
    TextView tvTotalInterest;
    @BindView(R.id.cbCounterFee)
    CheckBox cbCounterFee;
    @BindView(R.id.cbOther)
    CheckBox cbOther;
    @BindView(R.id.inputTravelTax)
    EditText inputTravelTax;
    /**
     * Shows the monthly payment. It is a TextView and only code sets it, although its name
     * suggests an input.
     */
    @BindView(R.id.inputForTheMonth)
    TextView inputForTheMonth;
    @BindView(R.id.inputCounterFee)
    EditText inputCounterFee;
    @BindView(R.id.inputOther)
    EditText inputOther;
    /**
     * Lists the per-month payment rows held in mData.
     */
    @BindView(R.id.lvForTheMonth)
    ScrollListView lvForTheMonth;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvMoreCost)
    TextView tvMoreCost;



    /**
     * Built from mEntity in getBundleExtras. It supplies every option list, default fee and
     * formula result used on this screen.
     */
    private LoanCarUtils mLoanCarUtils;
    private ForTheMonthAdapter mAdapter;

    /**
     * 1 while the counter-fee box is checked, 0 while unchecked; othersChoose does the same for
     * the other-fee box. Both start at 1, are restored from a passed LoanCalculation and are saved
     * back into it.
     */
    private int factorageChoose = 1;
    private int othersChoose = 1;
    /**
     * Car price from the extras. It caps the typed shoufu, and it must be above 0 for a save to
     * write the cache.
     */
    private double totalAmount = 0;
    private double shoufu = 0;//首付
    private double loan = 0;//贷款
    private double payments = 0;//每月还款
    private double totalinterest = 0;//总利息
    private double counterFee = 0;//证件费
    private double other = 0;//其他
    private double total = 0;//总价
    private double moreCost = 0;//额外费用
    private double averagePayments = 0;//平均月供

    /**
     * item1 indexes the lender list, item2 the period list of that lender, and item3 the shoufu
     * list of that lender and period. Whenever an earlier index changes, the later ones are reset
     * to 0.
     */
    private int item1 = 0;//机构
    private int item2 = 0;//分期
    private int item3 = 0;//首付

    /**
     * While true, the shoufu watcher and focus listener do nothing, so text that code writes into
     * inputTravelTax is not read back as typed input. Picking the custom shoufu option, or
     * restoring it from the cache, sets it back to false.
     */
    private boolean isKey = false;

    /**
     * Set from the cached string "true". It is also stored as "true" on every save that writes the
     * cache.
     */
    private boolean isMechanism = false;//选择贷款机构之后
    private String mechanismTitle = "";//贷款机构
    private String shoufuTitle = "";//首付
    private String instalments = "";//分期

    /**
     * Id of the chosen shoufu option. Any id other than 2 lets calculationShoufu derive shoufu
     * from the price and locks the input.
     */
    private int shoufuType = 1;//首付类型，2:自定义
    /**
     * Formula rows for the current lender and period, taken from mEntity. mData is built from
     * them.
     */
    private List<ForTheMonthEntity> mForTheMonthDatas = new ArrayList<>();
    /**
     * This same list instance is given to the adapter and stored in the saved LoanCalculation, so
     * it is refilled in place and never replaced.
     */
    private List<MonthlyPaymentEntity> mData = new ArrayList<>();

    /**
     * Loan option data passed in; it may be null. loadData and calculationDatas read the formula
     * lists from it.
     */
    private LoanCarEntity mEntity;
    /**
     * An earlier saved result passed back in. When it is non-null, loadData restores from it and
     * ignores the cache.
     */
    private LoanCalculation loanCalculation;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getDouble returns 0.0 when "carPrice" is absent, and with a price of 0 a save does not
        // touch the cache.
        totalAmount = extras.getDouble("carPrice");
        mEntity = (LoanCarEntity) extras.getSerializable("LoanCarEntity");
        loanCalculation = (LoanCalculation) extras.getSerializable("LoanCalculation");
        // Must come after mEntity is read, because the utility works only on the entity it was
        // given.
        mLoanCarUtils = new LoanCarUtils(mEntity);
    }

    private ACacheUitls mACacheUitls;

    @Override
    protected void initViewsAndEvents() {
        // The cache handle must exist before loadData, which reads from it.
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

        tvTotalAmount.setText("车身价格：￥" + NumberUtils.onAmountOfMoney(totalAmount));
        // loadData runs before initEvents attaches the watchers, so its many setText calls on the
        // input fields do not trigger any recalculation.
        loadData();
        initEvents();
        // The checkbox handlers are attached before initSwitch. A setChecked there that changes a
        // box's state therefore runs the same handler as a tap, while a box already in the wanted
        // state fires nothing.
        initSwitchEvents();

        initSwitch();

        // Runs last so its navigation icon replaces the one set above.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima comes from the base class and picks between the two colour and icon sets.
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

    private void initEvents() {

        // Reads a typed shoufu. Commas are stripped and at most 8 characters are parsed; longer
        // text is cut to its first 8 characters, e.g. "123456789" becomes "12345678". Each setText
        // here calls this watcher again with the shortened text.
        inputTravelTax.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!isKey) {
                    String content = "";
                    if (!TextUtils.isEmpty(s.toString())) {
                        content = s.toString().replaceAll(",", "");
                        if (content != null && content.length() <= 8) {
                            try {
                                shoufu = Double.parseDouble(content);
                            } catch (NumberFormatException e) {
                                shoufu = 0;
                            }
                            // Example: with totalAmount 100000, typing "1000005" gives 1000005 >
                            // 100000. The last character is dropped, giving "100000", and the
                            // setText runs this watcher again, where 100000 passes. A longer
                            // excess shrinks by one digit per pass until the value fits.
                            if (shoufu > totalAmount) {
                                ToastUtils.showToast(mContext, "首付金额不能大于购车金额");
                                content = content.substring(0, content.length() - 1);
                                shoufu = TextUtils.isEmpty(content) ? 0 : Double.parseDouble(content);
                                inputTravelTax.setText(content + "");
                                inputTravelTax.setSelection(content.length());
                            }
                        } else {
                            shoufu = Double.parseDouble(content.substring(0, 8));
                            inputTravelTax.setText(content.substring(0, 8) + "");
                            inputTravelTax.setSelection(content.substring(0, 8).length());
                        }
                    } else {
                        shoufu = 0;
                    }
                    // true keeps the typed shoufu instead of recomputing it from the shoufu
                    // option.
                    calculationDatas(true);
                }
            }
        });

        // On losing focus the text is parsed again and shown formatted. On gaining focus any
        // commas are removed so the watcher can parse the digits while the user edits. Each
        // setText here also passes through the watcher.
        inputTravelTax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isKey) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(inputTravelTax.getText().toString().trim())) {
                            try {
                                shoufu = Double.parseDouble(inputTravelTax.getText().toString().trim().replaceAll(",", ""));
                            } catch (NumberFormatException e) {
                                shoufu = 0;
                            }
                        } else {
                            shoufu = 0;
                        }
                        inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
                    } else {
                        inputTravelTax.setText(inputTravelTax.getText().toString().trim().replaceAll(",", "") + "");
                    }
                }
            }
        });

        // Same 8-character rule as shoufu, but with no upper limit. A fee change only updates the
        // total and the extra cost, not the loan figures.
        inputCounterFee.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String content = s.toString().replaceAll(",", "");
                    if (content != null && content.length() <= 8) {
                        try {
                            counterFee = Double.parseDouble(content);
                        } catch (NumberFormatException e) {
                            counterFee = 0;
                        }
                    } else {
                        counterFee = Double.parseDouble(content.substring(0, 8));
                        inputCounterFee.setText(content.substring(0, 8) + "");
                        inputCounterFee.setSelection(content.substring(0, 8).length());
                    }
                } else {
                    counterFee = 0;
                }
                calculationTotalAndMoreCost();
            }
        });

        // Same focus formatting as the shoufu field; an empty field becomes 0.
        inputCounterFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputCounterFee.getText().toString().trim())) {
                        try {
                            counterFee = Double.parseDouble(inputCounterFee.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            counterFee = 0;
                        }
                    } else {
                        counterFee = 0;
                    }
                    inputCounterFee.setText(NumberUtils.onAmountOfMoney(counterFee) + "");
                } else {
                    inputCounterFee.setText(inputCounterFee.getText().toString().trim().replaceAll(",", "") + "");
                }
            }
        });

        // Same handling as the counter fee, for the other fee.
        inputOther.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String content = s.toString().replaceAll(",", "");
                    if (content != null && content.length() <= 8) {
                        try {
                            other = Double.parseDouble(content);
                        } catch (NumberFormatException e) {
                            other = 0;
                        }
                    } else {
                        other = Double.parseDouble(content.substring(0, 8));
                        inputOther.setText(content.substring(0, 8) + "");
                        inputOther.setSelection(content.substring(0, 8).length());
                    }
                } else {
                    other = 0;
                }
                calculationTotalAndMoreCost();
            }
        });

        inputOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(inputOther.getText().toString().trim())) {
                        try {
                            other = Double.parseDouble(inputOther.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            other = 0;
                        }
                    } else {
                        other = 0;
                    }
                    inputOther.setText(NumberUtils.onAmountOfMoney(other) + "");
                } else {
                    inputOther.setText(inputOther.getText().toString().trim().replaceAll(",", "") + "");
                }
            }
        });


    }

    private void loadData() {

        // Restores a passed result. Options are matched by their display text, so any index with
        // no match stays 0.
        if (loanCalculation != null) {
            for (int i = 0; i < mLoanCarUtils.getLendersDatas().size(); i++) {
                MapEntity entity = mLoanCarUtils.getLendersDatas().get(i);
                // The period and shoufu loops run only inside the lender that matched.
                if (loanCalculation.getLoanName().equals(entity.getValue())) {
                    item1 = i;
                    for (int j = 0; j < mLoanCarUtils.getInstalmentsDatas(i).size(); j++) {
                        MapEntity mapEntity = mLoanCarUtils.getInstalmentsDatas(i).get(j);
                        // The period label is built as monthProvider plus "期", e.g. 36 gives
                        // "36期". This is the same form the save path parses back.
                        if ((loanCalculation.getMonthProvider() + "期").equals(mapEntity.getValue())) {
                            item2 = j;
                            // This local mData hides the field of the same name. It holds shoufu
                            // options, not payment rows.
                            List<MapEntity> mData = mLoanCarUtils.getShoufuDatas(i, j);
                            for (int k = 0; k < mData.size(); k++) {
                                MapEntity mapEntity1 = mData.get(k);
                                // The loop does not break, so if several options share the title,
                                // the last one wins.
                                if (loanCalculation.getShoufuType().equals(mapEntity1.getValue())) {
                                    item3 = k;
                                }
                            }
                        }
                    }
                }
            }

            // The amounts are taken as saved. Unlike the cache branch, shoufu is not recomputed
            // here for non-custom types.
            shoufu = loanCalculation.getShoufu();
            counterFee =loanCalculation.getCounterFee();
            other = loanCalculation.getOther();
            // Set before initSwitch runs, so the checkboxes show the saved choice.
            factorageChoose = loanCalculation.getFactorageChoose();
            othersChoose = loanCalculation.getOthersChoose();

            mechanismTitle = mLoanCarUtils.getLendersDatas().get(item1).getValue();
            tvMechanismName.setText(mechanismTitle + "");

            Log.e("item3", "item3>>>>>>" + item3);
            shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();
            // A non-custom type shows the value locked. The custom type shows it editable, without
            // commas and with the cursor at the end.
            if (shoufuType != 2) {
                this.inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
                inputTravelTax.setEnabled(false);
            } else {
                this.inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
                inputTravelTax.setEnabled(true);
                inputTravelTax.setText(inputTravelTax.getText().toString().trim().replaceAll(",", "") + "");
                inputTravelTax.setTextColor(getResources().getColor(R.color.colorBlack));
                inputTravelTax.setSelection(inputTravelTax.length());
            }

            shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getValue();
            tvTravelTaxL.setText(shoufuTitle + "");

            // Same sequence as calculationDatas, but the fees are not reloaded from LoanCarUtils,
            // so the saved fees are kept.
            loan = mLoanCarUtils.calculationLoanAmount(totalAmount, shoufu);
            tvCompanyName.setText("￥" + NumberUtils.onAmountOfMoney(loan));

            payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
            inputForTheMonth.setText(NumberUtils.onAmountOfMoney(payments) + "");

            List<MapEntity> propertyList = mLoanCarUtils.getInstalmentsDatas(item1);
            // Guards against a saved period index that no longer exists for this lender.
            if (propertyList.size() > item2) {
                instalments = propertyList.get(item2).getValue();
            }
            tvForTheMonthL.setText(instalments + "");

            averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);

            totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
            tvTotalInterest.setText("￥" + NumberUtils.onAmountOfMoney(totalinterest));

            inputCounterFee.setText(NumberUtils.onAmountOfMoney(counterFee) + "");
            inputOther.setText(NumberUtils.onAmountOfMoney(other) + "");
            calculationTotalAndMoreCost();

            // The payment rows come from the saved result rather than being rebuilt from the
            // formulas.
            mData.clear();
            mData.addAll(loanCalculation.getMonthlyPaymentEntities());
        } else {

            // With no passed result, the cache is used only if isCache holds, the stored flag
            // is "true" and the cached indexes fit the current option lists.
            if (LoanCarUtils.isCache(mACacheUitls)) {
                String isMechanismStr = mACacheUitls.getAsString("isMechanism");
                if (!TextUtils.isEmpty(isMechanismStr) && isMechanismStr.equals("true") && isCacheIndexValid()) {
                    isMechanism = true;
                    // isKey is set together with the flag, so the shoufu watcher stays inactive
                    // after start-up until a shoufu option is picked again, unless the restored
                    // option is the custom type.
                    isKey = true;
                } else {
                    isMechanism = false;
                }

                if (isMechanism) {
                    item1 = LoanCarUtils.readCacheInt(mACacheUitls, "item1");
                    item2 = LoanCarUtils.readCacheInt(mACacheUitls, "item2");
                    item3 = LoanCarUtils.readCacheInt(mACacheUitls, "item3");

                    shoufu = LoanCarUtils.readCache(mACacheUitls, "shoufu");
                    counterFee = LoanCarUtils.readCache(mACacheUitls, "counterFee");
                    other = LoanCarUtils.readCache(mACacheUitls, "other");

                    mechanismTitle = mLoanCarUtils.getLendersDatas().get(item1).getValue();
                    tvMechanismName.setText(mechanismTitle + "");

                    shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();
                    // For non-custom types shoufu is recomputed from the current price, so the
                    // cached shoufu is used only for the custom type.
                    if (shoufuType != 2) {
                        //首付
                        shoufu = mLoanCarUtils.calculationShoufu(totalAmount, item1, item2, shoufuType);
                        this.inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
                        inputTravelTax.setEnabled(false);
                    } else {
                        this.inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
                        inputTravelTax.setEnabled(true);
                        isKey = false;
                        inputTravelTax.setText(inputTravelTax.getText().toString().trim().replaceAll(",", "") + "");
                        inputTravelTax.setTextColor(getResources().getColor(R.color.colorBlack));
                        inputTravelTax.setSelection(inputTravelTax.length());
                    }

                    shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getValue();
                    tvTravelTaxL.setText(shoufuTitle + "");

                    loan = mLoanCarUtils.calculationLoanAmount(totalAmount, shoufu);
                    tvCompanyName.setText("￥" + NumberUtils.onAmountOfMoney(loan));

                    payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
                    inputForTheMonth.setText(NumberUtils.onAmountOfMoney(payments) + "");

                    List<MapEntity> propertyList = mLoanCarUtils.getInstalmentsDatas(item1);
                    if (propertyList.size() > item2) {
                        instalments = propertyList.get(item2).getValue();
                    }
                    tvForTheMonthL.setText(instalments + "");

                    averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);

                    totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
                    tvTotalInterest.setText("￥" + NumberUtils.onAmountOfMoney(totalinterest));

                    inputCounterFee.setText(NumberUtils.onAmountOfMoney(counterFee) + "");
                    inputOther.setText(NumberUtils.onAmountOfMoney(other) + "");
                    calculationTotalAndMoreCost();

                    // These bounds checks make sure the cached indexes still fit the current
                    // mEntity before its formula rows are read.
                    if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > item1
                            && mEntity.getData().get(item1).getPeriodList() != null && mEntity.getData().get(item1).getPeriodList().size() > item2
                            && mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula() != null) {
                        mForTheMonthDatas.clear();
                        mForTheMonthDatas.addAll(mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula());
                        mData.clear();
                        mData.addAll(MonthlyPaymentEntity.getList(mForTheMonthDatas, totalAmount, loan));
                    }
                }

            }

        }

        // Created after both branches. If neither branch filled mData, the list starts empty and
        // fills on the first recalculation.
        mAdapter = new ForTheMonthAdapter(mContext, mData);
        mAdapter.setNumberDatas(totalAmount, loan);
        lvForTheMonth.setAdapter(mAdapter);

    }


    @OnClick({R.id.tvMechanismName, R.id.tvForTheMonthL, R.id.tvTravelTaxL, R.id.btnSave})
    public void onClick(View view) {
        // Hides the soft keyboard before any picker opens or the screen closes.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvMechanismName://选择贷款机构
                PickViewUtils.selectKeyValue(this, mLoanCarUtils.getLendersDatas(), "贷款机构", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        // A new lender resets the period and the shoufu option to the first
                        // entries of that lender.
                        item1 = option1;
                        item2 = 0;
                        item3 = 0;
                        mechanismTitle = mLoanCarUtils.getLendersDatas().get(item1).getValue();
                        tvMechanismName.setText(mechanismTitle + "");

                        instalments = mLoanCarUtils.getInstalmentsTitle(item1, 0);
                        tvForTheMonthL.setText(instalments + "");

                        shoufuTitle = mLoanCarUtils.getShoufuTitle(item1, item2, 0);
                        tvTravelTaxL.setText(shoufuTitle + "");

                        shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(0).getId();

                        // false makes shoufu be derived from the option type rather than kept from
                        // the field.
                        calculationDatas(false);

                        // The field is then locked and greyed, because shoufu now follows the
                        // chosen option.
                        isKey = true;
                        inputTravelTax.setTextColor(getResources().getColor(R.color.colorGray));
                        inputTravelTax.setEnabled(false);
                    }
                });
                break;
            case R.id.tvForTheMonthL://分期
                // isCheck requires a lender first, because the period list is indexed by item1.
                if (isCheck()) {
                    PickViewUtils.selectKeyValue(this, mLoanCarUtils.getInstalmentsDatas(item1), "分期", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3) {
                            item2 = option1;
                            // A new period resets the shoufu choice to its first entry.
                            item3 = 0;

                            instalments = mLoanCarUtils.getInstalmentsDatas(item1).get(option1).getValue();
                            tvForTheMonthL.setText(instalments + "");

                            tvTravelTaxL.setText(mLoanCarUtils.getShoufuTitle(item1, item2, item3) + "");

                            shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getValue();
                            tvTravelTaxL.setText(shoufuTitle + "");
                            shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();

                            calculationDatas(false);
                            isKey = true;
                            inputTravelTax.setTextColor(getResources().getColor(R.color.colorGray));
                            inputTravelTax.setEnabled(false);
                        }
                    });
                }
                break;
            case R.id.tvTravelTaxL://首付
                if (isCheck()) {
                    PickViewUtils.selectKeyValue(this, mLoanCarUtils.getShoufuDatas(item1, item2), "首付", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3) {
                            item3 = option1;

                            shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(option1).getId();

                            shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(option1).getValue();
                            tvTravelTaxL.setText(shoufuTitle + "");
                            // A non-custom option locks the field and recomputes everything. The
                            // custom option (id 2) unlocks it and leaves the current shoufu as it
                            // is.
                            if (shoufuType != 2) {
                                //首付
                                isKey = true;
                                inputTravelTax.setTextColor(getResources().getColor(R.color.colorGray));
                                inputTravelTax.setEnabled(false);
                                calculationDatas(false);
                            } else {

                                // isKey is cleared before the setText, so the comma-stripping
                                // setText passes through the watcher. The watcher then parses the
                                // value and recalculates while keeping it.
                                isKey = false;
                                inputTravelTax.setTextColor(getResources().getColor(R.color.colorBlack_2B));
                                inputTravelTax.setEnabled(true);

                                inputTravelTax.setText(inputTravelTax.getText().toString().trim().replaceAll(",", "") + "");
                                inputTravelTax.setSelection(inputTravelTax.length());
                            }
                        }
                    });
                }
                break;
            case R.id.btnSave:
                // Saving needs a chosen lender, which also means instalments has been set by the
                // lender picker.
                if (isCheck()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("shoufuTitle", shoufuTitle);
                    bundle.putString("instalments", instalments);
                    bundle.putDouble("shoufu", shoufu);
                    bundle.putDouble("payments", payments);
                    bundle.putDouble("moreCost", moreCost);
                    bundle.putDouble("averagePayments", averagePayments);
                    bundle.putDouble("counterFee", counterFee);
                    bundle.putDouble("other", other);

                    LoanCalculation mLoanCalculation = new LoanCalculation();
                    mLoanCalculation.setLoanName(tvMechanismName.getText().toString().trim());
                    mLoanCalculation.setShoufuType(shoufuTitle);
                    // Drops the last character of the period label, e.g. "24期" gives 24. This
                    // mirrors the "期" appended in loadData.
                    mLoanCalculation.setMonthProvider(Integer.parseInt(instalments.substring(0, instalments.length() - 1)));
                    mLoanCalculation.setShoufu(shoufu);
                    mLoanCalculation.setCounterFee(counterFee);
                    mLoanCalculation.setOther(other);
                    // Stores the live mData list that the adapter also uses.
                    mLoanCalculation.setMonthlyPaymentEntities(mData);
                    mLoanCalculation.setFactorageChoose(factorageChoose);
                    mLoanCalculation.setOthersChoose(othersChoose);

                    bundle.putSerializable("LoanCalculation", mLoanCalculation);

                    bundle.putInt("item1", item1);
                    bundle.putInt("item2", item2);
                    bundle.putInt("item3", item3);
                    bundle.putInt("shoufuType", shoufuType);

                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);

                    // The cache is written only for a positive price. It is cleared first, then
                    // refilled with the indexes, the amounts and the "true" flag that loadData
                    // checks.
                    if (totalAmount > 0) {
                        LoanCarUtils.removeCache(mACacheUitls);
                        isMechanism = true;
                        LoanCarUtils.saveCache(mACacheUitls, item1, item2, item3, shoufu, counterFee, other, "" + isMechanism);
                    }
                    finish();
                }
                break;
        }
    }

    private void initSwitchEvents() {
        cbCounterFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking zeroes the fee and disables its input. Checking reloads the default
                // fee for the current lender and period, replacing any typed value.
                factorageChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    counterFee = 0;
                    inputCounterFee.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    counterFee = mLoanCarUtils.getCounterFee(item1, item2);
                    inputCounterFee.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                // This setText fires the counter-fee watcher, which parses the value again before
                // the total is recomputed below.
                inputCounterFee.setText(NumberUtils.onAmountOfMoney(counterFee) + "");
                inputCounterFee.setSelection(inputCounterFee.length());
                inputCounterFee.setEnabled(isChecked);
                calculationTotalAndMoreCost();
            }
        });
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                othersChoose = isChecked ? 1 : 0;
                if (!isChecked) {
                    other = 0;
                    inputOther.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    other = mLoanCarUtils.getOther(item1, item2);
                    inputOther.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                // Same sequence for the other fee: the setText passes through the other-fee
                // watcher before the total is recomputed.
                inputOther.setText(NumberUtils.onAmountOfMoney(other) + "");
                inputOther.setSelection(inputOther.length());
                inputOther.setEnabled(isChecked);
                calculationTotalAndMoreCost();
            }
        });

    }

    private void initSwitch() {
        // Applies the restored or default choices. It fires a handler only when a box's state
        // actually changes.
        cbCounterFee.setChecked(factorageChoose == 1);
        cbOther.setChecked(othersChoose == 1);
    }

    /**
     * Recomputes every figure in dependency order: shoufu, then loan, then monthly payment,
     * average payment and total interest, then the fees, totals and payment rows. isShoufuEdit
     * true keeps the typed shoufu; false derives it from shoufuType.
     */
    private void calculationDatas(boolean isShoufuEdit) {
        if (!isShoufuEdit) {
            shoufu = mLoanCarUtils.calculationShoufu(totalAmount, item1, item2, shoufuType);
            inputTravelTax.setText(NumberUtils.onAmountOfMoney(shoufu) + "");
        }
        loan = mLoanCarUtils.calculationLoanAmount(totalAmount, shoufu);
        tvCompanyName.setText("￥" + NumberUtils.onAmountOfMoney(loan));

        payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
        inputForTheMonth.setText(NumberUtils.onAmountOfMoney(payments) + "");

        averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);
        Log.e("averagePayments", "averagePayments>>>>>" + averagePayments);

        totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
        tvTotalInterest.setText("￥" + NumberUtils.onAmountOfMoney(totalinterest));

        // A checked box reloads the default fee for the current lender and period, overwriting a
        // typed fee. An unchecked box keeps its fee, which its handler has set to 0.
        if (factorageChoose == 1) {
            counterFee = mLoanCarUtils.getCounterFee(item1, item2);
        }
        inputCounterFee.setText(NumberUtils.onAmountOfMoney(counterFee) + "");

        if (othersChoose == 1) {
            other = mLoanCarUtils.getOther(item1, item2);
        }
        inputOther.setText(NumberUtils.onAmountOfMoney(other) + "");
        calculationTotalAndMoreCost();

        // Guards against a call made before loadData has created the adapter.
        if (mAdapter != null) {
            mAdapter.setNumberDatas(totalAmount, loan);
        }
        // Rows are rebuilt only when formula rows exist. Otherwise mData keeps its previous rows.
        mForTheMonthDatas.clear();
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().get(item1).getPeriodList() != null
                && mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula() != null) {
            mForTheMonthDatas.addAll(mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula());
            mData.clear();
            mData.addAll(MonthlyPaymentEntity.getList(mForTheMonthDatas, totalAmount, loan));
            mAdapter.notifyDataSetChanged();
        }

    }

    private void calculationTotalAndMoreCost() {
        // Example: shoufu 30000, payments 70000, totalinterest 5000, counterFee 500 and other 300
        // give a total of 105800 and a moreCost of 5800. payments is the formula's payments over
        // all periods, not the single monthly payment.
        total = shoufu + payments + totalinterest + counterFee + other;
        tvTotal.setText("￥" + NumberUtils.onAmountOfMoney(total));

        moreCost = totalinterest + counterFee + other;
        tvMoreCost.setText("￥" + NumberUtils.onAmountOfMoney(moreCost));
    }

    private boolean isCheck() {
        // mechanismTitle stays empty until a lender is picked or restored. Every path that needs
        // item1 checks it first.
        if (TextUtils.isEmpty(mechanismTitle)) {
            ToastUtils.showToast(mContext, "请先选择贷款机构");
            return false;
        }
        return true;
    }

    private boolean isCacheIndexValid() {
        int i1 = LoanCarUtils.readCacheInt(mACacheUitls, "item1");
        int i2 = LoanCarUtils.readCacheInt(mACacheUitls, "item2");
        int i3 = LoanCarUtils.readCacheInt(mACacheUitls, "item3");
        return i1 >= 0 && i1 < mLoanCarUtils.getLendersDatas().size()
                && i2 >= 0 && i2 < mLoanCarUtils.getInstalmentsDatas(i1).size()
                && i3 >= 0 && i3 < mLoanCarUtils.getShoufuDatas(i1, i2).size();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan_car;
    }


    @Override
    public void onBackPressed() {
        // The toolbar back arrow also goes through here, so the keyboard is closed on both exit
        // paths.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
