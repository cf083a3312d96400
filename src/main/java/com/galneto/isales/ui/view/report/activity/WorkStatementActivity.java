/*
 * Shows a work-statistics report: a bar chart, a totals row and a table of per-series or
 * per-adviser counts, driven by four filter controls. Every filter change writes the query fields
 * (queryType, dateType, date, serieIds, saleIds) and calls requestGetWorkStatList, whose callback
 * refills mWorkStatInfs in place and calls refreshData to sum the rows into the chart and both
 * totals rows. The series picker is fed by requestGetBrandAndSeriesByCompList, which also sizes
 * the checked-state arrays that getSeriesId later reads. A scroll listener shows the pinned copy
 * of the totals row (includeHeaderView) once the list's own totals header reaches the top.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.galneto.isales.adapter.ColumnChartAdapter;
import com.galneto.isales.adapter.customer.CustomerListAdapter;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.bean.ColumnChartData;
import com.galneto.isales.bean.Result;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.bean.WorkStatInf;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.http.callback.StringDialogCallback;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.utils.ColumnChartDatas;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MenuSeriePw;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Only OnAdviserSelectListener does work here; the item-click and load-more callbacks are empty.
 */
public class WorkStatementActivity extends BaseBeforeActivity implements CustomerListAdapter.OnItemClickListener, LoadMoreRecyclerView.LoadMoreListener, CustomerMenuFragment.OnAdviserSelectListener {
    private static final int ANIMATE_DURATION = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;

    @BindView(R.id.llCat)
    LinearLayout llCat;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.ivCarArrow)
    ImageView ivCarArrow;

    @BindView(R.id.llDay)
    LinearLayout llDay;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.ivDayArrow)
    ImageView ivDayArrow;

    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;

    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;

    @BindView(R.id.drawerCustomerLayout)
    DrawerLayout mDrawerCustomerLayout;
    /**
     * Null until initCustomerMenuFragment runs, so onClick's adviser branch and the listener setup
     * in initViewsAndEvents depend on that call having happened first.
     */
    public CustomerMenuFragment mCustomerMenuFragment;

    @BindView(R.id.includeHeaderView)
    View includeHeaderView;

    /**
     * Cells of the totals header that scrolls with the table; the next line holds the same seven
     * cells in the pinned copy, and refreshData writes identical numbers to both sets.
     */
    private TextView tvKeep, tvFollow, tvTestDrive, tvInvisit, tvOrderCar, tvSubmitCar, tvFail;
    private TextView tvKeepInclude, tvFollowInclude, tvTestDriveInclude, tvInvisitInclude, tvOrderCarInclude, tvSubmitCarInclude, tvFailInclude;
    private TextView mTvCarType, mTvCarTypeInclude;
    ListView lvColumnChart;

    //车系选择框，日期选择框
    private MenuPw mCarMenuPw, mDayMenuPw;
    private List<String> mCarDatas = new ArrayList<>();
    private List<String> mDayDatas = new ArrayList<>();
    /**
     * Holds the label text picked in the day menu, and onClick compares it to the literal labels
     * to choose a picker, so it must stay equal to one of the mDayDatas strings.
     */
    private String dayType = "按月";
    private ColumnChartAdapter columnChartAdapter;

    private TableAdapter mAdapter;
    @BindView(R.id.tableListview)
    ListView tableListview;

    private HelpNoticePw mHelpPw;

    private MenuSeriePw mMenuSeriePw;

    private List<SalesConsultants> mMultiData = new ArrayList<>();
    private String sessionKey;

    private View headerWorkStatementChartView;
    private View headerWorkStatementTotalView;

    private List<BrandCar.Brand> mBrandDatas = new ArrayList<>();
    private List<WorkStatInf> mWorkStatInfs = new ArrayList<>();

    /**
     * 查询条件
     */
    private int queryType = 2;
    /**
     * queryType 1 groups rows by series and 2 by adviser; dateType 1 pairs with a date in
     * yyyy-MM-dd and 2 with yyyy-MM, and the day menu always changes dateType, date and tvTime
     * together.
     */
    private int dateType = 2;
    /**
     * Comma-joined series ids built by getSeriesId; empty means no series chosen. Both serieIds
     * and saleIds are sent on every request whatever queryType is, and switching queryType does
     * not clear either.
     */
    private String serieIds = "";
    /**
     * Set only by onCarSelect from the adviser drawer, and handed back to the drawer when it is
     * reopened so it can show the current choice.
     */
    private String saleIds = "";
    private String date;    //日期

    //过滤条件变量
    private boolean isChecked;
    /**
     * Rows of these arrays line up with mBrandDatas, and each inner isChilChecked array with that
     * brand's lstSeriesReportPojo; onCalculation rebuilds both whenever the brand list is
     * replaced.
     */
    private boolean isGroupChecked[];
    private boolean isChilChecked[][];


    /**
     * True while the list is not being dragged or flung, so layout-driven onScroll calls leave the
     * pinned header alone.
     */
    private boolean isScrollIdle = true;

    /**
     * Cached on the first scroll that finds it; it is a fixed header view, so the cached reference
     * keeps pointing at the scrolling totals row.
     */
    private View itemHeaderFilterView;//真实的HeaderView的父View
    private int filterViewTopSpace;
    /**
     * Threshold in dp for the totals header's top; with 0 the pinned copy appears once that
     * header's top reaches the list's top edge.
     */
    private int titleViewHeight = 0;//悬浮的高度

    /**
     * Slots in order: keep, track, test drive, invite, order, give car, fail. The initial values
     * feed the chart built at startup until the first successful response overwrites all seven.
     */
    private int[] chartData = new int[]{20, 30, 40, 35, 65, 45, 100};

    private List<ColumnChartData> chartDatas = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // Read first because all three requests below send this key.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        // Its callback uses mMenuSeriePw, which initFilter creates later in this method, so this
        // relies on the response arriving after the method returns.
        requestGetBrandAndSeriesByCompList();
        mHelpPw = HelpNoticePw.build(this)
                .loadDate(R.string.statement_workspace_help_notice_title)
                .loadDateDetail(getResources().getStringArray(R.array.statement_workspace_help_notice_detail_list));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Starts in month mode to match the defaults dateType 2 and dayType "按月".
        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        date = DateUtils.getDate(new Date(), "yyyy-MM");
        //第一行Header的悬浮部分
        includeHeaderView.setVisibility(View.GONE);
        // The pinned copy starts hidden; only the scroll listener shows it, and each successful
        // stats response hides it again.
        mTvCarTypeInclude = (TextView) includeHeaderView.findViewById(R.id.tvCarTypeT);
        tvKeepInclude = (TextView) includeHeaderView.findViewById(R.id.tvKeep);
        tvFollowInclude = (TextView) includeHeaderView.findViewById(R.id.tvFollow);
        tvTestDriveInclude = (TextView) includeHeaderView.findViewById(R.id.tvTestDrive);
        tvInvisitInclude = (TextView) includeHeaderView.findViewById(R.id.tvInvisit);
        tvOrderCarInclude = (TextView) includeHeaderView.findViewById(R.id.tvOrderCar);
        tvSubmitCarInclude = (TextView) includeHeaderView.findViewById(R.id.tvSubmitCar);
        tvFailInclude = (TextView) includeHeaderView.findViewById(R.id.tvFail);

        headerWorkStatementChartView = LayoutInflater.from(this).inflate(R.layout.header_workstatement_chart, null);
        // The chart header is added first and the totals header second, so the totals header is
        // list position 1, which the scroll listener's getChildAt index depends on; both go in
        // before setAdapter.
        tableListview.addHeaderView(headerWorkStatementChartView);

        headerWorkStatementTotalView = LayoutInflater.from(this).inflate(R.layout.header_workstatement_total, null);
        tableListview.addHeaderView(headerWorkStatementTotalView);

        // The adapter keeps this same list object, so later updates must change its contents in
        // place, not replace it.
        mAdapter = new TableAdapter(this, mWorkStatInfs);
        tableListview.setAdapter(mAdapter);

        lvColumnChart = (ListView) headerWorkStatementChartView.findViewById(R.id.lvColumnChart);
        chartDatas.clear();
        // refreshData later swaps in a new adapter built over this same chartDatas list.
        chartDatas.addAll(ColumnChartDatas.getWorkStatementData(chartData, 0));
        columnChartAdapter = new ColumnChartAdapter(mContext, chartDatas);
        lvColumnChart.setAdapter(columnChartAdapter);

        mTvCarType = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvCarTypeT);
        tvKeep = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvKeep);
        tvFollow = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvFollow);
        tvTestDrive = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvTestDrive);
        tvInvisit = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvInvisit);
        tvOrderCar = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvOrderCar);
        tvSubmitCar = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvSubmitCar);
        tvFail = (TextView) headerWorkStatementTotalView.findViewById(R.id.tvFail);

        // Called only after every header and pinned cell is found, because refreshData in the
        // callback writes to all of them and to lvColumnChart.
        requestGetWorkStatList();

        initFilter();

        // The fragment must exist before the listener is set on the next line.
        initCustomerMenuFragment();
        mCustomerMenuFragment.setOnAdviserSelectListener(this);

        tableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        isScrollIdle = true;
                        break;
                    default:
                        isScrollIdle = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips the work when not scrolling, so the pinned header changes only during user
                // scrolls.
                if (isScrollIdle)
                    return;
                if (itemHeaderFilterView == null)
                    itemHeaderFilterView = tableListview.getChildAt(1 - firstVisibleItem);
                if (itemHeaderFilterView != null)
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                // Turns the header's pixel top into dp; above the threshold the real header is
                // visible so the copy is hidden, otherwise the copy is shown.
                if (filterViewTopSpace > titleViewHeight)
                    includeHeaderView.setVisibility(View.GONE);
                else
                    includeHeaderView.setVisibility(View.VISIBLE);

                // Past position 1 both headers have scrolled away, so the copy is forced visible
                // even if the cached view's top is stale.
                if (firstVisibleItem > 1) {
                    includeHeaderView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs last so its navigation icon overrides the one set on the toolbar earlier in this
        // method.
        switchSkin();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_work;
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore() {


    }

    private void switchSkin() {
        // Picks toolbar color, title color and the back and help icons from one of two resource
        // sets according to the inherited isHaima flag.
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }

    private void initCustomerMenuFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCustomerMenuFragment = new CustomerMenuFragment();
        fragmentTransaction.replace(R.id.customerMenuFragment, mCustomerMenuFragment);
        fragmentTransaction.commit();
        // Runs after the fragment transaction is committed; the result goes only into mMultiData.
        requestGetSalesConsultantList();
    }

    private void initFilter() {
        mCarDatas.add("按车系");
        mCarDatas.add("按顾问");
        mCarMenuPw = new MenuPw(this, mCarDatas);
        mCarMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> list, int position) {
                tvCar.setText(list.get(position));
                // Menu position 0 ("按车系", by series) maps to queryType 1 and position 1 ("按顾问", by
                // adviser) to 2, then the table reloads with the new grouping.
                switch (position) {
                    case 0: //按车系
                        queryType = 1;
                        break;
                    case 1: //按顾问
                        queryType = 2;
                        break;
                }
                requestGetWorkStatList();
            }
        });
        mCarMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
            }
        });


        mDayDatas.add("按天");
        mDayDatas.add("按月");
        mDayMenuPw = new MenuPw(this, mDayDatas);
        mDayMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> list, int position) {
                dayType = list.get(position);
                tvDay.setText(list.get(position));
                // Choosing a unit resets the date to today in that unit's format, so date always
                // matches dateType before the reload.
                switch (position) {
                    case 0:
                        dateType = 1;
                        date = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                        break;
                    case 1:
                        dateType = 2;
                        date = DateUtils.getDate(new Date(), "yyyy-MM");
                        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                }
                requestGetWorkStatList();
            }
        });
        mDayMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDay.setSelected(false);
                ivDayArrow.setSelected(false);
                mDayMenuPw.dismiss();

            }
        });
        mMenuSeriePw = new MenuSeriePw(this);
        mMenuSeriePw.setOnSerieClickListener(new MenuSeriePw.OnSerieClickListener() {
            @Override
            public void onConfirmClick() {
                // Rebuilds serieIds from the checked arrays before reloading, so the request
                // carries the confirmed selection.
                getSeriesId();
                requestGetWorkStatList();
            }
        });
        mMenuSeriePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);

            }
        });
    }

    @OnClick({R.id.llCat, R.id.llFilter, R.id.llTime, R.id.llDay, R.id.btnHelp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCat:
                mCarMenuPw.setWidth(v.getWidth());
                mCarMenuPw.update();
                mCarMenuPw.showPopupWindow(v);
                tvCar.setSelected(true);
                ivCarArrow.setSelected(true);
                break;
            case R.id.llFilter:
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                // The filter control opens the series popup for queryType 1 and the right-hand
                // adviser drawer for queryType 2.
                if (queryType == 1) {
                    mMenuSeriePw.update();
                    mMenuSeriePw.showPopupWindow(v);
                } else if (queryType == 2) {
                    // Hands the current saleIds to the drawer and sets its layout type before
                    // opening it.
                    mCustomerMenuFragment.setSelectAdviser(saleIds);
                    mCustomerMenuFragment.setLayoutType(2);
                    onOpenCustomerDrawer(2);
                }
                break;
            case R.id.llDay:
                mDayMenuPw.setWidth(v.getWidth());
                mDayMenuPw.update();
                mDayMenuPw.showPopupWindow(v);
                tvDay.setSelected(true);
                ivDayArrow.setSelected(true);
                break;
            case R.id.llTime:
                tvTime.setSelected(true);
                ivTimeArrow.setSelected(true);
                // "按天" (by day) opens a year-month-day picker, "按月" (by month) a year-month
                // picker; any other dayType value opens neither.
                if (dayType.equals("按天")) {
                    selectTime();
                } else if (dayType.equals("按月")) {
                    selectMonthday();
                }
                break;
            case R.id.btnHelp:
                mHelpPw.show(toolbar);
                break;
        }
    }

    //打开右侧的顾问筛选抽屉
    public void onOpenCustomerDrawer(int direction) {
        // Opens the right drawer only when it is not already open; direction is not read.
        if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
    }

    private void selectMonthday() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Qualified with the outer class because the parameter named date hides the field.
                WorkStatementActivity.this.date = DateUtils.getDate(date, "yyyy-MM");
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                // Reloads through requesthandle, whose handleMessage calls requestGetWorkStatList,
                // rather than calling it directly from the picker callback.
                requesthandle.sendEmptyMessageAtTime(0, 100);

            }

            @Override
            public void onTimeWithWeekSelected(String weeks) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvTime.setSelected(false);
                ivTimeArrow.setSelected(false);
            }
        });
        pvTime.show();
    }


    /**
     * 选择时间日历
     */
    private void selectTime() {
        //选择时间
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                WorkStatementActivity.this.date = DateUtils.getDate(date, "yyyy-MM-dd");
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                // Same reload path as the month picker, with the date kept in yyyy-MM-dd to match
                // dateType 1.
                requesthandle.sendEmptyMessageAtTime(0, 100);

            }

            @Override
            public void onTimeWithWeekSelected(String weeks) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvTime.setSelected(false);
                ivTimeArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    /**
     * Ignores the message contents; any message sent to it reloads the stats table.
     */
    private Handler requesthandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            requestGetWorkStatList();
        }
    };

    private void getSeriesId() {
        // Reset first so series unchecked since the last confirm are dropped.
        serieIds = "";
        for (int i = 0; i < mBrandDatas.size(); i++) {
            for (int j = 0; j < mBrandDatas.get(i).lstSeriesReportPojo.size(); j++) {
                if (isChilChecked[i][j]) {
                    // Each checked id is appended with a trailing comma; with ids 3 and 7 checked
                    // this builds "3,7,".
                    serieIds = serieIds + mBrandDatas.get(i).lstSeriesReportPojo.get(j).seriesId + ",";
                }
            }
        }
        // Drops the final comma, turning "3,7," into "3,7"; with nothing checked serieIds stays
        // empty.
        if (serieIds != null && serieIds.length() > 0) {
            serieIds = serieIds.substring(0, serieIds.length() - 1);
        }
    }


    /**
     * 获取工作统计列表
     */
    private void requestGetWorkStatList() {
        HttpParams params = new HttpParams();
        // Numbers are sent as strings and the current filter fields are read at call time, so
        // every filter path only needs to update the fields and call this.
        params.put("sessionKey", sessionKey);
        params.put("queryType", queryType + "");
        params.put("dateType", dateType + "");
        params.put("serieIds", serieIds);
        params.put("saleIds", saleIds);
        params.put("date", date);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/report/getWorkStatList")
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Hides the pinned copy because the refreshed table may have changed the
                        // scroll position.
                        includeHeaderView.setVisibility(View.GONE);

                        Type type = new TypeToken<Result<List<WorkStatInf>>>() {
                        }.getType();
                        Result<List<WorkStatInf>> result = new Gson().fromJson(s, type);
                        if (result != null && result.data != null && result.data.size() > 0) {
                            List<WorkStatInf> datas = result.data;
                            // Cleared and refilled in place so mAdapter, which holds this list,
                            // sees the new rows.
                            if (mWorkStatInfs != null) {
                                mWorkStatInfs.clear();
                            } else {
                                mWorkStatInfs = new ArrayList<>();
                            }
                            mWorkStatInfs.addAll(datas);
                            mAdapter.notifyDataSetChanged();
                            refreshData(mWorkStatInfs);
                        } else {
                            // A null result, missing data or an empty list empties the table, and
                            // refreshData then sets every total and chart slot to 0.
                            mWorkStatInfs.clear();
                            mAdapter.notifyDataSetChanged();
                            refreshData(mWorkStatInfs);
                        }
                    }
                });
    }

    /**
     * 创建表格每一项的适配器
     */
    private class TableAdapter extends SimpleBaseAdapter<WorkStatInf> {
        public TableAdapter(Context ctx, List<WorkStatInf> datas) {
            super(ctx, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            View v = layoutInflater.inflate(R.layout.table_item_work, null);
            LinearLayout llRoot = (LinearLayout) v.findViewById(R.id.llRoot);
            TextView tvCarType = (TextView) v.findViewById(R.id.tvCarType);
            TextView tvKeep = (TextView) v.findViewById(R.id.tvKeep);
            TextView tvFollow = (TextView) v.findViewById(R.id.tvFollow);
            TextView tvTestDrive = (TextView) v.findViewById(R.id.tvTestDrive);
            TextView tvInvisit = (TextView) v.findViewById(R.id.tvInvisit);
            TextView tvOrderCar = (TextView) v.findViewById(R.id.tvOrderCar);
            TextView tvSubmitCar = (TextView) v.findViewById(R.id.tvSubmitCar);
            TextView tvFail = (TextView) v.findViewById(R.id.tvFail);
            // Position counts table rows only, not the two headers, so even rows are white and odd
            // rows light grey.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
            // Each row also rewrites the first-column label in both totals headers; with no rows
            // the label keeps its previous text.
            if (queryType == 1) {
                //按车系查询
                tvCarType.setText(datas.get(position).getSeriesName() + "");
                mTvCarType.setText("车系/类型");
                mTvCarTypeInclude.setText("车系/类型");
            } else if (queryType == 2) {
                //按顾问查询
                tvCarType.setText(datas.get(position).getSalesName() + "");
                mTvCarType.setText("顾问/类型");
                mTvCarTypeInclude.setText("顾问/类型");
            }

            //留存
            setitemBackGround(tvKeep, datas.get(position).getKeepCount());
            //跟进
            setitemBackGround(tvFollow, datas.get(position).getTrackCount());
            //试驾
            setitemBackGround(tvTestDrive, datas.get(position).getTestDriveCount());
            //邀约
            setitemBackGround(tvInvisit, datas.get(position).getInviteCount());
            //认购
            setitemBackGround(tvOrderCar, datas.get(position).getOrderCount());
            //交车
            setitemBackGround(tvSubmitCar, datas.get(position).getGiveCarCount());
            //战败
            setitemBackGround(tvFail, datas.get(position).getFailCount());

            return v;
        }
    }

    private void setitemBackGround(TextView text, int num) {
        // Always sets black text before the count, so no cell keeps another color.
        text.setTextColor(getResources().getColor(R.color.colorBlack));
        text.setText(num + "");
    }

    private void requestGetSalesConsultantList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/baseData/getSalesConsultantList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<ArrayList<SalesConsultants>>() {
                        }.getType();
                        List<SalesConsultants> data = new Gson().fromJson(s, type);
                        // The last element of a non-empty list is removed before the rest is
                        // stored.
                        if (data != null && data.size() > 0) data.remove(data.size() - 1);
                        Log.d("ss", (data != null ? data.size() : 0) + "");
                        if (data != null) {
                            mMultiData.clear();
                            mMultiData.addAll(data);
                        }
                    }
                });
    }


    /**
     * 获取车系车型列表
     */
    private void requestGetBrandAndSeriesByCompList() {
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/report/getBrandAndSeriesByCompList")
                .tag(this)
                .params("sessionKey", sessionKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success with data, replaces mBrandDatas and rebuilds the checked
                        // arrays before handing both to the popup, so the arrays and the list
                        // always have matching sizes.
                        BrandCar brandCar = new Gson().fromJson(s, BrandCar.class);
                        if (brandCar.data != null) {
                            mBrandDatas.clear();
                            mBrandDatas.addAll(brandCar.data);
                            // Must run before loadData, since it creates the arrays that are
                            // passed there.
                            onCalculation(brandCar.data);
                            mMenuSeriePw.loadData(WorkStatementActivity.this, mBrandDatas, isChecked, isGroupChecked, isChilChecked);
                        }
                    }
                });
    }

    /**
     * 默认列表不选中
     */
    private void onCalculation(List<BrandCar.Brand> data) {
        // Every brand and series starts unchecked; a brand with three series gets a three-slot
        // inner array of false.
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

    @Override
    public void onCarSelect(String saleId, String salesName) {
        // Stores the chosen id, closes all drawers and reloads; salesName is not used.
        saleIds = saleId;
        mDrawerCustomerLayout.closeDrawers();
        requestGetWorkStatList();
    }

    private void refreshData(List<WorkStatInf> datas) {
        int keepCount = 0;
        int trackCount = 0;
        int testDriveCount = 0;
        int inviteCount = 0;
        int orderCount = 0;
        int giveCarCount = 0;
        int failCount = 0;

        // Sums each count over all rows; rows with keep counts 3 and 5 give keepCount 8. An empty
        // list leaves every sum at 0.
        for (int i = 0; i < datas.size(); i++) {
            WorkStatInf workStatInf = datas.get(i);
            failCount += workStatInf.getFailCount();
            giveCarCount += workStatInf.getGiveCarCount();
            inviteCount += workStatInf.getInviteCount();
            keepCount += workStatInf.getKeepCount();
            orderCount += workStatInf.getOrderCount();
            testDriveCount += workStatInf.getTestDriveCount();
            trackCount += workStatInf.getTrackCount();
        }

        // Written in the same slot order as the initial chartData, so each bar keeps its meaning.
        chartData[0] = keepCount;
        chartData[1] = trackCount;
        chartData[2] = testDriveCount;
        chartData[3] = inviteCount;
        chartData[4] = orderCount;
        chartData[5] = giveCarCount;
        chartData[6] = failCount;

        chartDatas.clear();
        chartDatas.addAll(ColumnChartDatas.getWorkStatementData(chartData, 0));
        // A new adapter over the refilled chartDatas is set so the chart list redraws from the new
        // numbers.
        columnChartAdapter = null;
        columnChartAdapter = new ColumnChartAdapter(mContext, chartDatas);
        lvColumnChart.setAdapter(columnChartAdapter);


        tvKeep.setText(keepCount + "");
        tvFollow.setText(trackCount + "");
        tvTestDrive.setText(testDriveCount + "");
        tvInvisit.setText(inviteCount + "");
        tvOrderCar.setText(orderCount + "");
        tvSubmitCar.setText(giveCarCount + "");
        tvFail.setText(failCount + "");

        // Kept identical to the scrolling totals row so swapping between the two shows the same
        // figures.
        tvKeepInclude.setText(keepCount + "");
        tvFollowInclude.setText(trackCount + "");
        tvTestDriveInclude.setText(testDriveCount + "");
        tvInvisitInclude.setText(inviteCount + "");
        tvOrderCarInclude.setText(orderCount + "");
        tvSubmitCarInclude.setText(giveCarCount + "");
        tvFailInclude.setText(failCount + "");

    }
}
