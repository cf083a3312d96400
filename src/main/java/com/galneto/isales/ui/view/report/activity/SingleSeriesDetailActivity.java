/*
 * Shows a sales detail report as a table with a fixed left column of customer names and
 * horizontally scrolling right columns for the other fields. Both columns are backed by one shared
 * list whose first row is a computed totals row. getBundleExtras reads the launch extras.
 * initViewsAndEvents then fills the header text, completes statDate when no
 * StatisticSaleDetailItemEntity was passed, and calls requestSaleStatisticData. That request
 * builds its query from the same fields and, on success, refills the list and notifies both
 * adapters. Tapping a left row opens a customer screen chosen by the row's level and the user's
 * version type.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.SingleSaleDetail;
import com.galneto.isales.bean.statement.SingleSaleDetailItem;
import com.galneto.isales.bean.statement.StatisticSaleDetailItemEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SingleSeriesDetailActivity extends BaseBeforeActivity {
    /**
     * Counselor and series values are filled only from StatisticSaleDetailItemEntity; when it is
     * absent they stay null and generateHttpParams leaves them out of the query.
     */
    private String counselorId;
    private String counselor;
    private String seriesId;
    private String series;
    /**
     * statDate is the base date string whose leading characters are sliced by several methods;
     * statDate1 is a label that completeDate splits on its month and day markers, so both are read
     * when no entity is passed.
     */
    private String statDate;
    private String statDate1;
    private String sessionKey;
    /**
     * Selects day-level handling when 1 and month-level handling otherwise in completeDate,
     * translateDate and generateHttpParams, and is also sent to the server as text.
     */
    private int dateType;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vShadowContent)
    View mVShadowContent;
    @BindView(R.id.data_horizontal)
    SyncHorizontalScrollView mDataHorizontal;
    @BindView(R.id.lv_left)
    NoscrollListView mLvLeft;
    @BindView(R.id.lv_data)
    NoscrollListView mLvData;
    @BindView(R.id.btnBack)
    ImageButton mBtnBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvSeriesName)
    TextView mTvSeriesName;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.lin_year_title)
    LinearLayout mLinYearTitle;
    @BindView(R.id.header_horizontal)
    SyncHorizontalScrollView mHeaderHorizontal;
    @BindView(R.id.vShadowTitle)
    View mVShadowTitle;
    @BindView(R.id.scroll_content)
    ScrollView mScrollContent;

    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;
    /**
     * One list instance is shared by both adapters, so a single clear-and-refill followed by
     * refreshView keeps left and right rows aligned; once data arrives, index 0 is always the
     * totals row.
     */
    private List<SingleSaleDetailItem> mListData = new ArrayList<>();
    private StatisticSaleDetailItemEntity mStatisticSaleDetailItemEntity;
    private SingleSaleDetail allDatas;
    /**
     * Starts as "-1" but is replaced by whatever the collectType extra holds; only the value "0"
     * switches the header to the counselor label instead of the series label.
     */
    private String collectType = "-1";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_single_series_detail_daily;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mStatisticSaleDetailItemEntity = (StatisticSaleDetailItemEntity) extras
                .getSerializable("StatisticSaleDetailItemEntity");
        dateType = extras.getInt("dateType");
        statDate = extras.getString("statDate");
        statDate1 = extras.getString("statDate1");
        collectType = extras.getString("collectType");
        // Without an entity the incoming dateType is inverted (0 becomes 1, any other value
        // becomes 0), and every later step uses the inverted value.
        if (mStatisticSaleDetailItemEntity != null) {
            counselor = mStatisticSaleDetailItemEntity.getCounselorName();
            counselorId = mStatisticSaleDetailItemEntity.getCounselorId();
            seriesId = mStatisticSaleDetailItemEntity.getSeriesId();
            series = mStatisticSaleDetailItemEntity.getSeriesName();
        } else {
            if (dateType == 0) {
                dateType = 1;
            } else {
                dateType = 0;
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        sessionKey = UserUtils.getInstance(mContext).getUser().getSessionKey();
        // Each horizontal scroller is given the other so that scrolling the data columns moves the
        // column header, and the other way round.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);
        mLeftAdapter = new LeftAdapter(mContext, mListData);
        mRightAdapter = new RightAdapter(mContext, mListData);
        mLvLeft.setAdapter(mLeftAdapter);
        mLvData.setAdapter(mRightAdapter);

        if (mStatisticSaleDetailItemEntity != null) {
            if(collectType.equals("0")){
                mTvSeriesName.setText("销售顾问：" + counselor);
            }else{
                mTvSeriesName.setText("车系：" + series);
            }
            // translateDate joins the dash-separated parts of statDate with year, month and day
            // suffixes, dropping the day when dateType is 0.
            mTvDate.setText(translateDate(statDate) + "");

        } else {
            // With dateType 1 only the first three characters of statDate1 follow the year;
            // otherwise statDate1 is shown whole.
            if (dateType == 1) {
                mTvSeriesName.setText("日期：" + statDate.substring
                        (0, 4) + "年" + statDate1.substring(0, 3));
            } else {
                mTvSeriesName.setText("日期：" + statDate.substring
                        (0, 4) + "年" + statDate1);
            }
            mTvDate.setText("");
            // Must run before requestSaleStatisticData, because generateHttpParams builds the
            // statDate parameter from the value assigned here.
            statDate = completeDate();

        }
        requestSaleStatisticData();
        switchSkin();
    }

    @OnItemClick(R.id.lv_left)
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Row 0 is the synthetic totals row with no customer behind it, so taps on it are ignored.
        if (position == 0) return;
        String customerId = mLeftAdapter.getItem(position)
                .getIntentionCustomerId();
        String customerLevel = mLeftAdapter.getItem(position)
                .getCustomerLevel();
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", customerId);
        bundle.putString("level", customerLevel);
        // Only LevelO and LevelD customers can reach CustomerStandardActivity, and only when the
        // user's version type is 0; every other case opens CustomerRecordActivity with the same
        // bundle.
        if (customerLevel.equals("LevelO") || customerLevel.equals
                ("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() ==
                    0) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

    /**
     * For dateType 1, the day is the text between the month and day markers of statDate1, appended
     * to the first seven characters of statDate and a dash. Otherwise the text before the month
     * marker is appended to the four-character year and a dash. Example: statDate starting with
     * yyyy-MM and a label of month m and day d gives yyyy-MM-d for dateType 1, and yyyy-m
     * otherwise.
     */
    private String completeDate() {
        if (dateType == 1) {
            String day = statDate1.split("月")[1].split("日")[0];
            return new StringBuffer(statDate.substring(0, 7) + "-")
                    .append(day).toString();
        } else {
            String month = statDate1.split("月")[0];
            return statDate.substring(0, 4) + "-" + month;
        }

    }

    /**
     * Splits on dashes. No parts (a string made only of dashes) gives an empty string, and one
     * part gives the year with its suffix. Two parts, or any count when dateType is 0, give year
     * and month; three or more give year, month and day. Example: "a-b-c" yields a, b and c each
     * with its suffix when dateType is 1, and drops c when it is 0.
     */
    private String translateDate(String oldDate) {
        String[] strs = oldDate.split("-");
        if (strs.length == 0) {
            return "";
        } else if (strs.length == 1) {
            return strs[0] + "年";
        } else if (strs.length == 2 || dateType == 0) {
            return strs[0] + "年" + strs[1] + "月";
        }
        return strs[0] + "年" + strs[1] + "月" + strs[2] + "日";
    }

    /**
     * isHaima comes from the base class and picks one of two color and icon sets for the toolbar,
     * title and back button.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color
                    .comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color
                    .font_color_haima));
            mBtnBack.setImageResource(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color
                    .colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color
                    .colorNewTitleBlack));
            mBtnBack.setImageResource(R.mipmap.ic_common_back);
        }
    }


    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only onSuccess is overridden in the DialogCallback, so a failed request leaves mListData and
     * both lists as they were.
     */
    private void requestSaleStatisticData() {
        HttpParams map = generateHttpParams();
        OkHttpUtils
                .get("https://restapi.vendor.example/spark/rest/report/getSingleSalesCollectDetailReport")
                .params(map)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response
                            response) {
                        // allDatas must be assigned before the totals row is built, because
                        // getEarnestAmount and getNotReceivedAcount iterate its details.
                        allDatas = new Gson().fromJson(s, SingleSaleDetail
                                .class);
                        mListData.clear();
                        // First row holds the totals
                        SingleSaleDetailItem detailItem = new
                                SingleSaleDetailItem();
                        detailItem.setCustomer("合计");
                        // The deal amount total comes from the server, while the earnest and
                        // not-received totals are summed locally over the detail rows. The model
                        // column shows the total count with a unit suffix, and the payment and
                        // status columns show "/".
                        detailItem.setDealAmount(allDatas.getTotalDealAmount
                                ());
                        detailItem.setPaymentMethod("/");
                        detailItem.setSalesOrderStatus("/");
                        detailItem.setEarnestAmount(getEarnestAmount());
                        detailItem.setNotReceivedAcount
                                (getNotReceivedAcount());
                        detailItem.setModel(allDatas.getTotalNumber() + "台");

                        // Adding the totals row first keeps it at index 0, which both adapters
                        // highlight and onItemClick skips.
                        mListData.add(detailItem);
                        mListData.addAll(allDatas.getDetails());
                        refreshView();
                    }
                });
    }

    /**
     * Sums the earnest amount of every detail row in allDatas, returning 0 for an empty list; rows
     * of 1000 and 500 give 1500.
     */
    private double getEarnestAmount() {
        double amount = 0;
        for (SingleSaleDetailItem item : allDatas.getDetails()) {
            amount += item.getEarnestAmount();
        }
        return amount;
    }

    /**
     * Same running sum as getEarnestAmount, applied to each detail row's not-received amount.
     */
    private double getNotReceivedAcount() {
        double amount = 0;
        for (SingleSaleDetailItem item : allDatas.getDetails()) {
            amount += item.getNotReceivedAcount();
        }
        return amount;
    }


    /**
     * sessionKey and dateType are always sent. statDate is cut to its first seven characters for
     * dateType 0. For other dateType values it is sent unchanged: the day passed in when an entity
     * was passed, or the completeDate result when none was.
     */
    private HttpParams generateHttpParams() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("dateType", dateType + "");
        if (mStatisticSaleDetailItemEntity != null) {
            if (dateType == 0) {
                params.put("statDate", "" + statDate.substring(0, 7));
            } else {
                params.put("statDate", "" + statDate);
            }
        } else {
            if (dateType == 0) {
                params.put("statDate", statDate.substring(0, 7));
            } else {
                params.put("statDate", statDate);
            }
        }
        // Counselor and series filters are added only when non-empty, so a screen opened without
        // an entity queries without them.
        if (!TextUtils.isEmpty(counselorId)) {
            params.put("counselorId", "" + counselorId);
        }
        if (!TextUtils.isEmpty(seriesId)) {
            params.put("seriesId", "" + seriesId);
        }
        return params;
    }

    /**
     * Both lists wrap the same data, so both must be notified or the fixed column and the data
     * columns fall out of step.
     */
    private void refreshView() {
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttpUtils requests still pending under this activity as tag, so a late
        // response is not handled after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Fixed left column: renders only the customer name of each row in the shared list.
     */
    class LeftAdapter extends BaseListAdapter<SingleSaleDetailItem> {

        public LeftAdapter(Context mContext, List<SingleSaleDetailItem>
                mListData) {
            super(mContext, mListData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup
                parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout
                        .item_single_series_left, parent, false);
            }
            SingleSaleDetailItem item = getItem(position);
            String customerName = item.getCustomer();
            TextView tv = ViewHolder.get(convertView, R.id.tvCustomName);
            // The totals row gets a highlighted name cell.
            if (position == 0) {
                tv.setBackgroundColor(getResources()
                        .getColor(R.color.colorFDBlue));
            }
            tv.setText(customerName + "");
            // Rows alternate by position parity: even positions light gray, odd positions white,
            // matching RightAdapter so both halves of a row share one background.
            convertView.setBackgroundColor(ContextCompat.getColor
                    (mContext, position % 2 == 0 ? R.color.colorLightGray :
                            R.color.colorWhite));
            return convertView;
        }
    }

    /**
     * Scrolling right side: renders all other columns for the same row index that LeftAdapter
     * shows.
     */
    class RightAdapter extends BaseListAdapter<SingleSaleDetailItem> {

        public RightAdapter(Context mContext, List<SingleSaleDetailItem>
                mListData) {
            super(mContext, mListData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup
                parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout
                        .item_single_series_right, parent, false);
            }
            TextView tvSalesName = ViewHolder.get(convertView,
                    R.id.tvSalesName);
            TextView tvCarMode = ViewHolder.get(convertView, R.id.tvModeName);
            TextView tvColor = ViewHolder.get(convertView, R.id.tvColor);
            TextView tvDealAmount = ViewHolder.get(convertView,
                    R.id.tvDealAmount);
            TextView tvDeposit = ViewHolder.get(convertView, R.id.tvDeposit);
            TextView tvArrears = ViewHolder.get(convertView, R.id.tvArrears);
            TextView tvPaidMethod = ViewHolder.get(convertView, R.id
                    .tvPaidMothed);
            TextView tvFinanceOne = ViewHolder.get(convertView, R.id
                    .tvFinanceOne);
            TextView tvFinanceTwo = ViewHolder.get(convertView, R.id
                    .tvFinanceTwo);
            TextView tvOrderProgress = ViewHolder.get(convertView, R.id
                    .tvOrderProgress);
            SingleSaleDetailItem item = getItem(position);
            List<SingleSaleDetailItem.Mortgages> mortgages = item
                    .getOrderMortgages();
            // Every cell of the totals row gets the same highlight as its name cell on the left.
            if (position == 0) {
                tvSalesName.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
                tvCarMode.setBackgroundColor(getResources().getColor(R.color
                        .colorFDBlue));
                tvDealAmount.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
                tvPaidMethod.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
                tvOrderProgress.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
                tvColor.setBackgroundColor(getResources().getColor(R.color
                        .colorFDBlue));
                tvDeposit.setBackgroundColor(getResources().getColor(R.color
                        .colorFDBlue));
                tvArrears.setBackgroundColor(getResources().getColor(R.color
                        .colorFDBlue));
                tvFinanceOne.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
                tvFinanceTwo.setBackgroundColor(getResources().getColor(R
                        .color.colorFDBlue));
            }
            if (!TextUtils.isEmpty(item.getSalesName())) {
                tvSalesName.setText("" + item.getSalesName());
            } else {
                tvSalesName.setText("/");
            }

            tvCarMode.setText("" + item.getModel());
            if (!TextUtils.isEmpty(item.getCarColor())) {
                tvColor.setText("" + item.getCarColor());
            } else {
                tvColor.setText("/");
            }
            // Up to two mortgages are shown, each as bank name, amount and lending flag joined by
            // slashes. A missing first or second entry shows "/", and entries beyond the second
            // are not displayed.
            if (mortgages != null && mortgages.size() != 0) {
                SingleSaleDetailItem.Mortgages mortgagesOne = mortgages.get
                        (0);
                tvFinanceOne.setText(mortgagesOne.getBankName() + "/" +
                        mortgagesOne.getMortgageAmount() + "/" + mortgagesOne
                        .getIsLending());
                if (mortgages.size() == 1) {
                    tvFinanceTwo.setText("/");
                } else {
                    SingleSaleDetailItem.Mortgages mortgagesTwo =
                            mortgages.get(1);
                    tvFinanceTwo.setText(mortgagesTwo.getBankName() + "/" +
                            mortgagesTwo.getMortgageAmount() + "/" +
                            mortgagesTwo.getIsLending());
                }
            } else {
                tvFinanceOne.setText("/");
                tvFinanceTwo.setText("/");
            }

            // A zero deal amount is written as "0" directly; any other value is formatted by
            // NumberUtils.onAmountOfMoneyThree.
            tvDealAmount.setText(item.getDealAmount() != 0 ? NumberUtils
                    .onAmountOfMoneyThree(item.getDealAmount()) + "" : "0");
            String earnestAmount = NumberUtils.onAmonut(item
                    .getEarnestAmount());
            tvDeposit.setText(earnestAmount);
            tvArrears.setText(NumberUtils.onAmonut(item
                    .getNotReceivedAcount()));
            // For the totals row these hold the "/" placeholders set in onSuccess.
            tvPaidMethod.setText(item.getPaymentMethod());
            tvOrderProgress.setText(item.getSalesOrderStatus());
            convertView.setBackgroundColor(ContextCompat.getColor
                    (mContext, position % 2 == 0 ? R.color.colorLightGray :
                            R.color.colorWhite));
            return convertView;
        }
    }
}
