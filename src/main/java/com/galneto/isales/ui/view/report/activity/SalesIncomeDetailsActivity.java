/*
 * Shows the sales-income breakdown for one sales advisor or one car series in a given month, as a
 * table with a customer column on the left and amount columns on the right. The selection arrives
 * through the launch extras; initViewsAndEvents wires both lists to one shared data list and
 * starts the request, and the response replaces that list with a computed total row followed by
 * the server rows. Both adapters read the same list by position, so row i on the left and right
 * always describes the same entry.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.IncomeDetailsEntity;
import com.galneto.isales.bean.statement.SalesIncomeEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;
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

/**
 * 销售收益明细-详情
 *
 */
public class SalesIncomeDetailsActivity extends BaseBeforeActivity {
    @BindView(R.id.tvConditionName)
    TextView tvConditionName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_left)
    NoscrollListView lvLeft;
    @BindView(R.id.lv_data)
    NoscrollListView lvRight;
    @BindView(R.id.header_horizontal)
    SyncHorizontalScrollView headerHorizontal;
    @BindView(R.id.data_horizontal)
    SyncHorizontalScrollView dataHorizontal;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    ImageButton mBtnBack;

    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;
    /**
     * Shared by both adapters; it stays empty until the first successful response, after which its
     * first entry is the total row.
     */
    private List<IncomeDetailsEntity> mListData = new ArrayList<>();
    private SalesIncomeEntity mSalesIncomeEntity;
    /**
     * Sent as a request parameter and used to pick the header label: 0 shows the sales advisor's
     * name, any other value the series name.
     */
    private int statType;
    private String statDate;
    private String salesId, seriesId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sales_income_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras must carry a SalesIncomeEntity, because its ids are read right below with no
        // null check; both ids are sent with the request whatever statType is.
        mSalesIncomeEntity = (SalesIncomeEntity) extras.getSerializable("SalesIncomeEntity");
        statType = extras.getInt("statType", 0);
        statDate = extras.getString("statDate", DateUtils.getDate(new Date(), "yyyy-MM"));
        salesId = mSalesIncomeEntity.getSalesId();
        seriesId = mSalesIncomeEntity.getSeriesId();
    }

    @Override
    protected void initViewsAndEvents() {
        tvConditionName.setText((statType == 0 ? "销售顾问" : "车系") + "：" + (statType == 0 ? mSalesIncomeEntity.getSalesName() : mSalesIncomeEntity.getSeriesName()));
        tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月") + "");

        // Each scroll view is handed the other, linking the header and data scroll views in both
        // directions.
        dataHorizontal.setScrollView(headerHorizontal);
        headerHorizontal.setScrollView(dataHorizontal);
        mLeftAdapter = new SalesIncomeDetailsActivity.LeftAdapter(mContext, mListData);
        mRightAdapter = new SalesIncomeDetailsActivity.RightAdapter(mContext, mListData);
        lvLeft.setAdapter(mLeftAdapter);
        lvRight.setAdapter(mRightAdapter);

        // Adapters are attached before the request starts, so the callback only has to refill
        // mListData and notify them.
        onRequestStatementData();

        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnBack.setImageResource(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnBack.setImageResource(R.mipmap.ic_common_back);
        }
    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private void onRequestStatementData() {
        //获取列表数据
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("statType", statType + "");//统计方式=0 按销售顾问统计 =1 按车系统计
        params.put("statDate", statDate);//时间
        params.put("salesId", salesId);
        params.put("seriesId", seriesId);
        // The timeout is set on the shared instance returned by getInstance, not on this request
        // alone.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging the call with the activity lets onDestroy cancel it by the same tag.
        OkHttpUtils.get("https://restapi.example/spark/rest/report/getSalesIncomeDetailReport").tag(this).params(params).execute(new DialogCallback<String>(SalesIncomeDetailsActivity.this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<ArrayList<IncomeDetailsEntity>>() {
                }.getType();
                // Gson returns null for an empty body; in that case the current rows are kept
                // unchanged.
                List<IncomeDetailsEntity> realData = new Gson().fromJson(s, type);
                if (null != realData) {
                    mListData.clear();
                    // The total is placed at index 0 ahead of the server rows, which is why both
                    // adapters style position 0 differently.
                    mListData.add(getTotal(realData));//放一个总数据
                    mListData.addAll(realData);
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sums car count, deal amount and gross profit over the server rows and derives the rate from
     * those sums rather than averaging per-row rates. For rows (2 cars, 100, 10) and (3 cars, 300,
     * 30) the total is 5 cars, 400 and 40, with rate 40 / 400 = 0.1. An empty list gives 0 / 0 =
     * NaN, and a zero amount with non-zero profit gives an infinite rate; RightAdapter displays
     * both as 0.
     */
    private IncomeDetailsEntity getTotal(List<IncomeDetailsEntity> listBeans) {
        IncomeDetailsEntity incomeBean = new IncomeDetailsEntity();
        double TransactionAmountTotal = 0;
        double GrossProfitTotal = 0;
        int TransactionNumberTotal = 0;
        for (IncomeDetailsEntity bean : listBeans) {
            TransactionNumberTotal += bean.getCarCount();
            TransactionAmountTotal += bean.getDealAmount();
            GrossProfitTotal += bean.getGrossProfit();
            bean.getGrossProfitRate();
        }

        incomeBean.setCarCount(TransactionNumberTotal);
        incomeBean.setDealAmount(TransactionAmountTotal);
        incomeBean.setGrossProfit(GrossProfitTotal);
        incomeBean.setGrossProfitRate((GrossProfitTotal / TransactionAmountTotal));

        incomeBean.setCustomer("合计");
        // The total row's series column shows how many server rows there are, followed by a unit
        // suffix, rather than the summed car count.
        incomeBean.setSeriesName(listBeans.size() + "台");

        return incomeBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    //左侧客户adapter
    class LeftAdapter extends BaseListAdapter<IncomeDetailsEntity> {

        public LeftAdapter(Context mContext, List<IncomeDetailsEntity> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered; text and background are set
            // on every call because a recycled row may still hold another position's values.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_sales_income_left, parent, false);
            }
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);

            tvName.setText(getItem(position).getCustomer() + "");

            // Position 0 is the total row and gets its own color; the other rows alternate, even
            // positions gray and odd white, so position 1 is white and position 2 gray.
            if (position == 0) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFDBlue));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorLightGray : R.color.colorWhite));
            }
            return convertView;
        }
    }

    //右侧收益数据adapter
    class RightAdapter extends BaseListAdapter<IncomeDetailsEntity> {

        public RightAdapter(Context mContext, List<IncomeDetailsEntity> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_sales_income_right, parent, false);
            }

            TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);

            TextView tvTransactionAmount = ViewHolder.get(convertView, R.id.tvTransactionAmount);

            TextView tvGrossProfit = ViewHolder.get(convertView, R.id.tvGrossProfit);

            TextView tvGrossMargin = ViewHolder.get(convertView, R.id.tvGrossMargin);

            tvModeName.setText(getItem(position).getSeriesName() + "");
            // Zero amounts are shown as a literal 0 without going through the formatter; non-zero
            // values are formatted by NumberUtils.onAmountOfMoneyThree.
            if (getItem(position).getDealAmount() != 0) {
                tvTransactionAmount.setText(NumberUtils.onAmountOfMoneyThree(getItem(position).getDealAmount()) + "");
            } else {
                tvTransactionAmount.setText("0");
            }
            if (getItem(position).getGrossProfit() != 0) {
                tvGrossProfit.setText(NumberUtils.onAmountOfMoneyThree(getItem(position).getGrossProfit()) + "");
            } else {
                tvGrossProfit.setText("0");
            }
            double dealUit = getItem(position).getGrossProfitRate();
            // Catches the NaN or infinite rate that getTotal produces when the summed deal amount
            // is 0, so the cell shows 0.
            if (Double.isInfinite(dealUit) || Double.isNaN(dealUit)) {
                dealUit = 0d;
            }
            if (dealUit != 0) {
                // The stored rate is a fraction, so a rate of 0.1 is shown as the formatted value
                // of 10.
                tvGrossMargin.setText(NumberUtils.onAmountOfMoneyThree(dealUit * 100) + "");
            } else {
                tvGrossMargin.setText("0");
            }
            // Same coloring rule as LeftAdapter, so both halves of a row match.
            if (position == 0) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFDBlue));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorLightGray : R.color.colorWhite));
            }
            return convertView;
        }
    }
}
