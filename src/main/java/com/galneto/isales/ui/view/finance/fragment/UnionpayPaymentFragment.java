/*
 * Lets the user pay an insurance receivable by bank card. It shows the amount due and a start date
 * (tomorrow by default), restores the last card number from a local cache, and requests the
 * payment configuration as soon as the view is set up. On next step, the card number is checked
 * and cached, and the order id, time, amount and signature are built from that configuration. It
 * then requests a payment record and posts the payment form; the returned HTML goes to
 * PaymentWebActivity unless it contains the failure text. mPayConfig, ORDER_ID, BANK_CARD and
 * startDate are shared state filled by earlier steps and read by later ones.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.http.callback.StringDialogCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.finance.activity.PaymentWebActivity;
import com.galneto.isales.ui.view.finance.adapter.BankListAdapter;
import com.galneto.isales.ui.view.finance.bean.BankEntity;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.ui.view.finance.bean.PayConfigEntity;
import com.galneto.isales.utils.NPSQuickPayUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ClearEditText;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UnionpayPaymentFragment extends BaseBeforeFragment {
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etBankNumber)
    ClearEditText etBankNumber;
    @BindView(R.id.gvBankList)
    GridView gvBankList;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llHandle)
    LinearLayout llHandle;

    /**
     * Insurance being paid; read from the "entity" argument and supplies the status, hint text,
     * amount and insurance id.
     */
    private InsuranceEntity mIDEntity;
    private BankListAdapter mAdapter;
    private List<BankEntity> mListData = new ArrayList<>();
    //本地缓存
    private ACacheUitls mACache;
    /**
     * Cache key for the last accepted card number; read in initData and written in isCheck.
     */
    private String CACHE_KEY = "BANK_CARD";
    /**
     * Insurance start date as yyyy-MM-dd, sent with the payment record request.
     */
    private String startDate;

    /**
     * The entity travels in the fragment arguments under "entity", which initViewsAndEvents reads
     * back.
     */
    public static UnionpayPaymentFragment getInstance(InsuranceEntity entity) {
        UnionpayPaymentFragment mFragment = new UnionpayPaymentFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("entity", entity);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_unionpay_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Replaces any value given earlier through setIDEntity.
        mIDEntity = (InsuranceEntity) getArguments().getSerializable("entity");
        // The config request is fired last and not awaited; until its response arrives, mPayConfig
        // stays null and onPostRequestBank refuses to pay.
        initBankList();
        initData();
        //获取支付配置
        getPaymentConfig();
    }

    private void initData() {
        // The cache is obtained before the null check on mIDEntity because isCheck writes to it
        // even when there is no entity.
        mACache = ACacheUitls.get(mContext);
        if (mIDEntity == null) return;
        // The hint is set only for this status. A null description shows as the text "null", but
        // the view is then hidden because isEmpty treats null as empty.
        if (mIDEntity.getStatus().equals("YSLDZF")) {
            tvPayHint.setText("" + mIDEntity.getPayDesc());
            tvPayHint.setVisibility(TextUtils.isEmpty(mIDEntity.getPayDesc()) ? View.GONE : View.VISIBLE);
        }
        tvNeedPay.setText("¥" + NumberUtils.onAmonut(mIDEntity.getReceivableAmount()));
        //默认是次日
        startDate = DateUtils.getTomorrowStr("yyyy-MM-dd");
        tvDate.setText(startDate);
        // A previously cached card number is prefilled into the input.
        if (!TextUtils.isEmpty(mACache.getAsString(CACHE_KEY))) {
            etBankNumber.setText(mACache.getAsString(CACHE_KEY));
        }
    }

    private void initBankList() {
        // Cleared first so a repeated call does not duplicate the seventeen entries.
        mListData.clear();
        mListData.add(new BankEntity(R.mipmap.gongshangyinhang, "工商银行"));
        mListData.add(new BankEntity(R.mipmap.nongyeyinhang, "农业银行"));
        mListData.add(new BankEntity(R.mipmap.zhongguoyinhang, "中国银行"));
        mListData.add(new BankEntity(R.mipmap.jiansheyinhang, "建设银行"));
        mListData.add(new BankEntity(R.mipmap.jiaotongyinhang, "交通银行"));
        mListData.add(new BankEntity(R.mipmap.youchuyinhang, "邮储银行"));
        mListData.add(new BankEntity(R.mipmap.zhongxinyinhang, "中信银行"));
        mListData.add(new BankEntity(R.mipmap.guangdayinhang, "光大银行"));
        mListData.add(new BankEntity(R.mipmap.huaxiayinhang, "华夏银行"));
        mListData.add(new BankEntity(R.mipmap.minshengyinhang, "民生银行"));
        mListData.add(new BankEntity(R.mipmap.guangfayinhang, "广发银行"));
        mListData.add(new BankEntity(R.mipmap.zhaoshangyinhang, "招商银行"));
        mListData.add(new BankEntity(R.mipmap.xingyeyinhang, "兴业银行"));
        mListData.add(new BankEntity(R.mipmap.pufayinhang, "浦发银行"));
        mListData.add(new BankEntity(R.mipmap.pinganyinhang, "平安银行"));
        mListData.add(new BankEntity(R.mipmap.beijingyinhang, "北京银行"));
        mListData.add(new BankEntity(R.mipmap.shanghaiyinhang, "上海银行"));
        mAdapter = new BankListAdapter(getActivity(), mListData);
        gvBankList.setAdapter(mAdapter);
    }


    @OnClick({R.id.btnNextStep, R.id.tvDate})
    public void onClick(View view) {
        // The keyboard is closed before either branch runs.
        InputMethodUtils.closeSoftKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.tvDate:
                String mFarDate = DateUtils.getTimeDifferenceDate(89, "yyyy-MM-dd");
                PickViewUtils.selectPaymentDate(getActivity(), "保险起算日期", mFarDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                    }

                    @Override
                    public void onTimeWithWeekSelected(String str) {
                        Log.e(TAG_LOG, "str>>>>>" + str);
                        // Keeps the first 11 characters, then drops the weekday marker and spaces.
                        // If the string starts with YYYY年MM月DD日 (4+1+2+1+2+1 = 11 characters), the
                        // next line turns it into YYYY-MM-DD.
                        String date = str.substring(0, 11).replace("周", "").replace(" ", "");
                        startDate = date.replace("年", "-").replace("月", "-").replace("日", "");
                        tvDate.setText("" + startDate);
                        Log.e(TAG_LOG, "startDate>>>>" + startDate);
                    }
                });
                break;
            case R.id.btnNextStep:
                // isCheck also stores the trimmed card number in BANK_CARD, which the payment post
                // sends as ADD1, so it must run first.
                if (isCheck()) {
                    onPostRequestBank();
                }
                break;
        }
    }

    //账单配置
    private PayConfigEntity mPayConfig;
    //支付
    private String ORDER_ID;
    /**
     * These are rebuilt by initPaymentParams on each attempt; ORDER_ID is also sent by the record
     * request and passed to PaymentWebActivity.
     */
    private String ORDER_AMT;
    private String ORDER_TIME;
    private String BANK_CARD;
    private String SIGN;

    //初始化支付参数
    private void initPaymentParams() {
        // Needs non-null mPayConfig and mIDEntity, which onPostRequestBank checks before calling.
        ORDER_ID = NPSQuickPayUtil.getOrderId(mPayConfig.getBusCode());
        ORDER_TIME = NPSQuickPayUtil.getTime();
        ORDER_AMT = NumberUtils.toAmonutStr(mIDEntity.getReceivableAmount());
        //获取签名数据SIGN
        SIGN = NPSQuickPayUtil.getSIGN(ORDER_ID + ORDER_AMT + ORDER_TIME + mPayConfig.getPayType()
                        + mPayConfig.getUserType() + mPayConfig.getUserId() + mPayConfig.getBusCode(),
                mPayConfig.getSecretKey());
    }

    //通过银行支付
    private void onPostRequestBank() {
        // mPayConfig is null until getPaymentConfig parses a response, so a tap before that only
        // shows a toast.
        if (mPayConfig == null || mIDEntity == null) {
            ToastUtils.showToast(mContext, "支付配置出错");
            return;
        }
        // Parameters are built before the record request because it sends ORDER_ID.
        initPaymentParams();
        // The record request is not awaited; the payment post below goes out whatever its outcome.
        onRequestCreatePaymentRecord();
        OkHttpUtils.post(mPayConfig.getPaymentUrl())
                .tag(this)
                .params("ORDER_ID", ORDER_ID)
                .params("ORDER_AMT", ORDER_AMT)
                .params("ORDER_TIME", ORDER_TIME)
                .params("GOODS_NAME", mPayConfig.getGoodsName())
                .params("PAY_TYPE", mPayConfig.getPayType())
                .params("USER_ID", mPayConfig.getUserId())
                .params("USER_TYPE", mPayConfig.getUserType())
                .params("BG_URL", mPayConfig.getBgUrl())
                .params("PAGE_URL", mPayConfig.getPageUrl())
                .params("SIGN", SIGN)
                .params("SIGN_TYPE", mPayConfig.getSignType())
                .params("BUS_CODE", mPayConfig.getBusCode())
                .params("CCT", mPayConfig.getCct())
                .params("ADD1", BANK_CARD)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String html, Call call, Response response) {
                        // A response containing the failure text shows a toast; any other HTML is
                        // passed on with the insurance id and order id for PaymentWebActivity to
                        // display.
                        if (html.contains("支付失败")) {
                            ToastUtils.showToast(UnionpayPaymentFragment.this.mContext, "支付失败,请确认保单信息！");
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("html", html);
                            mBundle.putString("insuranceId", mIDEntity.getInsuranceId());
                            mBundle.putString("orderId", ORDER_ID);
                            readyGo(PaymentWebActivity.class, mBundle);
                        }
                    }
                });
    }

    //创建在线支付记录
    private void onRequestCreatePaymentRecord() {
        // Sends the insurance id, ORDER_ID and startDate; success is only logged, and no onError
        // is overridden here.
        OkHttpUtils.post("https://api.example/spark/rest/insurance/createPaymentRecord")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .params("insuranceId", mIDEntity.getInsuranceId())
                .params("orderId", ORDER_ID)//订单号
                .params("insuranceStart", startDate)//保险起始时间
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        Log.e(TAG_LOG, "创建在线支付记录成功");
                    }
                });
    }

    //获取支付配置
    private void getPaymentConfig() {
        OkHttpUtils.get("https://api.example/spark/rest/common/nps/payConfigList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // The whole body is parsed as the configuration; a null result leaves
                        // mPayConfig null, so payment stays refused.
                        mPayConfig = new Gson().fromJson(response, PayConfigEntity.class);
                        if (mPayConfig == null) {
                            Log.e(TAG_LOG, "获取支付配置失败");
                        } else {
                            Log.e(TAG_LOG, "获取支付配置成功");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // mPayConfig keeps its previous value, so on a first load it stays null.
                        Log.e(TAG_LOG, "获取支付配置失败");
                    }
                });
    }

    private boolean isCheck() {
        // An empty input after trimming stops with a toast and nothing is cached.
        BANK_CARD = etBankNumber.getText().toString().trim();
        if (TextUtils.isEmpty(BANK_CARD)) {
            ToastUtils.showToast(getActivity(), "请输入银行卡号");
            return false;
        }
        // Overwrites the previously cached number, which initData restores next time.
        mACache.put(CACHE_KEY, BANK_CARD);
        return true;
    }

    /**
     * Only takes effect after initViewsAndEvents has run, since that method overwrites mIDEntity
     * from the arguments.
     */
    public void setIDEntity(InsuranceEntity entity) {
        this.mIDEntity = entity;
    }

}
