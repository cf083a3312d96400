/*
 * Shows one receivable record and lets the user collect money, add or edit billing, or mark the
 * record settled. The record first arrives as a serialized extra and loadData draws it at once.
 * onRequestData then fetches a fresh copy from the server, and loadData draws that copy again.
 * Every later change, whether a settle request or an OK result from a child screen, repeats that
 * fetch. mHandleBean is the one shared state: the header lines, the action buttons and both lists
 * are rebuilt from it, and it is also what gets passed on to the child screens.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.AddCollectionEvent;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.adapter.BillingRecordAdapter;
import com.galneto.isales.ui.view.finance.adapter.CollectionRecordAdapter;
import com.galneto.isales.ui.view.finance.bean.FinanceDetailBean;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ScrollListView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ReceivableHandleDetailsActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, BillingRecordAdapter.OnUpdateClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvReceivableNumber)
    TextView tvReceivableNumber;
    @BindView(R.id.tvSaleNumber)
    TextView tvSaleNumber;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvSalesAdvisor)
    TextView tvSalesAdvisor;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvTransactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.tvDepositAmount)
    TextView tvDepositAmount;
    @BindView(R.id.tvReceivedAmount)
    TextView tvReceivedAmount;
    @BindView(R.id.tvUnpaidAmount)
    TextView tvUnpaidAmount;
    @BindView(R.id.tvOrderRemarks)
    TextView tvOrderRemarks;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.lvCollectionRecord)
    ScrollListView lvCollectionRecord;
    @BindView(R.id.lvBillingRecord)
    ScrollListView lvBillingRecord;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.btnEven)
    Button btnEven;
    @BindView(R.id.tvCollectionHint)
    TextView tvCollectionHint;
    @BindView(R.id.tvBillingHint)
    TextView tvBillingHint;

    /**
     * Backing list for the collection-record adapter. loadData clears and refills this same
     * instance, so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private List<FinanceDetailBean> mCRListData = new ArrayList<>();
    private CollectionRecordAdapter mCRAdapter;

    /**
     * Same pattern for billing records; onUpdateClick indexes into this list by the row position
     * the adapter reports.
     */
    private List<ReceivableHandleEntity.FinanceBillsRecordPojosBean> mBRListData = new ArrayList<>();
    private BillingRecordAdapter mBRAdapter;

    /**
     * Current record, replaced by each successful fetch. If it is null, loadData returns without
     * drawing anything.
     */
    private ReceivableHandleEntity.HandleBean mHandleBean;
    /**
     * Label color (colorGray) applied to the prefix span of every header line.
     */
    private int color;
    private int colorBlack;
    /**
     * Used only by the unpaid-amount fallback, and only when that amount is below zero.
     */
    private int colorGgules;
    /**
     * Kept in a field so the button listeners, attached after show(), can dismiss it.
     */
    private NormalDialog mDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivable_handle_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mHandleBean = (ReceivableHandleEntity.HandleBean) extras.getSerializable("HandleBean");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        mCRAdapter = new CollectionRecordAdapter(this, mCRListData);
        lvCollectionRecord.setAdapter(mCRAdapter);
        mBRAdapter = new BillingRecordAdapter(this, mBRListData);
        mBRAdapter.setOnUpdateClickListener(this);
        lvBillingRecord.setAdapter(mBRAdapter);
        color = ContextCompat.getColor(this, R.color.colorGray);
        colorBlack = ContextCompat.getColor(this, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(this, R.color.colorGgules);
        loadData();
        onRequestData();
        switchSkin();
    }

    /**
     * Chooses the toolbar background, title color and back icon from the inherited isHaima flag.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    /**
     * Fills each header line as a label plus a value, with SpanUtils coloring the range that
     * covers the label. Most labels here are five characters, so 0..5 colors exactly the label;
     * the customer label is three characters, hence 0..3.
     */
    private void loadData() {
        if (mHandleBean == null) return;

        tvReceivableNumber.setText(SpanUtils.buildSpannableString("收账单号：" + mHandleBean.getAcountsNumber(), color, 0, 5));
        tvSaleNumber.setText(SpanUtils.buildSpannableString("销售单号：" + mHandleBean.getSourceNumber(), color, 0, 5));

        String OrderDate = "";
        // Keeps only the first ten characters of the order date; an empty or null date leaves the
        // value blank.
        if (!TextUtils.isEmpty(mHandleBean.getOrderDate()))
            OrderDate = mHandleBean.getOrderDate().substring(0, 10);

        tvOrderDate.setText(SpanUtils.buildSpannableString("订单日期：" + OrderDate, color, 0, 5));
        tvSalesAdvisor.setText(SpanUtils.buildSpannableString("销售顾问：" + mHandleBean.getSaleserName(), color, 0, 5));
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + mHandleBean.getPayer() + "    " + mHandleBean.getPayerPhone(), color, 0, 3));
        tvModel.setText(SpanUtils.buildSpannableString("订购车型：" + mHandleBean.getModename(), color, 0, 5));

        tvTransactionAmount.setText(SpanUtils.buildSpannableString("成交金额：¥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getTotalAmount()), color, 0, 5));
        tvDepositAmount.setText(SpanUtils.buildSpannableString("定金金额：¥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getEarnest()), color, 0, 5));
        // If money formatting throws, the raw value is shown unformatted instead of the line
        // staying empty.
        try {
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：¥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getReceivedAcount()), color, 0, 5));
        } catch (Exception e) {
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：¥" + mHandleBean.getReceivedAcount(), color, 0, 5));
        }
        // Same fallback for the unpaid amount. Only in this fallback does the label color depend
        // on the sign: -50 draws it in colorGgules, while 0 or 120 keep the gray label.
        try {
            tvUnpaidAmount.setText(SpanUtils.buildSpannableString("未收金额：¥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getNotReceivedAcount()), color, 0, 5));
        } catch (Exception e) {
            tvUnpaidAmount.setText(SpanUtils.buildSpannableString("未收金额：¥" + mHandleBean.getNotReceivedAcount(), mHandleBean.getNotReceivedAcount() >= 0 ? color : colorGgules, 0, 5));
        }
        tvOrderRemarks.setText(SpanUtils.buildSpannableString("订单备注：" + mHandleBean.getRemark(), color, 0, 5));

        // The settle button appears only when the unpaid amount, turned into a string by
        // toAmonutStr and parsed back, equals exactly 0. Any nonzero value, positive or negative,
        // hides it.
        double Acount = Double.parseDouble(NumberUtils.toAmonutStr(mHandleBean.getNotReceivedAcount()));
        Log.e(TAG, "Acount>>>>>>>>>>" + Acount);
        btnEven.setVisibility(Acount == 0 ? View.VISIBLE : View.GONE);

        // Status "1" and "2" each select a stamp image; any other value leaves ivState as it was.
        if (mHandleBean.getStatus().equals("1")) {
            ivState.setImageResource(R.mipmap.ic_finance_already_even);
        } else if (mHandleBean.getStatus().equals("2")) {
            ivState.setImageResource(R.mipmap.ic_finance_already_frozen);
        }

        // Any status other than "0" hides the divider and the whole button row, and switches the
        // billing adapter style with updateStyle(false). loadData never makes them visible again,
        // so once a record leaves status 0 they stay hidden for the life of this screen.
        if (!mHandleBean.getStatus().equals("0")) {
            vLine.setVisibility(View.GONE);
            llBtnLayout.setVisibility(View.GONE);
            mBRAdapter.updateStyle(false);
        }

        // A null list keeps the previous rows and hint state. An empty list clears the rows and
        // shows the empty hint.
        if (mHandleBean.getFinanceDetailPojos() != null) {
            mCRListData.clear();
            mCRListData.addAll(mHandleBean.getFinanceDetailPojos());
            tvCollectionHint.setVisibility(mCRListData.size() > 0 ? View.GONE : View.VISIBLE);
            mCRAdapter.notifyDataSetChanged();
        }

        if (mHandleBean.getFinanceBillsRecordPojos() != null) {
            mBRListData.clear();
            mBRListData.addAll(mHandleBean.getFinanceBillsRecordPojos());
            tvBillingHint.setVisibility(mBRListData.size() > 0 ? View.GONE : View.VISIBLE);
            mBRAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Opens the detail screen for the tapped collection row. position indexes mCRListData, the
     * list the adapter draws.
     */
    @OnItemClick(R.id.lvCollectionRecord)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FinanceDetailBean", mCRListData.get(position));
        readyGo(ReceivablesDetailsActivity.class, bundle);
    }

    /**
     * All three actions share one bundle that carries the current record. Collecting and billing
     * start child screens with request code 0, and their OK result makes onActivityResult refetch.
     * Settling only opens a confirmation dialog. Each action also logs its own analytics event.
     */
    @OnClick({R.id.btnCheques, R.id.btnBilling, R.id.btnEven})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HandleBean", mHandleBean);
        switch (view.getId()) {
            case R.id.btnCheques://去收款
                MobclickAgent.onEvent(this, "fin_doing_details_money");
                readyGoForResult(AddCollectionActivity.class, 0, bundle);
                break;
            case R.id.btnBilling:
                MobclickAgent.onEvent(this, "fin_doing_details_bill");
                // Sends key 0 with no billing record, unlike onUpdateClick, which sends key 1
                // together with the chosen record.
                bundle.putInt("key", 0);
                readyGoForResult(AddBillingActivity.class, 0, bundle);
                break;
            case R.id.btnEven://确认两清
                MobclickAgent.onEvent(this, "fin_doing_details_done");
                onEvenHint();
                break;
        }
    }

    /**
     * Builds a new confirmation dialog on each tap. The listeners follow the btnText order: the
     * first only dismisses, the second dismisses and then sends the settle request. Nothing
     * reaches the server unless the second button is pressed.
     */
    private void onEvenHint() {
        mDialog = new NormalDialog(this);
        mDialog.setTitle("确认两清");
        mDialog.content("两清之后，就不可以再修改收账单哦，不可以再开票，确认要两清吗？")
                .style(1)
                .dimEnabled(true)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#2B2B2B"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        mDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mDialog.dismiss();
                onRequestEven();
            }
        });
    }

    @Override
    public void onUpdateClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 1);
        bundle.putSerializable("HandleBean", mHandleBean);
        bundle.putSerializable("FBRPB", mBRListData.get(position));
        readyGoForResult(AddBillingActivity.class, 0, bundle);
    }

    //获取单条收账单数据请求
    private void onRequestData() {
        // Fetches the current record by its id, together with the session key. On success a
        // non-null result replaces mHandleBean and loadData redraws it; a null result keeps the
        // old data and shows a toast. The request is tagged with this activity so onDestroy can
        // cancel it.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("id", mHandleBean.getId());
        // Sets a 10000 ms connect timeout on the instance returned by getInstance, so it also
        // applies to later requests made through that instance, not only this one.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/finance/getFinanceCollectionDetailReport")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<ReceivableHandleEntity.HandleBean>(this, ReceivableHandleEntity.HandleBean.class) {
                    @Override
                    public void onSuccess(ReceivableHandleEntity.HandleBean HandleBean, Call call, okhttp3.Response response) {
                        if (HandleBean != null) {
                            mHandleBean = HandleBean;
                            loadData();
                        } else {
                            ToastUtils.showToast(mContext, "数据加载失败");
                        }
                    }
                });
    }

    //两清请求
    private void onRequestEven() {
        // Sends the settle request for this record, with its id under "caId" rather than "id", and
        // uses DialogCallback instead of JsonCallback.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("caId", mHandleBean.getId());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.example/spark/rest/finance/finishCollectAccountReport")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        ToastUtils.showToast(mContext, "两清成功");
                        // Both events are posted before the refetch, so screens listening on the
                        // default EventBus reload their finance data. The refetch then redraws
                        // this screen with the server's updated status.
                        EventBus.getDefault().post(new AddCollectionEvent());
                        EventBus.getDefault().post(new FinanceRefreshEvent());
                        onRequestData();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from either child screen triggers a refetch, since both were started with
        // request code 0; a cancelled result leaves the screen as it is.
        if (resultCode == RESULT_OK) onRequestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this activity, so a late response cannot run
        // loadData against a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
