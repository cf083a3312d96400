/*
 * Shows a report of lost customers, grouped by adviser, by car series or by loss reason, as a
 * table, a pie chart and a summary row. initViewsAndEvents builds the list with two header views,
 * wires the type, period and filter popups, and sends the first request. Every filter change ends
 * in onRequestFailAnalyseStatList, whose success handler parses the response into allDatas and
 * mTableDatas and calls refresh to redraw the headers, chart and adapter. reasonType, dataType,
 * date, saleIds and serieIds are shared state that the request reads. A separate brand and series
 * request fills mBrandDatas and the check arrays that the series popup and getSeriesId share.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.bean.FailStatementDatasEntity;
import com.galneto.isales.bean.FailStatementEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.utils.ChartUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MenuSeriePw;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the series popup listener (onConfirmClick) and the adviser menu listener
 * (onCarSelect), so both filters lead back into a reload.
 */
public class FailStatementActivity extends BaseBeforeActivity implements MenuSeriePw.OnSerieClickListener, CustomerMenuFragment.OnAdviserSelectListener {

    @BindView(R.id.includeHeaderView)
    View includeHeaderView;
    @BindView(R.id.drawerCustomerLayout)
    DrawerLayout mDrawerCustomerLayout;
    @BindView(R.id.ivTimeArrow)
    ImageView mIvTimeArrow;
    @BindView(R.id.tvFilter)
    TextView mTvFilter;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvData)
    TextView mTvData;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * mtvReason, mtvAmountCount and mtvAmountMoney live in includeHeaderView, the pinned copy of
     * the total row. The ...Flow views live in the total header that scrolls with the list, and
     * refresh writes the same values into both.
     */
    private TextView mtvReason, mtvAmountCount, mtvAmountMoney, mtvReasonFlow, mtvAmountCountFlow, mtvAmountMoneyFlow;
    private TableAdapter mAdapter;
    @BindView(R.id.tableListview)
    ListView mTableListview;
    @BindView(R.id.llFilter)
    LinearLayout mLlFilter;
    private int reasonType = 0;//0按顾问，1按车系，2按原因
    private int dataType = 0;//0按月，1按天
    private MenuPw mReasonMenuPw, DataMenuPw;
    private List<String> mDataDatas = new ArrayList();
    private List<String> mReasonDatas = new ArrayList();
    @BindView(R.id.tvAmountCount)
    TextView mTvAmountCount;
    private PieChart mChart;
    private View headerChartLayout, headerCustomerStatementTotalView;
    private TextView mTvBought, mTvOther;
    private View mHeaderView;
    private List<FailStatementEntity> mTableDatas = new ArrayList<FailStatementEntity>();
    private String sessionKey;
    private String date;
    /**
     * Holds the bought and other counts that refresh writes in reason mode. The pie itself is
     * drawn from the server ratios, not from this array.
     */
    private int[] chartData = new int[]{50, 50};
    //筛选的品牌对象
    private List<BrandCar.Brand> mBrandDatas = new ArrayList<BrandCar.Brand>();
    /**
     * Comma-separated series ids built by getSeriesId. When empty, the request sends "0" instead.
     */
    private String serieIds = "";
    /**
     * Adviser ids received from the drawer in onCarSelect. When empty, the request sends "0"
     * instead.
     */
    private String saleIds = "";
    private CustomerMenuFragment mCustomerMenuFragment;
    private MenuSeriePw mMenuSeriePw;
    /**
     * Last parsed response. refresh overwrites its total with a sum computed from the rows, so it
     * must be non-null before refresh runs; the request's onSuccess always assigns it first.
     */
    private FailStatementDatasEntity allDatas;

    /**
     * Check state for the series popup: isGroupChecked has one flag per brand, and isChilChecked
     * is a jagged array with one flag per series of each brand, sized by onCalculation to match
     * mBrandDatas.
     */
    private boolean isChecked;
    private boolean[] isGroupChecked;
    private boolean[][] isChilChecked;
    private HelpNoticePw mHelpPw;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_fail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The session key is read once here and sent with both requests.
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        // The brand callback uses mMenuSeriePw, which is created further down, so it relies on the
        // response arriving after this method has finished.
        requestGetBrandAndSeriesByCompList();
        mHelpPw = HelpNoticePw.build(this).loadDate(R.string.statement_fail_help_notice_title);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        switchSkin();
        mMenuSeriePw = new MenuSeriePw(this);
        mMenuSeriePw.setOnSerieClickListener(this);
        mMenuSeriePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvFilter.setSelected(false);
            }
        });
        // The pinned total row starts hidden. The scroll listener shows it only once the in-list
        // total header reaches the top.
        includeHeaderView.setVisibility(View.GONE);
        mtvReason = (TextView) ViewHolder.get(includeHeaderView, R.id.tvReason);
        mtvAmountCount = (TextView) ViewHolder.get(includeHeaderView, R.id.tvAmountCount);
        mtvAmountMoney = (TextView) ViewHolder.get(includeHeaderView, R.id.tvAmountMoney);
        titleViewHeight = includeHeaderView.getHeight();

        headerChartLayout = LayoutInflater.from(this).inflate(R.layout.header_failstatement_chart, null);
        mChart = (PieChart) headerChartLayout.findViewById(R.id.chart);
        mTvBought = (TextView) headerChartLayout.findViewById(R.id.tvBought);
        mTvOther = (TextView) headerChartLayout.findViewById(R.id.tvOther);
        mHeaderView = headerChartLayout.findViewById(R.id.mHeaderView);

        headerCustomerStatementTotalView = LayoutInflater.from(this).inflate(R.layout.header_failstatement_total, null);
        mtvReasonFlow = (TextView) headerCustomerStatementTotalView.findViewById(R.id.tvReason);
        mtvAmountCountFlow = (TextView) headerCustomerStatementTotalView.findViewById(R.id.tvAmountCount);
        mtvAmountMoneyFlow = (TextView) headerCustomerStatementTotalView.findViewById(R.id.tvAmountMoney);

        // Header order fixes the list positions: the chart header is position 0 and the total
        // header is position 1. Both are added before setAdapter, as older Android versions
        // require.
        mTableListview.addHeaderView(headerChartLayout);
        mTableListview.addHeaderView(headerCustomerStatementTotalView);
        mAdapter = new TableAdapter(this, mTableDatas);
        mTableListview.setAdapter(mAdapter);
        mTableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // onScroll ignores callbacks while the list is idle, so scroll events fired by
                // layout alone do not toggle the pinned header.
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (isScrollIdle) return;
                if (itemHeaderFilterView == null) {
                    // The total header is list position 1, so its child index is 1 -
                    // firstVisibleItem. That is child 1 while the chart header is on screen and
                    // child 0 once it has scrolled off. The view is looked up once and cached.
                    itemHeaderFilterView = mTableListview.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // Its top edge, converted from pixels to dp, gives how far the real total row
                    // sits below the top of the list.
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                // The copy is pinned only once the real total row has reached the title height or
                // moved above it.
                if (filterViewTopSpace > titleViewHeight) {
                    includeHeaderView.setVisibility(View.GONE);
                } else {
                    includeHeaderView.setVisibility(View.VISIBLE);
                }
                // Past position 1 both headers are off screen, so the pinned copy is always shown.
                if (firstVisibleItem > 1) {

                    includeHeaderView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets date to the current month before the first request, which sends date as statDate.
        changeTimeShow(dataType);
        mChart.setDescription("");//设置图表的描述
        // The chart starts with no labels, values or colours. refresh redraws it only in reason
        // mode.
        mChart.setData(ChartUtils.getCustomerPieData(true, (String[]) null, (int[]) null, (int[]) null));
        mChart.animateXY(1000, 1000);
        initFilter();

        // initCustomerMenuFragment assigns mCustomerMenuFragment, so it must run before the
        // listener is set on it.
        initCustomerMenuFragment();
        mCustomerMenuFragment.setOnAdviserSelectListener(this);
        onRequestFailAnalyseStatList();
    }

    private void switchSkin() {
        // Picks the toolbar colour, title colour, help icon and back icon from one of two resource
        // sets, depending on the inherited isHaima flag.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnHelp.setImageResource(R.mipmap.ic_common_help_haima);
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnHelp.setImageResource(R.mipmap.ic_common_help);
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void initCustomerMenuFragment() {
        // Puts a new CustomerMenuFragment into the drawer container. The commit runs
        // asynchronously, but the field is usable at once for setting the listener.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCustomerMenuFragment = new CustomerMenuFragment();
        fragmentTransaction.replace(R.id.customerMenuFragment, mCustomerMenuFragment);
        fragmentTransaction.commit();
    }

    private void onRequestFailAnalyseStatList() {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("sessionKey", sessionKey);
        // dateType is 0 for month and 1 for day. It matches the format of date set by
        // changeTimeShow or by the pickers.
        mHttpParams.put("dateType", dataType + "");
        mHttpParams.put("statDate", date + "");
        // Only one filter parameter is sent, chosen by reasonType. An empty id list becomes "0",
        // and reason mode always sends reason "0".
        if (reasonType == 0) {
            if (!TextUtils.isEmpty(saleIds)) {
                mHttpParams.put("counselorId", saleIds);
            } else {
                mHttpParams.put("counselorId", "0");
            }

        } else if (reasonType == 1) {
            if (!TextUtils.isEmpty(serieIds)) {
                mHttpParams.put("seriesId", serieIds);
            } else {
                mHttpParams.put("seriesId", "0");
            }
        } else {
            mHttpParams.put("reason", "0");
        }

        OkHttpUtils.get("https://api.example/spark/rest/report/getDefeatCustomerAnalyReport")
                .params(mHttpParams)
                .execute(new DialogCallback<String>(FailStatementActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Hides the pinned header for the new content. onScroll shows it again
                        // once the list is scrolled.
                        if (includeHeaderView != null)
                            includeHeaderView.setVisibility(View.GONE);
                        allDatas = new Gson().fromJson(s, FailStatementDatasEntity.class);

                        mTableDatas.clear();
                        // The table rows are replaced in place, because the adapter holds this
                        // same list object.
                        mTableDatas.addAll(allDatas.getDetails());
                        refresh();
                    }
                });
    }

    private void refresh() {
        // Reason mode hides the filter bar, shows the chart header and splits the rows into bought
        // and other. The other modes just total the row counts. Both paths then refresh the header
        // texts and the adapter.
        if (reasonType == 2) {
            //按战败原因时
            ViewUtils.setVisibility(mLlFilter, false);
            ViewUtils.setVisibility(mHeaderView, true);

            int Bought = 0;
            int Other = 0;
            // A row whose name contains "其他" gives the other count; every other row adds to
            // bought. For example, rows A=3, B=2 and 其他=4 give bought 5, other 4 and a total of 9.
            for (int i = 0; i < mTableDatas.size(); i++) {
                if (mTableDatas.get(i).getName().contains("其他")) {
                    Other = mTableDatas.get(i).getNumber();
                } else {
                    Bought += mTableDatas.get(i).getNumber();
                }

            }
            int total = Bought + Other;
            allDatas.setTotalNumber(total);

            mTvAmountCount.setText(total + "");
            // The percentage labels and pie slices use the ratios from the server, not percentages
            // computed from these counts.
            mTvBought.setText("已买" + allDatas.getFailTypeBoughtRatio() + "%");
            mTvOther.setText("其他" + allDatas.getFailTypeOtherRatio() + "%");
            chartData[0] = Bought;
            chartData[1] = Other;

            float[] radio = {(float) allDatas.getFailTypeBoughtRatio(), (float) allDatas.getFailTypeOtherRatio()};
            String[] mColors = {"已买", "其他"};
            int[] chartColor = {Color.parseColor("#B6B8DE"), Color.parseColor("#64D0E4")};
            // The chart is cleared and set up again before new data is set, so each reload starts
            // from a fresh pie.
            mChart.clear();
            ChartUtils.initPieChart(this, mChart);
            mChart.setData(ChartUtils.getCustomerPieData(false, mColors, radio, chartColor));

            mChart.animateXY(1000, 1000);

        } else {
            // In adviser and series modes the total is the plain sum of row counts. For example,
            // rows 4 and 6 give 10.
            ViewUtils.setVisibility(mLlFilter, true);
            ViewUtils.setVisibility(mHeaderView, false);
            int a = 0;
            for (int i = 0; i < mTableDatas.size(); i++) {
                a += mTableDatas.get(i).getNumber();
            }
            allDatas.setTotalNumber(a);
        }

        // Both copies of the total row get the column heading from getFilterTyle, the total count
        // and a fixed "100%" share.
        mtvReason.setText(getFilterTyle() + "");
        mtvAmountMoney.setText("100" + "%");
        mtvReasonFlow.setText(getFilterTyle() + "");
        mtvAmountCountFlow.setText(allDatas.getTotalNumber() + "");

        mtvAmountCount.setText(allDatas.getTotalNumber() + "");
        mtvAmountMoneyFlow.setText("100" + "%");

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the two dropdowns: the grouping type (adviser, series, reason) and the period
     * granularity (month, day). Menu positions match reasonType and dataType values.
     */
    private void initFilter() {
        mReasonDatas.add("按顾问");
        mReasonDatas.add("按车系");
        mReasonDatas.add("按原因");
        mReasonMenuPw = new MenuPw(this, mReasonDatas);
        mReasonMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> items, int position) {
                // The heading text is set even when the same item is chosen again.
                mtvReason.setText(items.get(position));
                // Choosing the current type returns early and sends no request.
                if (reasonType == position) {
                    return;
                }
                switch (position) {
                    case 0:
                        reasonType = 0;
                        break;
                    case 1:
                        reasonType = 1;
                        break;
                    case 2:
                        reasonType = 2;
                        break;

                }
                mTvType.setText(mReasonDatas.get(position));
                onRequestFailAnalyseStatList();
            }
        });

        mReasonMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mtvReason.setSelected(false);
            }
        });
        mDataDatas.add("按月");
        mDataDatas.add("按天");

        DataMenuPw = new MenuPw(this, mDataDatas);
        DataMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> items, int position) {
                // Choosing the current granularity returns without resetting the date or
                // reloading.
                if (dataType == position) {
                    return;
                }
                dataType = position;
                mTvData.setText(items.get(position));
                // Switching granularity resets date to today in the new format before the reload.
                changeTimeShow(position);
                mTvData.setText(mDataDatas.get(position));
                onRequestFailAnalyseStatList();
            }
        });

        DataMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvData.setSelected(false);
            }
        });
    }

    /**
     * 改变显示时间
     */
    private void changeTimeShow(int position) {
        // Sets dataType and date in the format the request sends for that granularity, always for
        // today, and shows a localized label. Positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                dataType = 0;
                date = DateUtils.getDate(new Date(), "yyyy-MM");
                mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                break;
            case 1:
                dataType = 1;
                date = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                break;
        }
    }

    @OnClick({R.id.btnHelp, R.id.llData, R.id.llType, R.id.llTime, R.id.llFilter})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llFilter:
                // The filter bar acts by mode. Series mode opens the series popup. Adviser mode
                // opens the drawer, preselecting the current saleIds with layout type 2. Reason
                // mode does nothing, and refresh hides the bar there anyway.
                if (reasonType == 1) {
                    //车系
                    mMenuSeriePw.update();
                    mMenuSeriePw.showPopupWindow(v);
                } else if (reasonType == 0) {
                    mCustomerMenuFragment.setSelectAdviser(saleIds);
                    mCustomerMenuFragment.setLayoutType(2);
                    onOpenCustomerDrawer();
                }
                break;
            case R.id.llTime:
                mTvTime.setSelected(true);
                mIvTimeArrow.setSelected(true);
                // The picker follows the active granularity: day mode picks a full date, month
                // mode picks year and month.
                if (dataType == 1) {
                    selectTime();
                } else {
                    selectMonthday();
                }
                break;
            case R.id.llType:
                // Each dropdown is sized to the width of the row it opens under.
                mReasonMenuPw.setWidth(v.getWidth());
                mReasonMenuPw.update();
                mReasonMenuPw.showPopupWindow(v);
                break;
            case R.id.llData:
                DataMenuPw.setWidth(v.getWidth());
                DataMenuPw.update();
                DataMenuPw.showPopupWindow(v);
                break;
            case R.id.btnHelp:
                mHelpPw.show(mToolbar);
                break;
        }
    }

    private void selectMonthday() {

        // Month picker opened at today. It accepts a month, stores it as date and reloads.
        TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
//时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String discountStartTime = DateUtils.getDate(date, "yyyy-MM");
                // Accepts only months not after the current one, compared under the yyyy-MM
                // pattern. A later month shows a toast and keeps the current date.
                if (DateUtils.compareDate(discountStartTime, DateUtils.getDate(new Date()), "yyyy-MM") <= 0) {
                    // Picking the month already active returns without a request. date is non-null
                    // here because changeTimeShow ran during setup.
                    if (FailStatementActivity.this.date.equals(discountStartTime)) {
                        return;
                    }
                    FailStatementActivity.this.date = discountStartTime;
                    mTvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                    // The reload goes through requesthandle, so it runs from the main-thread
                    // message queue after this callback has returned.
                    requesthandle.sendEmptyMessageAtTime(0, 100);
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String timeInfo) {

            }

        }
        );
        // Dismissing the picker, with or without a choice, clears the selected state of the time
        // label and arrow.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mTvTime.setSelected(false);
                mIvTimeArrow.setSelected(false);
            }
        });
        pickerView.show();
    }

    private void selectTime() {

        // Day-level counterpart of selectMonthday. It follows the same flow with the yyyy-MM-dd
        // pattern and rejects future days.
        TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
//时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String discountStartTime = DateUtils.getDate(date, "yyyy-MM-dd");

                if (DateUtils.compareDate(discountStartTime, DateUtils.getDate(new Date()), "yyyy-MM-dd") <= 0) {
                    if (FailStatementActivity.this.date.equals(discountStartTime)) {
                        return;
                    }
                    FailStatementActivity.this.date = discountStartTime;
                    mTvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                    requesthandle.sendEmptyMessageAtTime(0, 100);
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String timeInfo) {

            }

        }
        );
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mTvTime.setSelected(false);
                mIvTimeArrow.setSelected(false);
            }
        });
        pickerView.show();
    }


    public void onOpenCustomerDrawer() {
        // Opens the right-hand adviser drawer only if it is not already open.
        if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 筛选的type
     */
    public String getFilterTyle() {
        // Maps reasonType to the first column heading: 1 gives series, 2 gives loss reason, and
        // any other value gives adviser.
        String mySerieName = "顾问";
        if (reasonType == 1) {
            mySerieName = "车系";
        } else if (reasonType == 2) {
            mySerieName = "战败原因";
        }
        return mySerieName;
    }

    /**
     * 顾问筛选回调
     */
    @Override
    public void onCarSelect(String str, String name) {
        // Stores the adviser ids chosen in the drawer, closes the drawer and reloads with them.
        saleIds = str;
        mDrawerCustomerLayout.closeDrawers();
        onRequestFailAnalyseStatList();

    }

    /**
     * 车系筛选确定
     */
    @Override
    public void onConfirmClick() {
        // Clears both id filters so no adviser filter carries over, then rebuilds serieIds from
        // the check flags before reloading.
        saleIds = "";
        serieIds = "";
        getSeriesId();
        onRequestFailAnalyseStatList();
    }

    private void getSeriesId() {
        // Walks the same [brand][series] indices that onCalculation sized. For example, checked
        // flags whose series ids are 12 and 30 give "12,30," and then "12,30". With no brand data
        // loaded the loop does nothing and serieIds stays empty.
        for (int i = 0; i < mBrandDatas.size(); i++) {
            for (int j = 0; j < mBrandDatas.get(i).lstSeriesReportPojo.size(); j++) {
                if (isChilChecked[i][j]) {
                    serieIds += (mBrandDatas.get(i).lstSeriesReportPojo.get(j).seriesId) + ",";
                }
            }
        }
        // Drops the trailing comma. An empty string is left as it is.
        if (serieIds != null && serieIds.length() > 0) {
            serieIds = serieIds.substring(0, serieIds.length() - 1);
        }
    }

    /**
     * Scroll state for the pinned header: the title height in use, the total row's distance from
     * the top, whether the list is idle, and the cached total header view.
     */
    private int titleViewHeight = 0;
    private int filterViewTopSpace;// 悬浮view到头部的距离
    private boolean isScrollIdle = true;
    private View itemHeaderFilterView;

    /**
     * Binds each FailStatementEntity to a row of name, count and ratio. Positions here exclude the
     * two list headers, because ListView wraps the adapter.
     */
    private class TableAdapter extends SimpleBaseAdapter<FailStatementEntity> {
        public TableAdapter(Context context, List<FailStatementEntity> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as it is; only a missing row is inflated.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_list_fail_chart, parent, false);
            }

            LinearLayout llRoot = (LinearLayout) convertView.findViewById(R.id.llRoot);
            TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvNumber = (TextView) ViewHolder.get(convertView, R.id.tvNumber);
            TextView tvRadio = (TextView) ViewHolder.get(convertView, R.id.tvRadio);

            FailStatementEntity entity = getItem(position);


            setitemBackGround(tvNumber, entity.getNumber());
            setitemBackGround(tvRadio, entity.getRatio());
            setitemBackGround(tvTitle, entity.getName());

            // Rows alternate white and light grey, starting white at the first data row.
            if (position % 2 == 0) {
                llRoot.setBackgroundResource(R.color.colorWhite);
            } else {
                llRoot.setBackgroundResource(R.color.colorLightGray);
            }


            return convertView;
        }
    }

    /**
     * Overloads for the three cell types, all drawn in black. An int is shown as a plain number.
     */
    private void setitemBackGround(TextView textView, int a) {
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        textView.setText(a + "");

    }

    /**
     * A double is shown with a percent sign, so 25.0 becomes "25.0%".
     */
    private void setitemBackGround(TextView textView, double a) {
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        textView.setText(a + "%");
    }

    /**
     * A string is shown as it is.
     */
    private void setitemBackGround(TextView textView, String a) {
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        textView.setText(a + "");
    }

    private void requestGetBrandAndSeriesByCompList() {
        // Loads the brands and their series for the series filter.
        OkHttpUtils.get("https://api.example/spark/rest/report/getBrandAndSeriesByCompList")
                .params("sessionKey", sessionKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BrandCar brandCar = new Gson().fromJson(s, BrandCar.class);

                        // A response without data leaves the previous brand list and check flags
                        // unchanged.
                        if (brandCar.data != null) {
                            mBrandDatas.clear();
                            mBrandDatas.addAll(brandCar.data);
                            onCalculation(brandCar.data);
                            // The popup receives the same array objects, so flags it changes are
                            // what getSeriesId reads later.
                            mMenuSeriePw.loadData(FailStatementActivity.this, mBrandDatas, isChecked, isGroupChecked, isChilChecked);
                        }

                    }
                });
    }

    // 默认所有的品牌和车系都不选中
    private void onCalculation(List<BrandCar.Brand> data) {
        // Sizes the group array to the brand count and each row of the child array to that brand's
        // series count, so index [i][j] lines up with mBrandDatas and lstSeriesReportPojo.
        isChecked = false;
        isGroupChecked = new boolean[data.size()];
        isChilChecked = new boolean[data.size()][];
        for (int i = 0; i < data.size(); i++) {
            isGroupChecked[i] = false;
            isChilChecked[i] = new boolean[data.get(i).lstSeriesReportPojo.size()];
            for (int j = 0; j < data.get(i).lstSeriesReportPojo.size(); j++) {
                isChilChecked[i][j] = false;
            }
        }
    }

    /**
     * Any message it receives triggers a reload of the report, whatever the message's what value.
     */
    private Handler requesthandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRequestFailAnalyseStatList();
        }
    };
}
