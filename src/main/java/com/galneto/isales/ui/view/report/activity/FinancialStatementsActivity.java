/*
 * Drives a finance report screen that fetches collection amounts for one month (by day) or one
 * year (by month), then fills a list and a line chart from the reply and shows the total. The mode
 * popup, the month picker and the year picker all end by updating dateType and statDate and
 * calling onRequestGetData. Its success callback replaces mDatas, refreshes the adapter and,
 * through onUpdateData, rescales and rebuilds the chart. The list carries two header views, the
 * chart and a total bar, and a scroll listener shows a pinned copy of the total bar once the real
 * one leaves the top. Tapping a row with a positive amount opens a details screen with the same
 * query values.
 */
package com.galneto.isales.ui.view.report.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.FinancialAdapter;
import com.galneto.isales.bean.statement.LineEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 财务报表
 */

public class FinancialStatementsActivity extends BaseBeforeActivity {

    @BindView(R.id.btnBack)
    ImageButton mBtnBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.suspensionView)
    View suspensionView;//悬浮
    @BindView(R.id.lvDataList)
    ListView lvDataList;

    @BindView(R.id.tvTotalNumber)
    TextView tvTotalNumber;


    /**
     * Set by onScrollStateChanged; while it is true onScroll returns at once, so the pinned-bar
     * check runs only while the list is dragged or flung.
     */
    private boolean isScrollIdle = true;
    private MenuPw mMenuPw;
    private HelpNoticePw mHelpPw;

    private View headerSuspensionView;//悬浮索引栏
    private View headerChartView;//图表
    /**
     * Cached on the first scroll that finds it, as the list child holding the total-bar header,
     * and then reused to read its top.
     */
    private View itemHeaderFilterView;

    /**
     * Top of the total-bar header in dip; it is compared with titleViewHeight, which stays 0 in
     * this class.
     */
    private int filterViewTopSpace;
    private int titleViewHeight = 0;

    private int dateType;//查询的日期类型  0 按月  1 按年
    private String statDate;//查询的日期 yyyy-MM 或 yyyy


    private LineChartView mLineChart;//线chart


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_financial_statements;
    }

    @Override
    protected void initViewsAndEvents() {

        // initListView must run before initLineChart, because it assigns mLineChart and tvCompany,
        // which initLineChartData dereferences.
        initThemeSkin();
        initFilter();
        initListView();
        initLineChart();
        mHelpPw = HelpNoticePw.build(this).loadDate(R.string.statement_finace_help_notice_title);

        dateType = 0;
        // Defaults to the current month to match dateType 0; the label turns "yyyy-MM" text into
        // "yyyy年MM月".
        statDate = DateUtils.getDate("yyyy-MM");
        tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月") + "");

        onRequestGetData();
    }

    private void initThemeSkin() {
        // Chooses one of two sets of toolbar colour, title colour and back icon, depending on
        // isHaima.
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

    private void initFilter() {
        List<String> lists = new ArrayList<>();
        lists.add("按月");
        lists.add("按年");

        // Popup positions map straight to dateType: index 0 "按月" is monthly and 1 "按年" is yearly.
        mMenuPw = new MenuPw(FinancialStatementsActivity.this, lists);
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> lists, int position) {
                dateType = position;
                tvCondition.setText(dateType == 0 ? "按月" : "按年");
                // Switching mode resets the query to the current month or year, dropping any
                // earlier pick, and reloads at once.
                statDate = dateType == 0 ? DateUtils.getDate("yyyy-MM") : DateUtils.getDate("yyyy");
                String dateText = dateType == 0 ? DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月") : DateUtils.toDateFormat(statDate, "yyyy", "yyyy年");
                tvDate.setText(dateText + "");
                onRequestGetData();
            }
        });
    }

    private void initListView() {
        // The chart header and then the total-bar header are added in that order, so data rows
        // start at list position 2; onItemClick and the scroll listener both rely on this.
        headerChartView = LayoutInflater.from(this).inflate(R.layout.layout_financial_chart, null);
        mLineChart = (LineChartView) headerChartView.findViewById(R.id.mLineChart);
        tvCompany = (TextView) headerChartView.findViewById(R.id.tvMortgageAmount);

        headerSuspensionView = LayoutInflater.from(this).inflate(R.layout.layout_financial_header, null);
        tvSTotalNumber = (TextView) headerSuspensionView.findViewById(R.id.tvTotalNumber);

        //初始化列表头
        lvDataList.addHeaderView(headerChartView);
        lvDataList.addHeaderView(headerSuspensionView);

        // The adapter shares mDatas, so rows are refreshed by mutating that list and calling
        // notifyDataSetChanged, never by replacing it.
        mAdapter = new FinancialAdapter(this, mDatas);
        lvDataList.setAdapter(mAdapter);
        lvDataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) {
                    return;
                }
                //判断滚动到顶部
                if (itemHeaderFilterView == null) {
                    // With firstVisibleItem 0 the total bar is child 1, and with 1 it is child 0;
                    // for larger values the index is negative, getChildAt returns null and the
                    // lookup is retried on a later scroll.
                    itemHeaderFilterView = lvDataList.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                // Since titleViewHeight is 0, the pinned bar appears once the real bar's top
                // reaches the list's top edge and hides while that top is still below it.
                if (filterViewTopSpace > titleViewHeight) {
                    suspensionView.setVisibility(View.GONE);
                } else {
                    suspensionView.setVisibility(View.VISIBLE);
                }

                // When both headers are off screen (first visible position 2 or more), the pinned
                // bar is forced visible whatever top was measured.
                if (firstVisibleItem > 1) {
                    suspensionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLineChart() {
        // Seeds twelve points from (1,1) to (12,12); maxAxis is still 1, so each plotted y equals
        // its x until the first reply arrives.
        for (int i = 1; i < 13; i++) {
            mLineDatas.add(new LineEntity(i, i));
        }
        initLineChartData();
    }

    @OnClick({R.id.btnBack, R.id.btnCondition, R.id.btnDate, R.id.btnHelp})
    public void onClick(View view) {
        // The keyboard is closed before any of the four actions.
        InputMethodUtils.closeSoftKeyboard(FinancialStatementsActivity.this);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCondition:
                // The menu takes the tapped button's width so it lines up beneath it.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                break;
            case R.id.btnDate:
                // The picker follows the mode: the year-month picker for 0 and the year list for
                // 1.
                if (dateType == 0) {
                    selectMonth();
                } else if (dateType == 1) {
                    selectYear();
                }
                break;
            case R.id.btnHelp:
                mHelpPw.show(mToolbar);
                break;

        }
    }

    @OnItemClick(R.id.lvDataList)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 are the headers, so position 2 maps to mDatas index 0; rows whose
        // amount is 0 or below do nothing.
        if (position > 1) {
            position -= 2;
            if (mDatas.get(position).sumAmount > 0) {
                Bundle bundle = new Bundle();
                // The details screen gets the same mode and date as the current query, plus the
                // tapped entity.
                bundle.putInt("dateType", dateType);
                bundle.putString("statDate", statDate);
                bundle.putSerializable("entity", mDatas.get(position));
                readyGo(FinancialDetailsActivity.class, bundle);
            }
        }
    }


    /**
     * 请求刷新数据
     */
    private List<LineEntity> mDatas = new ArrayList<>();
    private FinancialAdapter mAdapter;

    private void onRequestGetData() {
        String url = "https://restapi.example/spark/rest/report/getFinanceAnalyDetailReport";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // dateType is sent as "0" or "1", and statDate as "yyyy-MM" in month mode or "yyyy" in
        // year mode.
        params.put("dateType", dateType + "");
        params.put("statDate", statDate);
        final int reqDateType = dateType;
        final String reqStatDate = statDate;

        OkHttpUtils.get(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (reqDateType != dateType || !reqStatDate.equals(statDate)) {
                            return;
                        }
                        // A null parse result or a missing detais list leaves the
                        // previous rows, chart and totals untouched.
                        LineJson json = new Gson().fromJson(data, LineJson.class);
                        if (json != null) {
                            if (json.detais != null) {
                                mDatas.clear();
                                for (int i = 0; i < json.detais.size(); i++) {
                                    LineEntity entity = json.detais.get(i);
                                    // Each row gets i+1 as its chart x value and a label that
                                    // changeDate builds from the reply's date field.
                                    mDatas.add(new LineEntity(i + 1, entity.sumAmount, changeDate(entity.date)));
                                }
                                mAdapter.notifyDataSetChanged();
                                // The chart is rebuilt from a copy of mDatas after the list has
                                // been refreshed.
                                onUpdateData();
                                // Sums every row amount, e.g. 1200.5 and 800 give 2000.5, and
                                // writes the NumberUtils-formatted result to both the pinned bar
                                // and the header bar.
                                double sum = 0;
                                for (LineEntity entity : mDatas) {
                                    sum += entity.sumAmount;
                                }
                                tvTotalNumber.setText(NumberUtils.onAmountOfMoneyThree(sum) + "");
                                tvSTotalNumber.setText(NumberUtils.onAmountOfMoneyThree(sum) + "");
                            }
                        }
                    }
                });

    }

    /**
     * In month mode the month part of statDate is put in front, so month "05" and date "12" give
     * "05月12日"; in year mode date "7" becomes "7月". The reply is only used while dateType and
     * statDate still hold the values it was asked for.
     */
    private String changeDate(String date) {
        String changeTime = "";
        if (dateType == 0) {
            changeTime = statDate.split("-")[1] + "月" + date + "日";
        } else {
            changeTime = date + "月";
        }

        return changeTime;
    }

    /**
     * Gson fills these fields by name from the reply JSON; only detais is read.
     */
    public class LineJson {
        public String dateType;
        public List<LineEntity> detais;
    }

    private TextView tvCompany;
    private TextView tvSTotalNumber;

    /**
     * 图表
     */
    private List<LineEntity> mLineDatas = new ArrayList<>();
    private LineChartData mLineChartData;
    /**
     * Largest amount seen; it starts at 1, so it never drops below 1.
     */
    private double maxAmount = 1;
    /**
     * Divisor for every plotted y value; it starts at 1 and initMaxAmount resets it.
     */
    private double maxAxis = 1;
    /**
     * Unit shown in the tvCompany caption, kept in step with maxAxis.
     */
    private String axisName = "元";

    /**
     * initMaxAmount must run before initLineChartData, which divides by maxAxis and prints
     * axisName.
     */
    public void onUpdateData() {
        mLineDatas.clear();
        mLineDatas.addAll(mDatas);
        initMaxAmount();
        initLineChartData();
    }

    /**
     * 线chart初始化
     */
    private void initLineChartData() {
        // Builds new chart data on every call; x is each entity's axis and y is sumAmount /
        // maxAxis, so 35000 with maxAxis 10000 plots at 3.5.
        List<PointValue> values = new ArrayList<PointValue>();
        for (int i = 0; i < mLineDatas.size(); i++) {
            values.add(new PointValue(mLineDatas.get(i).axis, (float) (mLineDatas.get(i).sumAmount / maxAxis)));
        }
        Line line = new Line(values);
        line.setColor(Color.parseColor("#2FAFFF"));
        line.setFilled(true);
        line.setHasPoints(true);
        line.setPointRadius(3);
        line.setStrokeWidth(1);

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        mLineChartData = new LineChartData(lines);
        mLineChartData.setAxisXBottom(new Axis());
        mLineChartData.setAxisYLeft(new Axis().setHasLines(true));
        mLineChart.setLineChartData(mLineChartData);
        mLineChart.setZoomEnabled(false);
        mLineChart.setScrollEnabled(true);
        // The caption joins the current unit with day or month, depending on dateType.
        tvCompany.setText("收款(" + axisName + ")/日期" + (dateType == 0 ? "(日)" : "(月)"));

    }

    private void initMaxAmount() {
        maxAmount = 1;
        for (LineEntity entity : mLineDatas) {
            maxAmount = maxAmount < entity.sumAmount ? entity.sumAmount : maxAmount;
        }
        // Under 1,000,000 divides by 10,000 (万元); below 100,000,000 by 1,000,000 (百万元); below
        // 10,000,000,000 by 100,000,000 (亿元); anything larger by 10,000,000,000 (百亿元). A peak of
        // 2,500,000 therefore plots at 2.5 in 百万元.
        if (maxAmount < 1000000) {
            maxAxis = 10000;
            axisName = "万元";
        } else if (maxAmount >= 1000000 && maxAmount < 100000000) {
            maxAxis = 1000000;
            axisName = "百万元";
        } else if (maxAmount >= 100000000 && maxAmount < 10000000000.0) {
            maxAxis = 100000000;
            axisName = "亿元";
        } else {
            maxAxis = 10000000000.0;
            axisName = "百亿元";
        }
    }


    //筛选年月
    private void selectMonth() {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // The picker opens on the current month.
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String time = DateUtils.getDate(date, "yyyy-MM");

                // Only months no later than today's, compared by compareDate as yyyy-MM, are
                // accepted; a later month shows a toast and keeps the old query.
                if (DateUtils.compareDate(time, DateUtils.getDate(new Date()), "yyyy-MM") <= 0) {
                    statDate = time;
                    tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月") + "");

                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String time) {

            }
        });
        timePickerView.show();
    }

    //==========================================================================
    //筛选年
    private void selectYear() {
        final ArrayList options = new ArrayList();
        // Builds 301 labels from 1900年 to 2200年, and the loop below preselects the current year's
        // label by matching the string.
        for (int year = 1900; year <= 2200; year++) {
            options.add(year + "年");
        }
        OptionsPickerView mOptionsPickerView = new OptionsPickerView(this);
        mOptionsPickerView.setPicker(options);
        mOptionsPickerView.setCyclic(false);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String nowYear = cal.get(Calendar.YEAR) + "年";
        for (int i = 0; i < options.size(); i++) {
            if (nowYear.equals(options.get(i))) {
                mOptionsPickerView.setSelectOptions(i);
                break;
            }
        }

        //选择监听
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The label, e.g. "1999年", is compared with today as a year. An accepted year is
                // stored without the 年 suffix via substring(0, 4), while tvDate shows the full
                // label.
                if (DateUtils.compareDate((String) options.get(options1), DateUtils.getDate(new Date()), "yyyy") <= 0) {
                    statDate = ((String) options.get(options1)).substring(0, 4);
                    tvDate.setText((String) options.get(options1));

                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的年份");
                }
            }
        });
        mOptionsPickerView.show();
    }
    //==========================================================================

}
