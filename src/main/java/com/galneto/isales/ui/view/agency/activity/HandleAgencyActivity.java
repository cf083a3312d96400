/*
 * Lets a user record progress on an insurance ("1") or finance/mortgage ("2") proxy order and
 * submit it. getBundleExtras copies the order type, id and list bean into fields.
 * initViewsAndEvents fills the form from those fields and, for finance, fetches the institution
 * list. Pickers in onClick write their choices back into the same fields, which isCheck validates
 * and onHandleAgency posts. onResult then broadcasts a refresh event and returns the updated bean
 * through setResult. getBundleExtras must run before initViewsAndEvents, because only it sets
 * proxyOrderType and the beans that the latter dereferences.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BaseBeanEntity;
import com.galneto.isales.bean.FinanceEntity;
import com.galneto.isales.bean.InsuranceEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.agency.FinanceEvent;
import com.galneto.isales.ui.event.agency.InsuranceEvent;
import com.galneto.isales.ui.event.agency.MatterEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.agency.InsuranceUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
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
 * Implements OnVoiceToword so that dictated text from mVoiceToWordUtils arrives in onVoice and is
 * appended to the remark field.
 */
public class HandleAgencyActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvHandleState)
    TextView tvHandleState;
    @BindView(R.id.tvFollowUpDate)
    TextView tvFollowUpDate;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.btnVoice)
    ImageButton btnVoice;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.llFollowUpDate)
    LinearLayout llFollowUpDate;
    @BindView(R.id.vFollowUpDate)
    View vFollowUpDate;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvInsuranceCompany)
    TextView tvInsuranceCompany;
    @BindView(R.id.llInsurance)
    LinearLayout llInsurance;
    @BindView(R.id.tvStarting)
    TextView tvStarting;
    @BindView(R.id.tvExpire)
    TextView tvExpire;
    @BindView(R.id.tvInsuranceSituation)
    TextView tvInsuranceSituation;
    @BindView(R.id.llFinance)
    LinearLayout llFinance;
    @BindView(R.id.cbName)
    TextView cbName;
    @BindView(R.id.etPeriods)
    EditText etPeriods;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvContractDate)
    TextView tvContractDate;
    @BindView(R.id.tvMortgage)
    TextView tvMortgage;
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Holds "1" for insurance or "2" for finance; it picks which block is shown, which fields
     * isCheck demands, which extra params are sent and which event onResult posts. It is compared
     * with equals, so it must be non-null.
     */
    private String proxyOrderType;

    private String proxyOrderId;

    /**
     * Holds 0 for in progress or 1 for done, taken from the ids in initHandleState. Status 0
     * requires a follow-up date, and status 1 requires the type-specific fields.
     */
    private int proxyOrderStatus;

    /**
     * Set only by the follow-up picker as a yyyy-MM-dd string. It is sent in every request,
     * including when the status is 1.
     */
    private String nextTrackDate;
    private String processRemark;

    /**
     * 保险
     */
    private String insuranceStart;
    /**
     * Seeded from the bean as its full stored strings and replaced by yyyy-MM-dd strings when
     * picked. Each date picker checks its value against the other field.
     */
    private String insuranceEnd;
    /**
     * Stays 0 unless the bean carries a non-empty condition; picked values are ids from
     * InsuranceUtils.getInsuranceCondition.
     */
    private int insuranceCondition;

    /**
     * 按揭
     */
    private String bankName;
    /**
     * Seeded from the bean, but isCheck overwrites it and mortgageAmount from the edit texts, so
     * typed values are what gets submitted.
     */
    private int mortgageYears;
    private double mortgageAmount;
    private String contractDate;
    /**
     * Holds 1 for yes or 0 for no, chosen from mMortgageData; loadFinanceData treats -1 as unset.
     */
    private int isMortgage;


    /**
     * Only one of these beans is non-null, matching proxyOrderType; onResult updates it in place
     * and hands it back to the caller.
     */
    private InsuranceEntity.DatasBean mInsuranceData;
    private FinanceEntity.DatasBean mFinanceData;

    /**
     * 语音文字
     */
    private VoiceToWordUtils mVoiceToWordUtils;

    /**
     * Institution options filled asynchronously by onRequestMortgageData. It stays empty until
     * that response arrives, so an early tap opens an empty picker.
     */
    private List<MapEntity> mSelectData = new ArrayList<>();
    private List<MapEntity> mMortgageData = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The type is read first because every later branch depends on it.
        proxyOrderType = extras.getString("proxyOrderType");
        proxyOrderId = extras.getString("proxyOrderId");
        // The status always starts at 0, so the form opens in the in-progress state regardless of
        // the bean.
        proxyOrderStatus = 0;
        if (proxyOrderType.equals("1")) {
            mInsuranceData = (InsuranceEntity.DatasBean) extras.getSerializable("DatasBean");
            insuranceStart = mInsuranceData.getInsuranceStart();
            insuranceEnd = mInsuranceData.getInsuranceEnd();
            if (!TextUtils.isEmpty(mInsuranceData.getInsuranceCondition())) {
                // An empty condition keeps the default 0; a non-numeric value would make parseInt
                // throw.
                insuranceCondition = Integer.parseInt(mInsuranceData.getInsuranceCondition());
            }
        } else if (proxyOrderType.equals("2")) {
            mFinanceData = (FinanceEntity.DatasBean) extras.getSerializable("DatasBean");
            // For finance the id comes from the bean, replacing the "proxyOrderId" extra read
            // above; only insurance submits the extra as given.
            proxyOrderId = mFinanceData.getId();
            bankName = mFinanceData.getBankName();
            mortgageYears = mFinanceData.getMortgageYears();
            mortgageAmount = mFinanceData.getMortgageAmount();
            contractDate = mFinanceData.getContractDate();
            isMortgage = mFinanceData.getIsMortgage();

            // Clearing first keeps the yes/no options from doubling if extras are read again.
            mMortgageData.clear();
            mMortgageData.add(new MapEntity(1, "是"));
            mMortgageData.add(new MapEntity(0, "否"));
        }
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Dictation results are delivered back through setOnVoiceToword to onVoice.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Shows the current length against 100, so 12 typed characters display "12/100".
                // This counter does not limit input itself.
                int length = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    length = editable.toString().length();
                }
                tvFontNumber.setText(length + "/100");
            }
        });


        if (proxyOrderType.equals("1")) {
            loadInsuranceData();
        } else if (proxyOrderType.equals("2")) {

            // The institution request is started before the form is filled and completes
            // asynchronously; the form does not wait for it.
            onRequestMortgageData();
            loadFinanceData();
        }

        // Runs last because it replaces the navigation icon set a few lines above.
        switchSkin();

    }


    /**
     * 切换皮肤
     */
    private void switchSkin() {
        // isHaima comes from the base activity. Both branches set the same four properties, so
        // either branch fully determines the toolbar look.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnSubmit.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnSubmit.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }


    /**
     * 加载保险数据
     */
    private void loadInsuranceData() {
        // Guards on the raw string rather than the parsed int, so a bean without a condition
        // leaves the label untouched instead of showing the text for 0.
        if (!TextUtils.isEmpty(mInsuranceData.getInsuranceCondition())) {
            tvInsuranceSituation.setText("" + InsuranceUtils.getInsuranceConditionText(insuranceCondition));
        }
        tvInsuranceCompany.setText("" + mInsuranceData.getInsuranceCompanyName());
        if (!TextUtils.isEmpty(mInsuranceData.getInsuranceStart())) {
            // Keeps only the first ten characters, the yyyy-MM-dd part of a longer stored value;
            // this needs the string to be at least ten characters long.
            tvStarting.setText("" + mInsuranceData.getInsuranceStart().substring(0, 10));
        } else {
            tvStarting.setText("");
        }
        if (!TextUtils.isEmpty(mInsuranceData.getInsuranceEnd())) {
            tvExpire.setText("" + mInsuranceData.getInsuranceEnd().substring(0, 10));
        } else {
            tvExpire.setText("");
        }

    }

    private void loadFinanceData() {
        if (!TextUtils.isEmpty(mFinanceData.getBankName())) {
            tvName.setText("" + mFinanceData.getBankName());
        }
        etPeriods.setText("" + mFinanceData.getMortgageYears());
        // The amount is formatted by NumberUtils, then its commas are stripped so that
        // Double.parseDouble in isCheck can read it back. A formatted "1,234.50" would show as
        // "1234.50".
        etAmount.setText("" + NumberUtils.onAmountOfMoneyTwo(mFinanceData.getMortgageAmount()).replace(",", ""));
        if (!TextUtils.isEmpty(mFinanceData.getContractDate())) {
            tvContractDate.setText("" + mFinanceData.getContractDate().substring(0, 10));
        }
        // -1 means no mortgage choice was stored, so the label is left blank.
        if (mFinanceData.getIsMortgage() != -1) {
            tvMortgage.setText(mFinanceData.getIsMortgage() == 1 ? "是" : "否");
        }
    }

    @OnClick({R.id.tvHandleState, R.id.tvFollowUpDate, R.id.btnVoice, R.id.btnSubmit, R.id.tvInsuranceSituation, R.id.tvName, R.id.tvStarting, R.id.tvExpire, R.id.tvContractDate, R.id.tvMortgage})
    public void onClick(View view) {
        // Closes the keyboard before every action so it does not cover the picker or the voice
        // dialog.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnVoice:
                mVoiceToWordUtils.show();
                break;
            case R.id.btnSubmit:
                if (isCheck()) {
                    onHandleAgency();
                }
                break;
            case R.id.tvHandleState:
                // initHandleState builds a fresh list on each call, but always in the same order,
                // so the index returned by the picker maps to the same id and label in the new
                // list.
                PickViewUtils.selectKeyValue(mContext, initHandleState(), "办理状态", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        proxyOrderStatus = initHandleState().get(options1).getId();
                        tvHandleState.setText("" + initHandleState().get(options1).getValue());
                        // Status 0 shows the follow-up row and hides the type block; status 1 does
                        // the opposite. Only the block matching proxyOrderType is toggled.
                        if (proxyOrderStatus == 0) {
                            vFollowUpDate.setVisibility(View.VISIBLE);
                            llFollowUpDate.setVisibility(View.VISIBLE);
                            if (proxyOrderType.equals("1")) {
                                llInsurance.setVisibility(View.GONE);
                            } else if (proxyOrderType.equals("2")) {
                                llFinance.setVisibility(View.GONE);
                            }
                        } else {
                            vFollowUpDate.setVisibility(View.GONE);
                            llFollowUpDate.setVisibility(View.GONE);
                            if (proxyOrderType.equals("1")) {
                                llInsurance.setVisibility(View.VISIBLE);
                            } else if (proxyOrderType.equals("2")) {
                                llFinance.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });

                break;
            case R.id.tvFollowUpDate:
                PickViewUtils.selectDate(this, "下次跟进日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String followUpDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        // The picked date is compared with today's; a result of TYPE_BEFORE is treated as a
                        // past date, which shows the toast and leaves nextTrackDate unchanged.
                        if (DateUtils.compareDate(followUpDate, DateUtils.getDate(new Date()), "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                            nextTrackDate = followUpDate;
                            tvFollowUpDate.setText("" + nextTrackDate);
                        } else {
                            ToastUtils.showToast(mContext, "不能选择过去的日期");
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateStr) {
                    }
                });
                break;
            case R.id.tvInsuranceSituation:
                PickViewUtils.selectKeyValue(mContext, InsuranceUtils.getInsuranceCondition(), "投保情况", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        insuranceCondition = InsuranceUtils.getInsuranceCondition().get(options1).getId();
                        tvInsuranceSituation.setText("" + InsuranceUtils.getInsuranceConditionText(insuranceCondition));
                    }
                });
                break;
            case R.id.tvName:
                // mSelectData is assigned at declaration and only cleared or filled afterwards, so
                // this check always passes and the picker may open empty.
                if (mSelectData != null) {
                    PickViewUtils.selectKeyValue(mContext, mSelectData, "机构名称", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Only the institution name is kept as bankName; the entity's id is
                            // not used.
                            bankName = mSelectData.get(options1).getValue();
                            tvName.setText("" + bankName);
                        }
                    });
                }
                break;
            case R.id.tvContractDate:
                PickViewUtils.selectDate(HandleAgencyActivity.this, "合同日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The contract date is taken without any range check.
                        contractDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        tvContractDate.setText("" + contractDate);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateStr) {
                    }
                });
                break;
            case R.id.tvMortgage:
                PickViewUtils.selectKeyValue(mContext, mMortgageData, "是否抵押", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        isMortgage = mMortgageData.get(options1).getId();
                        tvMortgage.setText("" + mMortgageData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvStarting:
                PickViewUtils.selectDate(this, "投保起算", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String startingDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        // With an expiry already known, the start date is accepted only when
                        // comparing expiry to start does not give TYPE_BEFORE; with no expiry, any start
                        // date is accepted.
                        if (!TextUtils.isEmpty(insuranceEnd)) {
                            if (DateUtils.compareDate(insuranceEnd, startingDate, "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                                insuranceStart = startingDate;
                                tvStarting.setText("" + insuranceStart);
                            } else {
                                ToastUtils.showToast(mContext, "必须小于保险到期日期");
                            }
                        } else {
                            insuranceStart = startingDate;
                            tvStarting.setText("" + insuranceStart);
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateStr) {

                    }
                });
                break;
            case R.id.tvExpire:

                PickViewUtils.selectDate(this, "保险到期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String starting = DateUtils.getDate(date, "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(insuranceStart)) {
                            // Mirrors the start-date rule: the new expiry is accepted only when
                            // comparing it to the known start does not give TYPE_BEFORE.
                            if (DateUtils.compareDate(starting, insuranceStart, "yyyy-MM-dd") != DateUtils.TYPE_BEFORE) {
                                insuranceEnd = starting;
                                tvExpire.setText("" + insuranceEnd);
                            } else {
                                ToastUtils.showToast(mContext, "不能小于投保起算日期");
                            }
                        } else {
                            insuranceEnd = starting;
                            tvExpire.setText("" + insuranceEnd);
                        }
                    }

                    @Override
                    public void onTimeWithWeekSelected(String dateStr) {

                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onVoice(String word) {
        // Appends to the trimmed current text, so trailing spaces are dropped: "abc " plus "def"
        // becomes "abcdef". setText also triggers the watcher, which updates the counter.
        processRemark = etRemarks.getText().toString().trim();
        processRemark = processRemark + word;
        etRemarks.setText("" + processRemark);
    }

    /**
     * Checks in a fixed order: the follow-up date (status 0 only), then the remark, then the
     * type-specific fields for status 1. The first failure shows a toast and returns false. As
     * side effects it stores processRemark, mortgageYears and mortgageAmount for onHandleAgency.
     */
    private boolean isCheck() {
        if (proxyOrderStatus == 0) {
            if (TextUtils.isEmpty(nextTrackDate)) {
                ToastUtils.showToast(mContext, "请选择下次跟进日期");
                return false;
            }
        }
        // The trimmed remark is stored in processRemark as part of the check, so the submitted
        // text is always what passed it.
        if (TextUtils.isEmpty(processRemark = etRemarks.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入办理进度内容备注");
            return false;
        }
        if (proxyOrderType.equals("1") && proxyOrderStatus == 1) {
            if (TextUtils.isEmpty(insuranceStart)) {
                ToastUtils.showToast(mContext, "请选择投保起算日期");
                return false;
            }
            if (TextUtils.isEmpty(insuranceEnd)) {
                ToastUtils.showToast(mContext, "请选择保险到期日期");
                return false;
            }
        } else if (proxyOrderType.equals("2") && proxyOrderStatus == 1) {
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showToast(mContext, "请选择机构名称");
                return false;
            }
            if (TextUtils.isEmpty(etPeriods.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入按揭期数");
                return false;
            }
            // Parsing happens only after the emptiness check, so an empty field gets a toast
            // instead of reaching parseInt.
            mortgageYears = Integer.parseInt(etPeriods.getText().toString().trim());
            if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入按揭金额");
                return false;
            }
            mortgageAmount = Double.parseDouble(etAmount.getText().toString().trim());

            if (TextUtils.isEmpty(contractDate)) {
                ToastUtils.showToast(mContext, "请选择按揭日期");
                return false;
            }
        }
        return true;
    }

    /**
     * The ids 0 and 1 are the status values that isCheck, onHandleAgency and onResult test
     * against.
     */
    private List<MapEntity> initHandleState() {
        List<MapEntity> mapEntities = new ArrayList<>();
        mapEntities.add(new MapEntity(0, "处理中"));
        mapEntities.add(new MapEntity(1, "已完成"));

        return mapEntities;
    }

    /**
     * 提交代办处理结果
     */
    private void onHandleAgency() {
        // The common params are always sent; the type-specific ones are added only when the status
        // is 1, matching what isCheck validated.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("proxyOrderType", proxyOrderType);
        params.put("proxyOrderId", proxyOrderId);
        params.put("proxyOrderStatus", proxyOrderStatus + "");
        params.put("nextTrackDate", nextTrackDate);
        params.put("processRemark", processRemark);
        if (proxyOrderStatus == 1 && proxyOrderType.equals("1")) {
            params.put("insuranceStart", insuranceStart);
            params.put("insuranceEnd", insuranceEnd);
            params.put("insuranceCondition", insuranceCondition + "");
        } else if (proxyOrderStatus == 1 && proxyOrderType.equals("2")) {
            params.put("bankName", bankName);
            params.put("mortgageYears", mortgageYears + "");
            params.put("mortgageAmount", mortgageAmount + "");
            params.put("contractDate", contractDate);
            params.put("isMortgage", isMortgage + "");
        }

        // The timeout is set on the shared OkHttpUtils instance, so it also applies to later
        // requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000); //设置超时时间
        OkHttpUtils.post("https://api.sales-portal.example/spark/rest/proxy/proxyProcess")
                .params(params)
                .execute(new DialogCallback<String>(HandleAgencyActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onResult();
                    }
                });
    }

    /**
     * 通知列表刷新并返回处理结果
     */
    private void onResult() {
        // Each order type maps to its own event class, so only the matching list is told to
        // refresh.
        if (proxyOrderType.equals("0")) {
            EventBus.getDefault().post(new MatterEvent());
        } else if (proxyOrderType.equals("1")) {
            EventBus.getDefault().post(new InsuranceEvent());
        } else if (proxyOrderType.equals("2")) {
            EventBus.getDefault().post(new FinanceEvent());
        }
        // The status is always returned; the bundle carries the updated bean only for status 1,
        // and is empty otherwise.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("status", proxyOrderStatus);
        if (proxyOrderStatus == 1 && proxyOrderType.equals("1")) {
            // The bean is updated in place with the submitted values, so the caller gets the new
            // state without requesting it again.
            mInsuranceData.setInsuranceCondition(insuranceCondition + "");
            mInsuranceData.setInsuranceStart(insuranceStart);
            mInsuranceData.setInsuranceEnd(insuranceEnd);
            bundle.putSerializable("DatasBean", mInsuranceData);
        }else if(proxyOrderStatus == 1 && proxyOrderType.equals("2")){
            mFinanceData.setBankName(bankName);
            mFinanceData.setMortgageYears(mortgageYears);
            mFinanceData.setMortgageAmount(mortgageAmount);
            mFinanceData.setContractDate(contractDate);
            mFinanceData.setIsMortgage(isMortgage);
            bundle.putSerializable("DatasBean", mFinanceData);
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取机构列表
     */
    private void onRequestMortgageData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000); //设置超时时间
        // The request is tagged with this activity and sends only the session key.
        OkHttpUtils.get("https://api.sales-portal.example/spark/rest/saleOrder/getMortgageInstitutions")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        Type type = new TypeToken<List<BaseBeanEntity>>() {
                        }.getType();
                        // Parses the body as a JSON array of BaseBeanEntity. A null result leaves
                        // the previous options in place.
                        List<BaseBeanEntity> baseBeanEntities = new Gson().fromJson(data, type);

                        if (baseBeanEntities != null) {
                            mSelectData.clear();
                            for (BaseBeanEntity baseBeanEntity : baseBeanEntities) {
                                // Each institution's id and name become a MapEntity, so the picker
                                // shows the names.
                                mSelectData.add(new MapEntity(baseBeanEntity.getId(), baseBeanEntity.getName()));
                            }
                        }
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every view bound above, because ButterKnife binds them by these
        // ids.
        return R.layout.activity_handle_agency;
    }


}
