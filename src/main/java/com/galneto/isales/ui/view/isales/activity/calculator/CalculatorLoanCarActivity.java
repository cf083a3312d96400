/*
 * Runs a car-loan calculator screen: it takes the car price and the lender, period and
 * down-payment data from the launch extras, lets the user pick a lender, a period and a
 * down-payment option or type a down payment, loan, fee or coefficient, and shows the per-period
 * figure, total interest and grand total. Every input path ends in calculationDatas or onloan,
 * which recompute the shared double fields and rewrite the views, and then in
 * calculationTotalAndMoreCost, which derives the total. The indices item1, item2 and item3 select
 * lender, period and down-payment option in LoanCarEntity, in that order. The isKey flag mutes the
 * down-payment listeners while that field holds a computed value, and loanTwo lets the loan
 * watcher ignore the screen's own writes. Saving returns the figures through setResult and caches
 * the selection, which loadData restores on the next launch.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.ForTheMonthAdapter;
import com.galneto.isales.bean.ForTheMonthEntity;
import com.galneto.isales.bean.IlnsuranceEntity;
import com.galneto.isales.bean.LoanCarEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.MonthlyPaymentEntity;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.LoanCarUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按揭汽车贷款计算器界面
 */
public class CalculatorLoanCarActivity extends BaseBeforeActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvMechanismName)
    TextView tvMechanismName;
    @BindView(R.id.tvDownPaymentRatio)
    TextView tvDownPaymentRatio;
    @BindView(R.id.etDownPayment)
    EditText etDownPayment;
    @BindView(R.id.tvForTheMonth)
    TextView tvForTheMonth;
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;
    @BindView(R.id.tvMonthly)
    TextView tvMonthly;
    @BindView(R.id.tvTotalInterest)
    TextView tvTotalInterest;
    @BindView(R.id.lvForTheMonth)
    ScrollListView lvForTheMonth;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.etCounterFee)
    EditText etCounterFee;
    @BindView(R.id.layoutWYXS)
    LinearLayout layoutWYXS;
    @BindView(R.id.vLineWYXS)
    View vLineWYXS;
    @BindView(R.id.etWYXS)
    EditText etWYXS;
    @BindView(R.id.tvFormula)
    TextView tvFormula;
    @BindView(R.id.tvYGGS)
    TextView tvYGGS;
    @BindView(R.id.tvLXGS)
    TextView tvLXGS;
    /**
     * Car price from the launch extras; typed down payment and loan values are checked against it,
     * and onloan derives the down payment as totalAmount minus loan.
     */
    private double totalAmount = 0;//车身价格
    private double shoufu = 0;//首付
    private double loan = 0;//贷款金额
    /**
     * Last loan amount the screen computed itself; onloan only reacts when the parsed loan field
     * differs from it, so the echo of calculationDatas writing etLoanAmount does not start a
     * second recalculation.
     */
    private double loanTwo = 0;//贷款金额（用于判断是否首付计算的贷款）
    /**
     * In rate mode this holds what calculationPaymentsInterest returns; in coefficient mode it
     * holds the per-period payment times the number of periods, so there it is a sum over the
     * whole term.
     */
    private double payments = 0;//月付款
    private double totalinterest = 0;//总利息
    /**
     * Fee from etCounterFee; calculationDatas overwrites it with the default from getOther for the
     * chosen lender and period, and every total includes it.
     */
    private double other = 0;//其他费用
    private double total = 0;//总计
    private double moreCost = 0;//手续费，默认为0
    /**
     * Coefficient-mode per-period payment: loan times the etWYXS value divided by 10000, so 100000
     * times 300 over 10000 gives 3000.
     */
    private double averagePayments = 0;//万元系数计算出来的月付款

    private ACacheUitls mACacheUitls;
    private String mechanismTitle = "";
    private String shoufuTitle = "";
    private String instalments = "";//车贷分期
    private LoanCarUtils mLoanCarUtils;
    private LoanCarEntity.LoanCar mLoanCar;
    private LoanCarEntity mEntity;
    private IlnsuranceEntity ilnsuranceEntity;
    /**
     * Index of the chosen lender in mEntity.getData(); item2 indexes that lender's period list and
     * item3 that period's down-payment options, so changing item1 resets the other two and
     * changing item2 resets item3.
     */
    private int item1 = 0;
    private int item2 = 0;
    private int item3 = 0;
    /**
     * While true, the down-payment watcher and focus listener return at once, so computed values
     * written into etDownPayment are not parsed back; the pickers set it when a preset
     * down-payment option is active.
     */
    private boolean isKey = false;
    /**
     * True when the cache holds a previous selection; loadData only restores cached values in that
     * case, and btnSave stores it as the string true.
     */
    private boolean isMechanism = false;
    /**
     * Id of the chosen down-payment option; 2 means the user types the amount, and any other id
     * lets calculationShoufu derive it.
     */
    private int shoufuType = 1;//首付类型

    /**
     * Copied from the chosen period by onTypeLayout; every branch treats 1 as coefficient mode and
     * anything else as rate mode, so it must be set before the first calculation.
     */
    private int type;//1：万元系数 2：月贷款率
    /**
     * Formula entries of the chosen period; mData holds the rows shown in lvForTheMonth, built
     * from these in rate mode or as a single averagePayments row in coefficient mode.
     */
    private List<ForTheMonthEntity> mForTheMonthDatas = new ArrayList<>();
    private List<MonthlyPaymentEntity> mData = new ArrayList<>();
    private ForTheMonthAdapter mAdapter;

    /**
     * A missing totalAmount extra yields 0, which later also skips the caching in btnSave;
     * LoanCarUtils wraps the same entity that the index lookups in this class read, so both work
     * on the same lists.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        totalAmount = extras.getDouble("totalAmount");
        mEntity = (LoanCarEntity) extras.getSerializable("LoanCarEntity");
        ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
        mLoanCarUtils = new LoanCarUtils(mEntity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_calculator_loan_car;
    }

    /**
     * Order matters: loadData restores and writes the fields before initEvents attaches the
     * watchers, so those restoring writes trigger no recalculation through the text or focus
     * listeners.
     */
    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        loadData();
        initEvents();
    }

    /**
     * Picks one of two colour and icon sets from the isHaima flag of the base activity and routes
     * the toolbar back button to onBackPressed.
     */
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));//标题
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化监听事件
     */
    private void initEvents() {
        // Parses the typed down payment and recomputes loan and repayment with
        // calculationDatas(true), which keeps shoufu as typed instead of deriving it from the
        // option.
        etDownPayment.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (isKey) {
                    return;
                }
                // Commas are stripped because the focus listener writes this value in formatted
                // form.
                if (!TextUtils.isEmpty(s.toString())) {
                    //去掉千分位逗号
                    String str = s.toString().replaceAll(",", "");
                    // Input longer than 8 characters is cut to its first 8 and written back, for
                    // example 123456789 becomes 12345678; that write fires this watcher again with
                    // the shorter text, where the price check runs.
                    if (str != null && str.length() > 8) {
                        String item = str.substring(0, 8);
                        shoufu = Double.parseDouble(item);
                        etDownPayment.setText("" + item);
                        etDownPayment.setSelection(item.substring(0, 8).length());
                    } else {
                        try {
                            shoufu = Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            shoufu = 0;
                        }
                        // A down payment above the car price is refused with a toast, and both
                        // shoufu and the field are reset to 0.
                        if (shoufu > totalAmount) {
                            ToastUtils.showToast(mContext, "首付金额不能大于购车金额");
                            shoufu = Double.parseDouble("0");
                            etDownPayment.setText("" + "0");
                            etDownPayment.setSelection(1);
                        }
                    }
                } else {
                    shoufu = 0;
                }
                // An empty field counts as 0 and still triggers the recalculation.
                calculationDatas(true);
            }
        });
        // Shows the down payment formatted as money while the field is unfocused and as plain
        // digits while focused, so the user edits a value without separators; each setText here
        // also passes through the watcher above.
        etDownPayment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isKey) {
                    return;
                }
                if (!hasFocus) { // 失去焦点的，转换成金额格式
                    if (!TextUtils.isEmpty(etDownPayment.getText().toString().trim())) {
                        try {
                            shoufu = Double.parseDouble(etDownPayment.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            shoufu = 0;
                        }
                    } else {
                        shoufu = 0;
                    }
                    etDownPayment.setText("" + NumberUtils.onAmountOfMoney(shoufu));
                } else { // 获取焦点的，转换成普通格式
                    etDownPayment.setText("" + etDownPayment.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });

        //手续费输入变化时，更新其他费用并重新计算总计
        etCounterFee.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Same 8-character cut as the down-payment field but with no upper limit; only the
                // total is recomputed, since the fee does not enter the loan or interest.
                if (!TextUtils.isEmpty(s.toString())) {
                    //去掉千分位逗号
                    String str = s.toString().replaceAll(",", "");
                    if (str != null && str.length() > 8) {
                        String item = str.substring(0, 8);
                        other = Double.parseDouble(item);
                        etCounterFee.setText("" + item);
                        etCounterFee.setSelection(item.substring(0, 8).length());
                    } else {
                        try {
                            other = Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            other = 0;
                        }
                    }
                } else {
                    other = 0;
                }
                calculationTotalAndMoreCost();
            }
        });
        // Same formatting switch as the down-payment focus listener, without an isKey check
        // because the fee field is never locked.
        etCounterFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点的，转换成金额格式
                    if (!TextUtils.isEmpty(etCounterFee.getText().toString().trim())) {
                        try {
                            other = Double.parseDouble(etCounterFee.getText().toString().trim().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            other = 0;
                        }
                    } else {
                        other = 0;
                    }
                    etCounterFee.setText("" + NumberUtils.onAmountOfMoney(other));
                } else { // 获取焦点的，转换成普通格式
                    etCounterFee.setText("" + etCounterFee.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });

        //点击贷款金额，如果输入金额大于购车金额，弹出土司：贷款金额不能大于购车金额
        etLoanAmount.addTextChangedListener(new EditTextWatcher() {
            // A loan above the car price is reset to 0 with a toast; every parsed value, including
            // 0 for an empty field, goes to onloan, which ignores values equal to loanTwo.
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    //去掉千分位逗号
                    String str = s.toString().replaceAll(",", "");
                    if (str != null && str.length() > 8 && Double.parseDouble(str) != loanTwo) {
                        String item = str.substring(0, 8);
                        loan = Double.parseDouble(item);
                        etLoanAmount.setText("" + item);
                        etLoanAmount.setSelection(item.substring(0, 8).length());
                    } else {
                        try {
                            loan = Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            loan = 0;
                        }
                        if (loan > totalAmount) {
                            ToastUtils.showToast(mContext, "贷款金额不能大于购车金额");
                            loan = Double.parseDouble("0");
                            etLoanAmount.setText("" + "0");
                            etLoanAmount.setSelection(1);
                        }
                    }
                } else {
                    loan = 0;
                }
                onloan();
            }
        });

        // Any change to the coefficient, including the writes onTypeLayout makes when a picker
        // changes the period, recomputes with the current down payment kept.
        etWYXS.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                calculationDatas(true);
            }
        });

    }

    /**
     * 初始化数据
     */
    private void loadData() {
        // The car price line is always shown; everything else only runs when a cached selection
        // exists and its isMechanism entry reads true.
        mACacheUitls = ACacheUitls.get(mContext);
        tvTotalAmount.setText("车身价格：¥" + NumberUtils.onAmountOfMoney(totalAmount));
        if (LoanCarUtils.isCache(mACacheUitls)) {
            String ismechanism = mACacheUitls.getAsString("isMechanism");
            if (!TextUtils.isEmpty(ismechanism) && ismechanism.equals("true") && isCacheIndexValid()) {
                isMechanism = true;
                // isKey is set true while restoring, so the down-payment listeners start out muted
                // unless option 2 is restored.
                isKey = true;
            } else {
                isMechanism = false;
            }
            if (isMechanism) {
                item1 = LoanCarUtils.readCacheInt(mACacheUitls, "item1");
                item2 = LoanCarUtils.readCacheInt(mACacheUitls, "item2");
                item3 = LoanCarUtils.readCacheInt(mACacheUitls, "item3");
                shoufu = LoanCarUtils.readCache(mACacheUitls, "shoufu");
                other = LoanCarUtils.readCache(mACacheUitls, "other");
                // mLoanCar must be set before onTypeLayout and the coefficient branch below, both
                // of which read its period list at item2.
                mLoanCar = mEntity.getData().get(item1);
                onTypeLayout(mLoanCar.getPeriodList().get(item2));//贷款类型：1：万元系数 ，2：月贷款率

                // The cached coefficient replaces the default that onTypeLayout has just written.
                etWYXS.setText(LoanCarUtils.readStr(mACacheUitls, "wyxs"));

                mechanismTitle = mLoanCarUtils.getLendersDatas().get(item1).getValue();
                tvMechanismName.setText("" + mechanismTitle);
                shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();
                // A preset option recomputes the down payment from the price and locks the field;
                // option 2 keeps the cached amount, shows it without separators and leaves it
                // editable.
                if (shoufuType != 2) {
                    shoufu = mLoanCarUtils.calculationShoufu(totalAmount, item1, item2, shoufuType);
                    etDownPayment.setText("" + NumberUtils.onAmonut(shoufu));
                    etDownPayment.setTextColor(getResources().getColor(R.color.colorGray));
                    etDownPayment.setEnabled(false);
                } else {
                    etDownPayment.setText("" + NumberUtils.onAmonut(shoufu));
                    etDownPayment.setEnabled(true);
                    isKey = false;
                    etDownPayment.setText("" + etDownPayment.getText().toString().trim().replaceAll(",", ""));
                    etDownPayment.setTextColor(getResources().getColor(R.color.colorBlack));
                    etDownPayment.setSelection(etDownPayment.length());
                }

                shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getValue();
                tvDownPaymentRatio.setText("" + shoufuTitle);
                // loanTwo mirrors the restored loan, so a later loan watcher event with the same
                // value is ignored.
                loan = mLoanCarUtils.calculationLoanAmount(totalAmount, shoufu);
                loanTwo = loan;
                etLoanAmount.setText("" + loan);

                List<MapEntity> instalmentsDatas = mLoanCarUtils.getInstalmentsDatas(item1);
                // Guards against a cached period index beyond the current list; the period title
                // then stays empty.
                if (instalmentsDatas.size() > item2) {
                    instalments = instalmentsDatas.get(item2).getValue();
                }
                tvForTheMonth.setText("" + instalments);

                if (type != 1) {
                    payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
                    averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);
                    totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
                } else {
                    int periodNum = mLoanCar.getPeriodList().get(item2).periodNum;
                    double wyxs = 0;
                    if (!TextUtils.isEmpty(etWYXS.getText().toString().trim())) {
                        wyxs = Double.parseDouble(etWYXS.getText().toString().trim());
                    }
                    averagePayments = loan * wyxs / 10000;
                    // payments is built from the formatted per-period value, commas removed and
                    // parsed back, rather than from the raw quotient.
                    String onAmountOfMoney = NumberUtils.onAmountOfMoney(averagePayments).replace(",", "");
                    double data = 0;
                    if (!TextUtils.isEmpty(onAmountOfMoney)) {
                        data = Double.parseDouble(onAmountOfMoney);
                    }
                    payments = data * periodNum;
                    totalinterest = payments - loan;
                }
                tvMonthly.setText("" + NumberUtils.onAmountStr(payments));
                tvTotalInterest.setText("¥" + NumberUtils.onAmountStr(totalinterest));

                etCounterFee.setText("" + NumberUtils.onAmountOfMoney(other));

                // The total is only computed once shoufu, payments, totalinterest and other are
                // all restored.
                calculationTotalAndMoreCost();

                // These checks leave the rows empty when the cached indices no longer fit the
                // entity.
                if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > item1 && mEntity.getData().get(item1).getPeriodList() != null
                        && mEntity.getData().get(item1).getPeriodList().size() > item2) {
                    LoanCarEntity.Instalments mInstalments = mEntity.getData().get(item1).getPeriodList().get(item2);
                    if (mInstalments.getLstMgMmpFormula() != null) {
                        mForTheMonthDatas.clear();
                        mForTheMonthDatas.addAll(mInstalments.getLstMgMmpFormula());

                        mData.clear();
                        if (type != 1) {
                            mData.addAll(MonthlyPaymentEntity.getList(mForTheMonthDatas, totalAmount, loan));
                        } else {
                            mData.add(new MonthlyPaymentEntity("", averagePayments, 0));
                        }
                    }
                }
            }
        }
        // The adapter is created on every launch, with an empty list when nothing was restored;
        // later recalculations refill mData and notify it.
        mAdapter = new ForTheMonthAdapter(mContext, mData);
        mAdapter.setNumberDatas(totalAmount, loan);
        lvForTheMonth.setAdapter(mAdapter);
    }

    /**
     * Closes the keyboard before any picker opens; the three pickers update the index fields and
     * recompute, and btnSave returns the result.
     */
    @OnClick({R.id.tvMechanismName, R.id.tvDownPaymentRatio, R.id.tvForTheMonth, R.id.btnSave})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvMechanismName://贷款机构
                // Choosing a lender resets period and option to the first entries, since those
                // lists belong to the lender, then recomputes with isWrite false so the down
                // payment comes from the first option.
                PickViewUtils.selectKeyValue(this, mLoanCarUtils.getLendersDatas(), "贷款机构",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                item1 = options1;
                                item2 = 0;
                                item3 = 0;
                                mechanismTitle = mLoanCarUtils.getLendersDatas().get(item1).getValue();
                                tvMechanismName.setText("" + mechanismTitle);
                                instalments = mLoanCarUtils.getInstalmentsTitle(item1, 0);
                                tvForTheMonth.setText("" + instalments);
                                shoufuTitle = mLoanCarUtils.getShoufuTitle(item1, item2, 0);
                                tvDownPaymentRatio.setText("" + shoufuTitle);
                                shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(0).getId();
                                mLoanCar = mEntity.getData().get(item1);
                                onTypeLayout(mLoanCar.getPeriodList().get(item2));
                                calculationDatas(false);
                                // The down-payment field is locked here whatever id the first
                                // option has.
                                isKey = true;
                                etDownPayment.setTextColor(getResources().getColor(R.color.colorGray));
                                etDownPayment.setEnabled(false);
                            }
                        });
                break;
            case R.id.tvDownPaymentRatio://首付比例
                // Only available once a lender is set, because the options depend on item1 and
                // item2.
                if (isCheckMechanism()) {
                    PickViewUtils.selectKeyValue(this, mLoanCarUtils.getShoufuDatas(item1, item2), "首付",
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    item3 = options1;
                                    shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(options1).getId();
                                    shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(options1).getValue();
                                    tvDownPaymentRatio.setText("" + shoufuTitle);
                                    // Id 2 unlocks the field and keeps the current amount without
                                    // recalculating until the user types; any other id locks it
                                    // and derives the amount.
                                    isKey = shoufuType != 2;
                                    if (isKey) {
                                        etDownPayment.setTextColor(getResources().getColor(R.color.colorGray));
                                        etDownPayment.setEnabled(false);
                                        calculationDatas(false);
                                    } else {
                                        etDownPayment.setTextColor(getResources().getColor(R.color.colorBlack));
                                        etDownPayment.setEnabled(true);
                                        etDownPayment.setText("" + etDownPayment.getText().toString().trim().replaceAll(",", ""));
                                        etDownPayment.setSelection(etDownPayment.length());
                                    }
                                }
                            });
                }
                break;
            case R.id.tvForTheMonth://分期
                if (isCheckMechanism()) {
                    // Changing the period resets the option to the first entry, reloads type and
                    // coefficient through onTypeLayout using mLoanCar from the lender picker or
                    // loadData, and recomputes with isWrite false.
                    PickViewUtils.selectKeyValue(this, mLoanCarUtils.getInstalmentsDatas(item1), "分期",
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    item2 = options1;
                                    item3 = 0;
                                    instalments = mLoanCarUtils.getInstalmentsDatas(item1).get(options1).getValue();
                                    tvForTheMonth.setText("" + instalments);
                                    tvDownPaymentRatio.setText("" + mLoanCarUtils.getShoufuTitle(item1, item2, item3));
                                    shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();
                                    shoufuTitle = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getValue();
                                    tvDownPaymentRatio.setText("" + shoufuTitle);
                                    shoufuType = mLoanCarUtils.getShoufuDatas(item1, item2).get(item3).getId();
                                    onTypeLayout(mLoanCar.getPeriodList().get(item2));
                                    calculationDatas(false);
                                    isKey = true;
                                    etDownPayment.setTextColor(getResources().getColor(R.color.colorGray));
                                    etDownPayment.setEnabled(false);
                                }
                            });
                }
                break;
            case R.id.btnSave:
                // Nothing is returned or cached unless a lender is chosen.
                if (!isCheckMechanism()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries the titles, the computed amounts, the three indices with
                // shoufuType, and the insurance entity passed through unchanged.
                bundle.putString("shoufuTitle", shoufuTitle);//首付
                bundle.putString("instalments", instalments);//分期
                bundle.putDouble("shoufu", shoufu);//首付金额
                bundle.putDouble("payments", payments);//月供/月贷款
                bundle.putDouble("moreCost", moreCost);//手续费
                bundle.putDouble("averagePayments", averagePayments);//万元系数计算出来的月付款
                bundle.putDouble("loan", loan);//贷款金额
                bundle.putDouble("other", other);//其他费用
                bundle.putInt("item1", item1);
                bundle.putInt("item2", item2);
                bundle.putInt("item3", item3);
                bundle.putInt("shoufuType", shoufuType);
                bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                // Caching only happens for a positive car price; the previous cache and
                // coefficient are removed first, and isMechanism is stored as true so loadData
                // restores this selection next time.
                if (totalAmount > 0) {
                    LoanCarUtils.removeCache(mACacheUitls);
                    mACacheUitls.remove("wyxs");
                    isMechanism = true;
                    LoanCarUtils.saveCache(mACacheUitls, item1, item2, item3, shoufu, other, other, isMechanism + "");
                    // The coefficient is stored as text such as 300.0, and loadData reads it back
                    // with readStr into etWYXS.
                    double wyxs = 0;
                    if (!TextUtils.isEmpty(etWYXS.getText().toString().trim())) {
                        try {
                            wyxs = Double.parseDouble(etWYXS.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            wyxs = 0;
                        }
                    }
                    mACacheUitls.put("wyxs", wyxs + "");
                }
                finish();
                break;
        }
    }

    /**
     * 根据贷款类型设置布局
     *
     * @param mInstalments 选中的分期
     */
    private void onTypeLayout(LoanCarEntity.Instalments mInstalments) {
        // Sets type and shows the coefficient row, its divider and the two hints only for type 1,
        // filling etWYXS from the period's getMillionCoefficient; other types hide them and clear
        // the coefficient, and the formula text matches how calculationTotalAndMoreCost adds up
        // each type.
        type = mInstalments.type;
        if (mInstalments.type == 1) {//1：万元系数
            layoutWYXS.setVisibility(View.VISIBLE);
            vLineWYXS.setVisibility(View.VISIBLE);
            tvYGGS.setVisibility(View.VISIBLE);
            tvLXGS.setVisibility(View.VISIBLE);
            etWYXS.setText("" + mInstalments.getMillionCoefficient());
            tvFormula.setText("按揭总计=首付+(月供*总期数)+其他");
        } else {//2：月贷款率
            layoutWYXS.setVisibility(View.GONE);
            vLineWYXS.setVisibility(View.GONE);
            tvYGGS.setVisibility(View.GONE);
            tvLXGS.setVisibility(View.GONE);
            etWYXS.setText("");
            tvFormula.setText("按揭总计=首付+月供还款总额+总利息+其他");
        }
    }

    /**
     * 点击贷款金额改变的时候需要做的补充操作
     */
    private void onloan() {
        // Acts only when the parsed loan differs from loanTwo, which filters out the field's own
        // programmatic writes.
        if (loanTwo != loan) {
            loanTwo = loan;
            // The down payment follows from the loan: price 200000 and loan 150000 give 50000;
            // writing it fires the down-payment watcher unless isKey is set.
            shoufu = totalAmount - loan;
            etDownPayment.setText("" + NumberUtils.onAmountOfMoney(shoufu));

            // The option is then derived back from the amounts, and its id sets the field's
            // enabled state and isKey as in the pickers.
            shoufuType = mLoanCarUtils.getShoufuType(totalAmount, loan, item1, item2);
            tvDownPaymentRatio.setText("" + mLoanCarUtils.getShoufuTypeTitle(totalAmount, loan, item1, item2));
            if (shoufuType != 2) {
                etDownPayment.setTextColor(getResources().getColor(R.color.colorGray));
                etDownPayment.setEnabled(false);
            } else {
                etDownPayment.setTextColor(getResources().getColor(R.color.colorBlack));
                etDownPayment.setEnabled(true);
                etDownPayment.setText("" + etDownPayment.getText().toString().trim().replaceAll(",", ""));
                etDownPayment.setSelection(etDownPayment.length());
            }
            isKey = shoufuType != 2;

            if (type != 1) {//2：月贷款率
                payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
                averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);
                totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
            } else {//1：万元系数
                int periodNum = mLoanCar.getPeriodList().get(item2).periodNum;
                double wyxs = 0;
                if (!TextUtils.isEmpty(etWYXS.getText().toString().trim())) {
                    try {
                        wyxs = Double.parseDouble(etWYXS.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        wyxs = 0;
                    }
                }
                averagePayments = loan * wyxs / 10000;
                String onAmountOfMoney = NumberUtils.onAmountOfMoney(averagePayments).replace(",", "");
                double data = 0;
                if (!TextUtils.isEmpty(onAmountOfMoney)) {
                    data = Double.parseDouble(onAmountOfMoney);
                }
                payments = data * periodNum;
                totalinterest = payments - loan;//利息
            }

            tvMonthly.setText("" + NumberUtils.onAmountOfMoney(payments));
            tvTotalInterest.setText("¥" + NumberUtils.onAmountOfMoney(totalinterest));

            calculationTotalAndMoreCost();

            if (mAdapter != null) {
                mAdapter.setNumberDatas(totalAmount, loan);
            }

            // The rows are cleared and refilled in place, then the adapter is notified; without a
            // valid formula list mForTheMonthDatas stays empty and mData keeps its previous rows.
            mForTheMonthDatas.clear();
            if (isCheckTwo()) {
                mForTheMonthDatas.addAll(mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula());

                mData.clear();
                if (type != 1) {
                    mData.addAll(MonthlyPaymentEntity.getList(mForTheMonthDatas, totalAmount, loan));
                } else {
                    mData.add(new MonthlyPaymentEntity("", averagePayments, 0));
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 重新计算首付、贷款、月供及总计
     */
    private void calculationDatas(boolean isWrite) {
        // With isWrite false the down payment is derived from the chosen option and written back;
        // with true the current shoufu is kept. Either way loan is recomputed from it and loanTwo
        // set before the write, so the loan watcher ignores that write.
        if (!isWrite) {
            shoufu = mLoanCarUtils.calculationShoufu(totalAmount, item1, item2, shoufuType);
            etDownPayment.setText("" + NumberUtils.onAmountOfMoney(shoufu));
        }
        loan = mLoanCarUtils.calculationLoanAmount(totalAmount, shoufu);
        loanTwo = loan;
        etLoanAmount.setText("" + NumberUtils.onAmountOfMoney(loan));
        etLoanAmount.setSelection(etLoanAmount.length());
        // Rate mode takes the payment, average payment and interest from LoanCarUtils for the
        // chosen lender and period.
        if (type != 1) {//2：月贷款率
            payments = mLoanCarUtils.calculationPaymentsInterest(totalAmount, loan, item1, item2);
            averagePayments = mLoanCarUtils.calculationAveragePayments(totalAmount, loan, item1, item2);
            totalinterest = mLoanCarUtils.calculationTotalInterest(loan, item1, item2);
            Log.e(TAG, "1111totalinterest>>>" + totalinterest);
        } else {//1：万元系数
            // Coefficient mode: loan 100000, coefficient 300 and 36 periods give averagePayments
            // 3000, payments 108000 and totalinterest 8000; an empty coefficient counts as 0,
            // which makes the interest minus the loan.
            int periodNum = mLoanCar.getPeriodList().get(item2).periodNum;
            Log.e(TAG, "periodNum>>>>" + periodNum);
            double wyxs = 0;
            if (!TextUtils.isEmpty(etWYXS.getText().toString().trim())) {
                try {
                    wyxs = Double.parseDouble(etWYXS.getText().toString().trim());
                } catch (NumberFormatException e) {
                    wyxs = 0;
                }
            }
            averagePayments = loan * wyxs / 10000;
            String onAmountOfMoney = NumberUtils.onAmountOfMoney(averagePayments).replace(",", "");
            double data = 0;
            if (!TextUtils.isEmpty(onAmountOfMoney)) {
                data = Double.parseDouble(onAmountOfMoney);
            }
            payments = data * periodNum;
            totalinterest = payments - loan;
            Log.e(TAG, "2222totalinterest>>>" + totalinterest);
        }
        Log.e(TAG, "3333totalinterest>>>" + totalinterest);
        tvMonthly.setText("" + NumberUtils.onAmountStr(payments));
        tvTotalInterest.setText("¥" + NumberUtils.onAmountStr(totalinterest));

        // The fee is reset to the default for lender and period on every recalculation, replacing
        // anything typed into etCounterFee.
        other = mLoanCarUtils.getOther(item1, item2);
        etCounterFee.setText("" + NumberUtils.onAmountOfMoney(other));

        calculationTotalAndMoreCost();

        if (mAdapter != null) {
            mAdapter.setNumberDatas(totalAmount, loan);
        }

        mForTheMonthDatas.clear();
        // Rows are rebuilt only when isCheckTwo confirms the indices and formula list; rate mode
        // gets the rows from MonthlyPaymentEntity.getList, coefficient mode one row with
        // averagePayments.
        if (isCheckTwo()) {
            mForTheMonthDatas.addAll(mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula());

            mData.clear();
            if (type != 1) {
                mData.addAll(MonthlyPaymentEntity.getList(mForTheMonthDatas, totalAmount, loan));
            } else {
                mData.add(new MonthlyPaymentEntity("", averagePayments, 0));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断数组item1、item2各是否规范
     * item1、item2都不能大于总长度，不然报错
     *
     * @return true：item1、item2都正常 false：某一个item不正常
     */
    private boolean isCheckTwo() {
        // The range checks come first so the later get calls stay in bounds; a null formula list
        // also returns false, which callers treat as nothing to rebuild.
        boolean isTrue = true;
        if (mEntity.getData().size() <= item1) {
            return false;
        }
        if (mEntity.getData().get(item1).getPeriodList().size() <= item2) {
            return false;
        }
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().get(item1).getPeriodList() != null &&
                mEntity.getData().get(item1).getPeriodList().get(item2).getLstMgMmpFormula() != null) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        return isTrue;
    }

    private boolean isCacheIndexValid() {
        int index1 = LoanCarUtils.readCacheInt(mACacheUitls, "item1");
        int index2 = LoanCarUtils.readCacheInt(mACacheUitls, "item2");
        return mEntity.getData().size() > index1
                && mEntity.getData().get(index1).getPeriodList().size() > index2;
    }

    /**
     * 计算并显示总计
     */
    private void calculationTotalAndMoreCost() {
        // Coefficient mode leaves out totalinterest because payments already equals loan plus
        // interest there: down payment 50000, payments 108000 and fee 2000 give 160000. Rate mode
        // adds all four parts.
        if (type != 1) {//2：月贷款率
            total = shoufu + payments + totalinterest + other;
        } else {//1：万元系数
            total = shoufu + payments + other;
        }
        tvTotal.setText("¥" + NumberUtils.onAmountStr(total));
    }

    /**
     * 判断贷款机构是否空，true不为空 false反之
     */
    private boolean isCheckMechanism() {
        // mechanismTitle is only non-empty after a lender is picked or restored, so this gates the
        // two other pickers and the save button.
        if (TextUtils.isEmpty(mechanismTitle)) {
            ToastUtils.showToast(mContext, "请先选择贷款机构");
            return false;
        }
        return true;
    }

    /*
     * 销毁Activity
     */
    @Override
    public void onBackPressed() {
        // The keyboard is closed after the base class handles back; the toolbar back arrow also
        // ends here.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
