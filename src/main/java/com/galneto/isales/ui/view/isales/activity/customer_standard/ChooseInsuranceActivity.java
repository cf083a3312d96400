/*
 * Edits the insurance part of a sales order: three lines named CheChuangShui, JiaoQiangXian and
 * ShangYeXian, each with a checkbox, amount and remark, plus a company, a maturity date, a
 * third-party liability amount and a commercial category list picked in a right-side drawer
 * fragment. getBundleExtras parses the order JSON and copies its existing detail rows into mData,
 * and loadData then fills the views from those rows. When the device is online, initViewsAndEvents
 * also fetches the category lists and the company list. Text watchers and the shared checkbox
 * listener keep the per-line doubles, the is* flags and the amountTax total in step. Saving runs
 * isCheck, then compositeDate, then the POST; on success an event is posted on EventBus and the
 * screen closes, while a quoting screen started with request code 1 can overwrite every line.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.bean.InsuranceCategory;
import com.galneto.isales.bean.InsuranceCategoryPojo;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.BXDataEntity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuraceActivity;
import com.galneto.isales.ui.view.isales.fragment.InsuranceCategoryFragment;
import com.galneto.isales.utils.FilterDataUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * All edit state lives in fields rather than one model: the is* flags and the *Tax doubles feed
 * compositeDate, and the checkboxes and EditTexts mirror them through the listeners set up in
 * initViewEvents.
 */
public class ChooseInsuranceActivity extends BaseBeforeActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvCompanyName)
    TextView mTvCompanyName;
    @BindView(R.id.cbCheChuangShui)
    CheckBox mCbCheChuangShui;
    @BindView(R.id.etCheChuangShui)
    EditText mEtCheChuangShui;
    @BindView(R.id.cbJiaoQiangXian)
    CheckBox mCbJiaoQiangXian;
    @BindView(R.id.etJiaoQiangXian)
    EditText mEtJiaoQiangXian;
    @BindView(R.id.cbShangYeXian)
    CheckBox mCbShangYeXian;
    @BindView(R.id.etShangYeXian)
    EditText mEtShangYeXian;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;
    @BindView(R.id.tvMaturity)
    TextView tvMaturity;
    @BindView(R.id.etThirdPartyLiabilityAmount)
    EditText etThirdPartyLiabilityAmount;
    @BindView(R.id.etCCSRemarks)
    EditText etCCSRemarks;

    @BindView(R.id.etSYXPolicyAmount)
    EditText etSYXPolicyAmount;
    @BindView(R.id.etJQXRemarks)
    EditText etJQXRemarks;
    @BindView(R.id.etSYXRemarks)
    EditText etSYXRemarks;

    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvBaoXianLeiXing)
    TextView mTvBaoXianLeiXing;
    @BindView(R.id.llBaoXianLeiXing)
    LinearLayout mLlBaoXianLeiXing;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.btnQuotingMachine)
    LinearLayout btnQuotingMachine;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvHeadtitle)
    TextView mtvHeadtitle;
    @BindView(R.id.tvMoneySign)
    TextView mtvMoneySign;
    @BindView(R.id.llHead)
    LinearLayout mLlHead;
    @BindView(R.id.vHeadIndex)
    View mVHeadIndex;
    /**
     * Created in initFragment; it receives category lists through onRefreshData and reports the
     * user's picks back through calculationInsuranceType.
     */
    private InsuranceCategoryFragment mInsuranceCategoryFragment;

    /**
     * Set from the order's insurance type or from the picked company's MapEntity id; 0 selects
     * qtInsuranceCategory for the fragment, 1 lets the Galneto category response refresh it, and
     * the value is sent as insuranceType on save.
     */
    private int mInsuranceCampanyType;
    /**
     * Id and name come from the last loaded detail row or from the company picker; an empty name
     * makes isCheck refuse to save.
     */
    private String mInsuranceCampanyId;
    private String mInsuranceCampanyName;
    /**
     * Empty until a loaded row or the date picker sets it; both paths leave it in yyyy-MM-dd form,
     * and it is copied into every row on save.
     */
    private String insuranceEnd = "";

    /**
     * Net amount per line; for a loaded row it is receivable minus discount, so receivable 1000
     * and discount 100 gives 900, which compositeDate later sends as receivable with discount 0.
     */
    private double cheChuangTax;
    private double jiaoQiangTax;
    private double shangYeTax;
    /**
     * Sum of the amounts whose checkbox is checked, recomputed by caculateAmount and passed to
     * BXDataEntity after a successful save.
     */
    private double amountTax;
    /**
     * Mirror the checkbox states through checkboxlisten; compositeDate emits a row only for a true
     * flag, and isCheck requires at least one of them.
     */
    private boolean isCheChuangXian;
    private boolean isJiaoQiangXian;
    /**
     * True only between tapping the category text, which opens the drawer, and the fragment's
     * isFinish callback, which closes it.
     */
    public boolean isDrawer = false;
    private boolean isShangYeXian;

    /**
     * Read from the extras and forwarded unchanged in the click bundle; nothing else here reads
     * it.
     */
    private int state = 0;
    /**
     * Filled by onRequestGetCompanyList; the picker's first option index points straight into this
     * list.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();
    private OrderVehicleEntity mOrderVehicleEntity;

    /**
     * Holds the last positive value found among the loaded rows, then the trimmed field text from
     * isCheck; onRequestSaveData parses it into every row.
     */
    private String thirdPartyLiabilityAmount = "";

    /**
     * Loaded from the rows, then replaced in isCheck with the trimmed field text so that
     * compositeDate sends what is on screen.
     */
    private String ccsRemarks = "";
    private String jqxRemarks = "";
    private String syxRemarks = "";
    private CustomerEntity mCustomerEntity;
    /**
     * Comma-joined category names as sent to the server; strCategoryTwo is the same text with
     * newlines, used only for display.
     */
    private String strCategory = "";
    private String strCategoryTwo = "";
    /**
     * Detail rows: first a copy of the order's list, then replaced by compositeDate on save and
     * stored back on the order only after the server reports success.
     */
    private List<InsuranceAgencyEntity> mData = new ArrayList<>();
    /**
     * Category names for company type 0 (from the list request) and for type 1 (from the Galneto
     * request); the fragment is given one of them according to mInsuranceCampanyType.
     */
    private List<String> qtInsuranceCategory = new ArrayList<>();
    private List<String> cpInsuranceCategory = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_choose;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must contain "json" holding the order; the rows are copied into mData, so
        // later clears of mData leave the order's own list untouched until it is set back on
        // success.
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if (mOrderVehicleEntity != null) {
            mInsuranceCampanyType = mOrderVehicleEntity.getInsuranceType();
            if (mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null) {
                mData.clear();
                mData.addAll(mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo());
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Watchers are attached before loadData, so each setText inside loadData passes through
        // them, reparses the formatted amount into its *Tax field and refreshes the header total.
        initThemeSkin();
        initFragment();
        initViewEvents();
        loadData();
        // Without a network the company list stays empty, so the company picker only shows a
        // toast, and the fragment keeps empty category lists.
        if (SystemUitls.isNetwork(this)) {
            onRequestGetListData();
            onRequestGetCompanyList();
            getGalnetoInsuranceCategoryList();
        }
    }

    private void initThemeSkin() {
        mToolbar.setTitle("");
        // isHaima comes from the base activity and selects one of two colour sets for the toolbar,
        // buttons, header and total.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mVHeadIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mtvHeadtitle.setTextColor(getResources().getColor(R.color.colorWhite));
            mtvMoneySign.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvAmount.setTextColor(getResources().getColor(R.color.font_color_haima));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mVHeadIndex.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mtvHeadtitle.setTextColor(getResources().getColor(R.color.colorWhite));
            mtvMoneySign.setTextColor(getResources().getColor(R.color.colorWhite));
            mTvAmount.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    private void initFragment() {//选择保险类型
        // Locked closed so that swiping cannot open the drawer; it opens only from the
        // tvBaoXianLeiXing click and closes through the fragment's isFinish.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mInsuranceCategoryFragment = new InsuranceCategoryFragment();

        mInsuranceCategoryFragment.setListener(new InsuranceCategoryFragment.CategoryOperatable() {
            @Override
            public void select(List<InsuranceCategory> list) {
                calculationInsuranceType(list);
            }

            @Override
            public void isFinish() {
                mDrawerLayout.closeDrawers();
                isDrawer = false;
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.insuranceCategoryFragment, mInsuranceCategoryFragment);

        ft.commit();
    }

    private void initViewEvents() {

        mCbCheChuangShui.setOnCheckedChangeListener(checkboxlisten);
        mCbJiaoQiangXian.setOnCheckedChangeListener(checkboxlisten);
        mCbShangYeXian.setOnCheckedChangeListener(checkboxlisten);
        // All numeric fields share this signed decimal input type and the same input filter, so
        // they can receive a leading minus sign.
        mEtCheChuangShui.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mEtCheChuangShui.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtCheChuangShui.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String amount = s.toString();
                    // A minus followed by a dot, or a doubled minus, is reset to a single "-";
                    // that edit fires the watcher again with "-", which the next check returns on,
                    // so the watcher cannot loop.
                    if (amount.equals("-.") || amount.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    // A lone minus leaves cheChuangTax at its previous value until a digit
                    // follows.
                    if (amount.equals("-")) return;
                    // getValue strips commas and turns unparsable text into 0.
                    cheChuangTax = getValue(s.toString());
                } else {
                    // An emptied field counts as 0 in the total, not as the old value.
                    cheChuangTax = 0;
                }
                caculateAmount();
            }
        });
        // This watcher only normalises the sign; the policy amount is read with getAmount inside
        // compositeDate.
        etSYXPolicyAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etSYXPolicyAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etSYXPolicyAmount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String amount = s.toString();
                    if (amount.equals("-.") || amount.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    if (amount.equals("-")) return;

                }
            }
        });
        // Same sign handling as the CheChuangShui field, feeding jiaoQiangTax and the total.
        mEtJiaoQiangXian.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mEtJiaoQiangXian.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtJiaoQiangXian.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String amount = s.toString();
                    if (amount.equals("-.") || amount.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    if (amount.equals("-")) return;
                    jiaoQiangTax = getValue(s.toString());
                } else {
                    jiaoQiangTax = 0;
                }
                caculateAmount();
            }
        });
        // Same sign handling again, feeding shangYeTax and the total.
        mEtShangYeXian.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mEtShangYeXian.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtShangYeXian.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String amount = s.toString();
                    if (amount.equals("-.") || amount.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    if (amount.equals("-")) return;
                    shangYeTax = getValue(s.toString());
                } else {
                    shangYeTax = 0;
                }
                caculateAmount();
            }
        });

        // Only normalises the sign; isCheck reads the text into thirdPartyLiabilityAmount.
        etThirdPartyLiabilityAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etThirdPartyLiabilityAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        etThirdPartyLiabilityAmount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String amount = s.toString();
                    if (amount.equals("-.") || amount.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    if (amount.equals("-")) return;

                }
            }
        });
    }

    private void loadData() {
        double policyAmount = 0;
        // Company, id and end date are overwritten by each row, so the last row wins; rows are
        // matched to the three lines by comparing their insurance name with fixed strings.
        if (mData.size() != 0) {
            for (int i = 0; i < mData.size(); i++) {
                InsuranceAgencyEntity mInsuranceAgencyEntity = mData.get(i);
                mInsuranceCampanyName = mInsuranceAgencyEntity.getInsuranceCompName();
                mInsuranceCampanyId = mInsuranceAgencyEntity.getInsuranceCompId();
                insuranceEnd = mInsuranceAgencyEntity.getInsuranceEnd();
                // A zero or negative liability leaves the string empty, so the field stays blank.
                if (mInsuranceAgencyEntity.getThirdPartyLiabilityAmount() > 0) {
                    thirdPartyLiabilityAmount = mInsuranceAgencyEntity.getThirdPartyLiabilityAmount() + "";
                }
                if (mInsuranceAgencyEntity.getInsuranceName().equals("\u8f66\u8239\u7a0e")) {
                    // Net amount shown to the user; with receivable 500 and discount 0 the field
                    // shows 500.
                    cheChuangTax = mInsuranceAgencyEntity.getReceivableAmount() - mInsuranceAgencyEntity.getDiscountAmount();
                    isCheChuangXian = true;
                    ccsRemarks = mInsuranceAgencyEntity.getRemark();
                } else if (mInsuranceAgencyEntity.getInsuranceName().equals("\u4ea4\u5f3a\u9669")) {
                    jiaoQiangTax = mInsuranceAgencyEntity.getReceivableAmount() - mInsuranceAgencyEntity.getDiscountAmount();
                    isJiaoQiangXian = true;
                    jqxRemarks = mInsuranceAgencyEntity.getRemark();
                } else if (mInsuranceAgencyEntity.getInsuranceName().equals("\u5546\u4e1a\u9669")) {
                    shangYeTax = mInsuranceAgencyEntity.getReceivableAmount() - mInsuranceAgencyEntity.getDiscountAmount();
                    strCategory = mInsuranceAgencyEntity.getCommercialInsurance();
                    // The stored comma list is kept for saving, and the newline copy is shown
                    // under the category row.
                    strCategoryTwo = strCategory.replace(",", "\n");
                    isShangYeXian = true;
                    syxRemarks = mInsuranceAgencyEntity.getRemark();
                    // Only the ShangYeXian row supplies the policy amount.
                    policyAmount = mInsuranceAgencyEntity.getPolicyAmount();

                }

            }
        } else {
            // An order with no rows starts with all three lines selected.
            isCheChuangXian = true;
            isJiaoQiangXian = true;
            isShangYeXian = true;
        }

        mTvCompanyName.setText(mInsuranceCampanyName);
        if (insuranceEnd != null && insuranceEnd.length() > 0) {
            // Keeps the first ten characters, the date part of a longer timestamp; this needs a
            // string of at least ten characters, because substring throws on anything shorter.
            insuranceEnd = insuranceEnd.substring(0, 10);//保险到期日
            tvMaturity.setText(insuranceEnd);
        }
        // Zero is shown as an empty field, and grouping commas are removed so that the watcher and
        // getValue parse the text back to the same number.
        mEtCheChuangShui.setText(cheChuangTax == 0 ? "" : NumberUtils.onAmountOfMoneyThree(cheChuangTax).replace(",", ""));
        mEtJiaoQiangXian.setText(jiaoQiangTax == 0 ? "" : NumberUtils.onAmountOfMoneyThree(jiaoQiangTax).replace(",", ""));
        mEtShangYeXian.setText(shangYeTax == 0 ? "" : NumberUtils.onAmountOfMoneyThree(shangYeTax).replace(",", ""));
        mTvAmount.setText(NumberUtils.onAmountOfMoneyThree(amountTax));
        etSYXPolicyAmount.setText(policyAmount == 0 ? "" : NumberUtils.onAmountOfMoneyThree(policyAmount).replace(",", ""));

        // Each change of checked state fires checkboxlisten, which updates the flag and recomputes
        // the total with the final checkbox states.
        mCbCheChuangShui.setChecked(isCheChuangXian);
        mCbJiaoQiangXian.setChecked(isJiaoQiangXian);
        mCbShangYeXian.setChecked(isShangYeXian);
        mTvBaoXianLeiXing.setText("" + strCategoryTwo);

        // The category row is shown only when the ShangYeXian line is selected.
        mLlBaoXianLeiXing.setVisibility(isShangYeXian ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(thirdPartyLiabilityAmount)) {
            etThirdPartyLiabilityAmount.setText(thirdPartyLiabilityAmount);
        }
        // Null remarks are skipped so the fields keep their layout text.
        if (ccsRemarks != null) {
            etCCSRemarks.setText(ccsRemarks);
        }
        if (jqxRemarks != null) {
            etJQXRemarks.setText(jqxRemarks);
        }
        if (syxRemarks != null) {
            etSYXRemarks.setText(syxRemarks);
        }

    }

    @OnClick({R.id.tvCompanyName, R.id.tvMaturity, R.id.btnSave, R.id.btnCancel, R.id.tvBaoXianLeiXing, R.id.btnQuotingMachine})
    public void OnClick(View view) {
        // The keyboard is closed and the bundle is built on every click, but only the
        // quoting-machine case sends the bundle.
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putString("id", mInsuranceCampanyId);
        bundle.putString("name", mInsuranceCampanyName);
        bundle.putString("type", strCategory);
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnQuotingMachine:
                // Request code 1 is the one onActivityResult accepts; the bundle carries the order
                // JSON, the customer, the company and the current categories.
                readyGoForResult(GalnetoInsuraceActivity.class, 1, bundle);
                break;
            case R.id.tvCompanyName://保险公司
                chooseInsuranceCompany();
                break;
            case R.id.tvMaturity://选到期日点击事件
                selectedMaturity();
                break;
            case R.id.tvBaoXianLeiXing:
                // The drawer sits on the right edge; opening it sets isDrawer, which the
                // fragment's isFinish clears.
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                    isDrawer = true;
                }
                break;
            case R.id.btnSave:
                // Validation also copies the text fields into the string fields, so it must run
                // before onRequestSaveData.
                if (isCheck()) {
                    onRequestSaveData();
                }
                break;

        }
    }

    /**
     * Sums by checkbox state, not by the flags: with CheChuangShui 300 checked, JiaoQiangXian 950
     * unchecked and ShangYeXian 2000 checked, the total is 2300.
     */
    private void caculateAmount() {
        amountTax = 0;
        if (mCbCheChuangShui.isChecked()) {
            amountTax = amountTax + cheChuangTax;
        }
        if (mCbJiaoQiangXian.isChecked()) {
            amountTax = amountTax + jiaoQiangTax;
        }
        if (mCbShangYeXian.isChecked()) {
            amountTax = amountTax + shangYeTax;
        }

        mTvAmount.setText(NumberUtils.onAmountOfMoneyThree(amountTax));
    }

    /**
     * Keeps each is* flag equal to its checkbox and refreshes the total; the ShangYeXian box also
     * shows or hides the category row.
     */
    private CompoundButton.OnCheckedChangeListener checkboxlisten = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cbCheChuangShui:
                    isCheChuangXian = isChecked;
                    caculateAmount();
                    break;
                case R.id.cbJiaoQiangXian:
                    isJiaoQiangXian = isChecked;
                    caculateAmount();
                    break;
                case R.id.cbShangYeXian:
                    isShangYeXian = isChecked;

                    mLlBaoXianLeiXing.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    caculateAmount();
                    break;
            }

        }
    };

    /**
     * Strips commas before parsing, so "1,234.5" gives 1234.5; empty text or a
     * NumberFormatException gives 0.
     */
    private double getValue(String s) {
        double va = 0;
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            s = s.replace(",", "");
            va = Double.parseDouble(s);
        } catch (RuntimeException e) {
            va = 0;
        }
        return va;
    }

    /**
     * Fails with a toast when no company is named or no line is selected; on success it snapshots
     * the liability amount and the three remarks, trimmed, for compositeDate and the request.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(mInsuranceCampanyName)) {
            ToastUtils.showToast(mContext, "\u8bf7\u9009\u62e9\u4fdd\u9669\u516c\u53f8");
            return false;
        }
        if (!isCheChuangXian && !isJiaoQiangXian && !isShangYeXian) {
            ToastUtils.showToast(mContext, "\u8bf7\u9009\u62e9\u4fdd\u9669\u9879\u76ee");
            return false;
        }

        thirdPartyLiabilityAmount = etThirdPartyLiabilityAmount.getText().toString().trim();
        ccsRemarks = etCCSRemarks.getText().toString().trim();
        jqxRemarks = etJQXRemarks.getText().toString().trim();
        syxRemarks = etSYXRemarks.getText().toString().trim();
        return true;
    }


    private void onRequestSaveData() {
        // Rebuilds mData from the current flags and fields, so the rows loaded at start are
        // discarded.
        compositeDate();
        Type type = new TypeToken<List<InsuranceAgencyEntity>>() {
        }.getType();
        if (mData != null && !mData.isEmpty()) {
            for (InsuranceAgencyEntity item : mData) {
                item.setInsuranceEnd(insuranceEnd);
                try {
                    // An empty or non-numeric liability string throws NumberFormatException, which
                    // is caught, and that row keeps its own value.
                    double thirdPartyLiabilityAmount = Double.parseDouble(ChooseInsuranceActivity.this.thirdPartyLiabilityAmount);
                    item.setThirdPartyLiabilityAmount(thirdPartyLiabilityAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The explicit list type makes Gson serialise the rows as a JSON array of
        // InsuranceAgencyEntity.
        String jsonstr = new Gson().toJson(mData, type);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId() + "");
        params.put("insuranceType", mInsuranceCampanyType + "");
        params.put("insuranceEnd", insuranceEnd + "");
        params.put("thirdPartyLiabilityAmount", thirdPartyLiabilityAmount);
        params.put("insuranceDetailListJsonStr", jsonstr);
        // The connect timeout is set to 10000 ms on the shared client before each request here.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils
                .post("https://restapi.dealer.example/spark/rest/saleOrder/saveInsuranceDetail")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "\u4fdd\u5b58\u6210\u529f");
                        // The order is updated only after success; if the request fails, mData
                        // already holds the rebuilt rows but the order and the screen stay as they
                        // were.
                        mOrderVehicleEntity.setLstSalesOrderInsuranceDetailPojo(mData);
                        mOrderVehicleEntity.setInsuranceType(mInsuranceCampanyType);
                        // Listeners receive the updated order, the on-screen total, the discount
                        // that OrderDetailsUtils works out from the order, and the company type.
                        BXDataEntity entity = new BXDataEntity(mOrderVehicleEntity, amountTax, OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsuranceDiscountAmount(), mInsuranceCampanyType);
                        EventBus.getDefault().post(entity);
                        finish();
                    }
                });

    }

    /**
     * Parses the raw text without removing commas, so "1,000" gives 0, as do empty and unparsable
     * text.
     */
    private double getAmount(EditText editText) {
        String amount = editText.getText().toString();
        double e = 0;
        if (!TextUtils.isEmpty(amount)) {
            try {
                e = Double.parseDouble(amount);
            } catch (Exception ex) {
                e = 0;
            }
        }
        return e;
    }

    /**
     * Emits rows in a fixed order for the lines whose flag is set; each row's insurance name is
     * its checkbox label, the receivable is the net amount and the discount is 0, so a line
     * entered as 900 is sent as receivable 900 and discount 0.
     */
    private void compositeDate() {
        mData.clear();
        if (isCheChuangXian) {
            InsuranceAgencyEntity mInsuranceAgencyEntity = new InsuranceAgencyEntity();
            mInsuranceAgencyEntity.setOrderId(mOrderVehicleEntity.getId());
            mInsuranceAgencyEntity.setInsuranceCompId(mInsuranceCampanyId);
            mInsuranceAgencyEntity.setInsuranceCompName(mInsuranceCampanyName);
            mInsuranceAgencyEntity.setInsuranceType(mInsuranceCampanyType);
            mInsuranceAgencyEntity.setInsuranceName(mCbCheChuangShui.getText().toString());
            mInsuranceAgencyEntity.setReceivableAmount(cheChuangTax);
            mInsuranceAgencyEntity.setDiscountAmount(0);
            mInsuranceAgencyEntity.setRemark(ccsRemarks);
            // Selected comes from the checkbox, which checkboxlisten keeps equal to the flag that
            // let this row in.
            mInsuranceAgencyEntity.setSelected(mCbCheChuangShui.isChecked());
            mData.add(mInsuranceAgencyEntity);
        }
        if (isJiaoQiangXian) {
            InsuranceAgencyEntity mInsuranceAgencyEntity = new InsuranceAgencyEntity();
            mInsuranceAgencyEntity.setOrderId(mOrderVehicleEntity.getId());
            mInsuranceAgencyEntity.setInsuranceCompId(mInsuranceCampanyId);
            mInsuranceAgencyEntity.setInsuranceCompName(mInsuranceCampanyName);
            mInsuranceAgencyEntity.setInsuranceType(mInsuranceCampanyType);
            mInsuranceAgencyEntity.setInsuranceName(mCbJiaoQiangXian.getText().toString());
            mInsuranceAgencyEntity.setReceivableAmount(jiaoQiangTax);
            mInsuranceAgencyEntity.setDiscountAmount(0);
            mInsuranceAgencyEntity.setRemark(jqxRemarks);
            mInsuranceAgencyEntity.setSelected(mCbJiaoQiangXian.isChecked());
            mData.add(mInsuranceAgencyEntity);
        }
        if (isShangYeXian) {
            InsuranceAgencyEntity mInsuranceAgencyEntity = new InsuranceAgencyEntity();
            mInsuranceAgencyEntity.setOrderId(mOrderVehicleEntity.getId());
            mInsuranceAgencyEntity.setInsuranceCompId(mInsuranceCampanyId);
            mInsuranceAgencyEntity.setInsuranceCompName(mInsuranceCampanyName);
            mInsuranceAgencyEntity.setInsuranceType(mInsuranceCampanyType);
            mInsuranceAgencyEntity.setInsuranceName(mCbShangYeXian.getText().toString());
            mInsuranceAgencyEntity.setReceivableAmount(shangYeTax);
            mInsuranceAgencyEntity.setDiscountAmount(0);
            // Only the ShangYeXian row carries the policy amount and the category list.
            mInsuranceAgencyEntity.setPolicyAmount(getAmount(etSYXPolicyAmount));
            mInsuranceAgencyEntity.setCommercialInsurance(strCategory);
            mInsuranceAgencyEntity.setSelected(mCbShangYeXian.isChecked());
            mInsuranceAgencyEntity.setRemark(syxRemarks);
            mData.add(mInsuranceAgencyEntity);
        }
    }

    private void chooseInsuranceCompany() {
        InputMethodUtils.closeSoftKeyboard(this);
        // The list stays empty until the company request succeeds, so the picker cannot open
        // before then.
        if (mCompanyData == null || mCompanyData.size() == 0) {
            ToastUtils.showToast(mContext, "\u6ca1\u6709\u4fdd\u9669\u516c\u53f8\u53ef\u9009");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCompanyData, "\u4fdd\u9669\u516c\u53f8", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The MapEntity id holds the company type, the key holds the id and the value
                // holds the name, matching how onRequestGetCompanyList builds them.
                mInsuranceCampanyType = mCompanyData.get(options1).getId();
                mInsuranceCampanyId = mCompanyData.get(options1).getKey() + "";
                mInsuranceCampanyName = mCompanyData.get(options1).getValue() + "";
                // Changing company clears the chosen categories, and the fragment receives the
                // list for the new type with nothing selected.
                strCategory = "";
                strCategoryTwo = strCategory.replace(",", "\n");
                mInsuranceCategoryFragment.onRefreshData(mInsuranceCampanyType == 0 ? qtInsuranceCategory : cpInsuranceCategory, strCategory);
                mTvBaoXianLeiXing.setText(strCategoryTwo);
                mTvCompanyName.setText(mInsuranceCampanyName);
                getGalnetoInsuranceCategoryList();
            }
        });

    }

    private void selectedMaturity() {

        // Any result other than TYPE_BEFORE from DateUtils.compareDate accepts the date;
        // TYPE_BEFORE shows a toast and keeps the earlier date.
        PickViewUtils.selectDate(this, "\u4fdd\u9669\u5230\u671f\u65e5", new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Same yyyy-MM-dd form that loadData produces from a stored date, so both paths
                // send matching strings.
                String item = DateUtils.getDate(date, "yyyy-MM-dd");
                if (DateUtils.compareDate(item, DateUtils.getDate(new Date()), "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                    insuranceEnd = item;
                    tvMaturity.setText("" + insuranceEnd);
                } else {
                    ToastUtils.showToast(ChooseInsuranceActivity.this, "\u4e0d\u80fd\u9009\u62e9\u8fc7\u53bb\u7684\u65e5\u671f");
                }

            }

            @Override
            public void onTimeWithWeekSelected(String value) {

            }
        });
    }

    /**
     * Fetches the category groups; the response is parsed into insuranceDatas and then filtered by
     * initInsuranceTypeData.
     */
    private void onRequestGetListData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/saleOrder/getInsuranceCategoryList")
                .params(params)
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<InsuranceCategoryPojo>>() {
                        }.getType();
                        insuranceDatas = new Gson().fromJson(s, type);
                        initInsuranceTypeData();

                    }

                });
    }

    /**
     * Parsed response of onRequestGetListData; only initInsuranceTypeData reads it.
     */
    private List<InsuranceCategoryPojo> insuranceDatas;

    /**
     * Uses only the group whose category id is "1" to fill qtInsuranceCategory, and pushes it to
     * the fragment only when the current company type is 0.
     */
    private void initInsuranceTypeData() {
        if (insuranceDatas == null || insuranceDatas.size() == 0) {
            return;
        }
        for (int i = 0; i < insuranceDatas.size(); i++) {
            InsuranceCategoryPojo mInsuranceCategoryPojo = insuranceDatas.get(i);
            if (mInsuranceCategoryPojo.getCategoryId().equals("1")) {
                qtInsuranceCategory.clear();
                qtInsuranceCategory.addAll(mInsuranceCategoryPojo.getCommercialInsuranceList());
                if (mInsuranceCampanyType == 0) {
                    mInsuranceCategoryFragment.onRefreshData(qtInsuranceCategory, strCategory);
                }

            }
        }

    }

    /**
     * Requests companies with type "0"; each Company becomes a MapEntity of type, id and name, the
     * shape chooseInsuranceCompany reads, and refreshView runs once the list is built.
     */
    private void onRequestGetCompanyList() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("type", "0");

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/partnerInsurance/getInsuranceCompany")
                .params(params)
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<InsuranceSelectActivity.Company>>() {
                        }.getType();
                        List<InsuranceSelectActivity.Company> mList = new Gson().fromJson(s, type);
                        if (mList != null) {
                            mCompanyData.clear();
                            for (InsuranceSelectActivity.Company company : mList) {
                                mCompanyData.add(new MapEntity(company.type, company.id, company.name));
                            }
                        }
                        refreshView();
                    }
                });

    }

    /**
     * Sends the current company id, which loadData takes from the last row; picking another
     * company resends this request with the new id.
     */
    private void getGalnetoInsuranceCategoryList() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/partnerInsurance/getPartnerInsuranceCategoryList")
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("insuranceCompId", mInsuranceCampanyId)
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> mList = new Gson().fromJson(s, type);
                        if (mList != null) {
                            cpInsuranceCategory.clear();
                            cpInsuranceCategory.addAll(mList);
                            // The fragment is refreshed only for company type 1; for type 0 the
                            // list is kept for later use by the picker or the quoting result.
                            if (mInsuranceCampanyType == 1) {
                                mInsuranceCategoryFragment.onRefreshData(cpInsuranceCategory, strCategory);
                            }
                        }

                    }
                });

    }

    /**
     * Acts only when mData holds exactly three rows, comparing each row's company name with the
     * three checkbox labels.
     */
    private void refreshView() {
        if (mData.size() == 3) {
            for (int i = 0; i < mData.size(); i++) {
                InsuranceAgencyEntity mInsuranceAgencyEntity = mData.get(i);
                if (mInsuranceAgencyEntity.getInsuranceCompName().equals(mCbCheChuangShui.getText().toString())) {
                    mCbCheChuangShui.setChecked(mInsuranceAgencyEntity.isSelected());
                    mEtCheChuangShui.setText(mInsuranceAgencyEntity.getPolicyAmount() + "");
                    mTvCompanyName.setText(mInsuranceAgencyEntity.getInsuranceCompName());
                    mInsuranceCampanyId = mInsuranceAgencyEntity.getInsuranceCompId();
                } else if (mInsuranceAgencyEntity.getInsuranceCompName().equals(mCbJiaoQiangXian.getText().toString())) {
                    mCbJiaoQiangXian.setChecked(mInsuranceAgencyEntity.isSelected());
                    mEtJiaoQiangXian.setText(mInsuranceAgencyEntity.getPolicyAmount() + "");
                } else if (mInsuranceAgencyEntity.getInsuranceCompName().equals(mCbShangYeXian.getText().toString())) {
                    mCbShangYeXian.setChecked(mInsuranceAgencyEntity.isSelected());
                    mEtShangYeXian.setText(mInsuranceAgencyEntity.getPolicyAmount() + "");
                    mTvBaoXianLeiXing.setText(mInsuranceAgencyEntity.getCommercialInsurance() + "");
                }


            }
        }
    }

    /**
     * Joins the selected names with commas and drops the trailing one: with A and C selected out
     * of A, B, C, strCategory becomes "A,C" and the display shows A and C on two lines.
     */
    private void calculationInsuranceType(List<InsuranceCategory> list) {//保险类型
        strCategory = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                strCategory = strCategory + list.get(i).getName() + ",";
            }
        }

        // An empty result skips the trim, which would otherwise throw on a zero-length string.
        if (!TextUtils.isEmpty(strCategory)) {
            strCategory = strCategory.substring(0, strCategory.length() - 1);
        }
        strCategoryTwo = strCategory.replace(",", "\n");
        mTvBaoXianLeiXing.setText(strCategoryTwo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the quoting screen's result is handled; it must return "isSelected" and "amount"
        // arrays of at least three items in the order CheChuangShui, JiaoQiangXian, ShangYeXian,
        // and a non-null "type".
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (data != null) {
                boolean[] isSelected = data.getExtras().getBooleanArray("isSelected");
                double[] amount = data.getExtras().getDoubleArray("amount");
                amountTax = 0;
                isCheChuangXian = isSelected[0];
                isJiaoQiangXian = isSelected[1];
                isShangYeXian = isSelected[2];
                // An unselected line is reset to 0, so the total and the fields reflect only the
                // selected lines.
                if (isCheChuangXian) {
                    cheChuangTax = amount[0];
                } else {
                    cheChuangTax = 0;
                }
                if (isJiaoQiangXian) {
                    jiaoQiangTax = amount[1];
                } else {
                    jiaoQiangTax = 0;
                }
                if (isShangYeXian) {
                    shangYeTax = amount[2];
                } else {
                    shangYeTax = 0;
                }
                // The total is set directly here; the setText and setChecked calls below fire the
                // watchers and checkboxlisten, which recompute it from the same values.
                amountTax = cheChuangTax + jiaoQiangTax + shangYeTax;
                // The watchers reparse this text through getValue, which strips any commas added
                // by toAmonutStr.
                mEtCheChuangShui.setText(isCheChuangXian ? NumberUtils.toAmonutStr(cheChuangTax) : "");
                mEtJiaoQiangXian.setText(isJiaoQiangXian ? NumberUtils.toAmonutStr(jiaoQiangTax) : "");
                mEtShangYeXian.setText(isShangYeXian ? NumberUtils.toAmonutStr(shangYeTax) : "");
                mTvAmount.setText(NumberUtils.toAmonutStr(amountTax));
                mCbCheChuangShui.setChecked(isCheChuangXian);
                mCbJiaoQiangXian.setChecked(isJiaoQiangXian);
                mCbShangYeXian.setChecked(isShangYeXian);
                strCategory = data.getExtras().getString("type");
                strCategoryTwo = strCategory.replace(",", "\n");
                mTvBaoXianLeiXing.setText(strCategoryTwo);
                // The fragment receives the returned categories so that its checked items match
                // the text shown.
                mInsuranceCategoryFragment.onRefreshData(mInsuranceCampanyType == 0 ? qtInsuranceCategory : cpInsuranceCategory, strCategory);

            }
        }
    }
}
