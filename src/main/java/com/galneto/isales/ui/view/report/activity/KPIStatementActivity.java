/*
 * Shows a sales KPI report: a list of per-adviser conversion and invitation rates, with a column
 * chart and a totals row as list headers, and a floating copy of the totals row pinned under the
 * filter bar. The period type and value, chosen through a menu and pickers, and the adviser
 * selection from the right-hand drawer fragment, are written into shared fields (queryType, year,
 * month, quarter, saleIds). Every change then calls onRequestGetKPIAnalyseStatList, which sends
 * all of those fields and passes the parsed list to refreshData. refreshData treats the last entry
 * as totals and the rest as table rows, and rebuilds the chart. A scroll listener decides when the
 * floating totals row is visible.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.graphics.Color;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.ColumnChartAdapter;
import com.galneto.isales.bean.ColumnChartData;
import com.galneto.isales.bean.SaleKpiTableEntity;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.utils.ColumnChartDatas;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
*报表中心_销售KPI报表
* */


public class KPIStatementActivity extends BaseBeforeActivity implements CustomerMenuFragment.OnAdviserSelectListener{

    private static final int ANIMATE_DURATION = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.includeHeaderView)
    View includeHeaderView;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.llValue)
    LinearLayout llValue;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.ivValueArrow)
    ImageView ivValueArrow;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;

    /**
     * Holds two header views, the chart at adapter position 0 and the totals row at position 1,
     * followed by one row per adviser.
     */
    @BindView(R.id.tableListview)
    ListView tableListview;

	/**
	 * These views live in the floating header; refreshData writes the same totals text into them
	 * as into the list's totals header, so both copies always match.
	 */
	TextView tvClientTurnoverRateInclude; //上方悬浮的客户转化率
	TextView tvTestDriveTurnoverRateInclude;
	TextView tvDeliverRateInclude;
	TextView tvRetainedRateInclude;
	TextView tvInvitedRateIncclude;

    private View headerKPIStatementChartView;
    private View headerKPIStatementTotalView;
    ListView lvColumnChart; //图表列表
    TextView tvClientTurnoverRate;
    TextView tvTestDriveTurnoverRate;
    TextView tvDeliverRate;
    TextView tvRetainedRate;
    TextView tvInvitedRate;

    /**
     * Wraps mListData itself, so refreshData refills that list in place and then notifies this
     * adapter.
     */
    private TableAdapter mAdapter;
    private MenuPw mMenuPw; // 类型
    private HelpNoticePw mHelpPw; // 帮助说明
    /**
     * Shared with mAdapter by reference, so it must be cleared and refilled rather than
     * reassigned. It holds every response entry except the last, which is the totals entry.
     */
    private List<SaleKpiTableEntity> mListData = new ArrayList<>(); //data
    /**
     * Five whole-number percentages in chart order: client conversion, test drive conversion,
     * delivery, retention and invitation. refreshData overwrites them from each response's totals
     * entry.
     */
    private int[] chartData = new int[]{20, 30, 40, 35, 65}; // 图表data
    private List<ColumnChartData> chartDatas = new ArrayList<ColumnChartData>();
    private ColumnChartAdapter columnChartAdapter;

    private List<SalesConsultants> mMultiData = new ArrayList<>();
    private String sessionKey;
    private int queryType; // 1按月 2按季度 3按年
    private int year;
    /**
     * Calendar month plus one, so 1 to 12; it keeps its last value when another query type is
     * chosen.
     */
    private int month;
    /**
     * Quarter 1 to 4. It stays 0 until quarter mode is picked, yet it is sent with every request.
     */
    private int quarter;
    /**
     * Sent as is with every request; onCarSelect replaces it with the drawer's selection.
     */
    private String saleIds = "";

    public CustomerMenuFragment mCustomerMenuFragment;
    @BindView(R.id.drawerCustomerLayout)
    DrawerLayout mDrawerCustomerLayout;

    /**
     * Starts true, so onScroll calls made during layout, before the user drags, leave the floating
     * header alone.
     */
    private boolean isScrollIdle = true; // 列表是否处于静止状态
    private View itemHeaderFilterView; //  滚动时option的View(条目所持有的)
    /**
     * Never changed in this class, so the floating header appears once the totals header's top
     * reaches 0 dp or goes above it.
     */
    private int titleViewHeight = 0;
    private int filterViewTopSpace; // listview条目顶部间隔
    private String saleId ="";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_statement_kpi;
    }

    @Override
    protected void initViewsAndEvents() {
        // Read once here; every later request reuses this key.
        sessionKey = UserUtils.getInstance(this).getUser().getSessionKey();

        mHelpPw = HelpNoticePw.build(this)
                .loadDate(R.string.statement_salekpi_help_notice_title, R.string.statement_salekpi_help_notice_detail);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Hidden until scrolling brings the totals header up to the top edge.
        includeHeaderView.setVisibility(View.GONE);
        tvClientTurnoverRateInclude = (TextView) ViewHolder.get(includeHeaderView, R.id.tvClientTurnoverRate);
        tvTestDriveTurnoverRateInclude = (TextView) ViewHolder.get(includeHeaderView, R.id.tvTestDriveTurnoverRate);
        tvDeliverRateInclude =  (TextView) ViewHolder.get(includeHeaderView, R.id.tvDeliverRate);
        tvRetainedRateInclude =  (TextView) ViewHolder.get(includeHeaderView, R.id.tvRetainedRate);
        tvInvitedRateIncclude =  (TextView) ViewHolder.get(includeHeaderView, R.id.tvInvitedRate);

        // Header order matters: the chart becomes position 0 and the totals row position 1, and
        // the scroll listener depends on that. Both headers are added before setAdapter.
        headerKPIStatementChartView = LayoutInflater.from(this).inflate(R.layout.header_kpistatement_chart, null);
        tableListview.addHeaderView(headerKPIStatementChartView);
        headerKPIStatementTotalView = LayoutInflater.from(this).inflate(R.layout.header_kpistatement_total, null);
        tableListview.addHeaderView(headerKPIStatementTotalView);

        mAdapter = new TableAdapter(this, mListData);
        tableListview.setAdapter(mAdapter);

        // The chart is itself a ListView inside the first header. It starts from the initial
        // chartData values in percent mode, and refreshData later gives it a new adapter.
        lvColumnChart = (ListView) headerKPIStatementChartView.findViewById(R.id.lvColumnChart);
        chartDatas.clear();
        chartDatas.addAll(ColumnChartDatas.getKPIStatementData(chartData, 0));
        columnChartAdapter = new ColumnChartAdapter(mContext, chartDatas);
        columnChartAdapter.setpercentmode(true);
        lvColumnChart.setAdapter(columnChartAdapter);
        tvClientTurnoverRate = (TextView) ViewHolder.get(headerKPIStatementTotalView, R.id.tvClientTurnoverRate);
        tvTestDriveTurnoverRate = (TextView) ViewHolder.get(headerKPIStatementTotalView, R.id.tvTestDriveTurnoverRate);
        tvDeliverRate =  (TextView) ViewHolder.get(headerKPIStatementTotalView, R.id.tvDeliverRate);
        tvRetainedRate =  (TextView) ViewHolder.get(headerKPIStatementTotalView, R.id.tvRetainedRate);
        tvInvitedRate =  (TextView) ViewHolder.get(headerKPIStatementTotalView, R.id.tvInvitedRate);

        //日期
        tvType.setText("按月");
        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        // Month mode is the default, matching the labels just set; year and month come from the
        // current date.
        queryType = 1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        // This first request is sent before the filter menu and the drawer fragment are created;
        // it does not need either of them.
        onRequestGetKPIAnalyseStatList();

        initFilter();

        initCustomerMenuFragment();
        mCustomerMenuFragment.setOnAdviserSelectListener(this);

        tableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = scrollState == SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only movement while scrolling or flinging moves the floating header. Layout
                // passes while idle keep the current visibility.
                if (isScrollIdle) {
                    return;
                }
                // The totals header sits at adapter position 1, so its child index is 1 -
                // firstVisibleItem. For example, first item 0 gives child 1 and first item 1 gives
                // child 0. Header views are not recycled, so the view found first is cached and
                // reused from then on.
                if (itemHeaderFilterView == null) {
                    itemHeaderFilterView = tableListview.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // 记录筛选条目距列表顶部的距离(dp)
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());

                }
                // filterViewTopSpace is in dp and titleViewHeight is 0. So a header top of 12 dp
                // hides the floating copy, and a top of 0 or below shows it.
                if (filterViewTopSpace > titleViewHeight) {
                    includeHeaderView.setVisibility(View.GONE);
                } else {
                    includeHeaderView.setVisibility(View.VISIBLE);
                }
                // Once the first visible item is past both headers, the totals header is off
                // screen and its last recorded top is stale, so the floating copy is forced
                // visible.
                if (firstVisibleItem > 1){
                    includeHeaderView.setVisibility(View.VISIBLE);
                }

            }
        });

        switchSkin();
    }

    /**
     * Uses the skin flag inherited from the base activity to choose one of two sets of toolbar
     * colour, title colour, back icon and help icon. It runs last, so it overrides the navigation
     * icon set earlier.
     */
    private void switchSkin() {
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

    /**
     * The fragment field is assigned right away, even though commit applies the transaction later.
     * That is why the caller can attach the adviser listener immediately.
     */
    private void initCustomerMenuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mCustomerMenuFragment = new CustomerMenuFragment();
        transaction.replace(R.id.customerMenuFragment, mCustomerMenuFragment);
        transaction.commit();
    }

    /**
     * Menu positions 0, 1 and 2 map to queryType 1, 2 and 3. Picking a type resets the period to
     * the current month, quarter or year and queries again at once.
     */
    private void initFilter() {
        List<String> list = new ArrayList<String>();
        list.clear();
        list.add("按月");
        list.add("按季度");
        list.add("按年");
        mMenuPw = new MenuPw(this, list);
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                tvType.setText(data.get(position));
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                switch (position) { // 类型改变时设置年，月等
                    case 0: //按月
                        queryType = 1;
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH) + 1;
                        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                    case 1: //按季度
                        queryType = 2;
                        // calculateQuarter is expected to return 1 to 4. Any other value leaves
                        // the period label text unchanged, while the stored quarter still takes
                        // that value.
                        quarter = DateUtils.calculateQuarter();
                        year = cal.get(Calendar.YEAR);
                        int quar = DateUtils.calculateQuarter(); //获取当前季度1,2,3,4,
                        switch (quar) {
                            case 1:
                                tvValue.setText(year + "年第一季度");
                                break;
                            case 2:
                                tvValue.setText(year + "年第二季度");
                                break;
                            case 3:
                                tvValue.setText(year + "年第三季度");
                                break;
                            case 4:
                                tvValue.setText(year + "年第四季度");
                                break;
                        }

                        break;
                    case 2: //按年
                        queryType = 3;
                        year = cal.get(Calendar.YEAR);
                        tvValue.setText(year + "年");
                        break;
                }
                // The query runs even when the type picked is the one already active, which
                // reloads the current period.
                onRequestGetKPIAnalyseStatList();
            }
        });
        // Clears the highlighted state that onClick set when the menu opened.
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });
    }

    /**
     * Each dropdown marks its label and arrow as selected while it is open; the matching dismiss
     * listener clears that state.
     */
    @OnClick({R.id.llType, R.id.llValue, R.id.llFilter, R.id.btnHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                //控制popupWindown大小改变
                mMenuPw.setWidth(view.getWidth());
                // update() applies the new width to the popup window before it is shown under the
                // tapped row.
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);

                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.llValue:
                tvValue.setSelected(true);
                ivValueArrow.setSelected(true);
                // The value picker depends on the current queryType; any value outside 1 to 3
                // opens nothing, but the label stays highlighted.
                switch (queryType) {
                    case 1:
                        selectMonth();
                        break;
                    case 2:
                        selectQuarter();
                        break;
                    case 3:
                        selectYear();
                        break;
                }
                break;
            case R.id.llFilter:
                // Passes the current selection to the drawer so it can show it, then opens the
                // drawer. The result comes back through onCarSelect.
                mCustomerMenuFragment.setSelectAdviser(saleIds);
                mCustomerMenuFragment.setLayoutType(2);
                onOpenCustomerDrawer(2);
                break;
            case R.id.btnHelp:
                if (null != mHelpPw) {
                    mHelpPw.show(toolbar);
                }
                break;
        }
    }

    /**
     * 打开侧滑菜单栏
     */
    public void onOpenCustomerDrawer(int layoutType) {
        // Opening is skipped when the drawer is already open on the right edge.
        if (!mDrawerCustomerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDrawerCustomerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 设置月份
     */
    private void selectMonth() {
        // The picker always starts at today, not at the month already chosen. Only year and month
        // are written back; quarter is left as it is.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        // 时间选择后回调
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                tvValue.setText(DateUtils.getDate(date, "yyyy年MM月"));
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                onRequestGetKPIAnalyseStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String w) {
            }

        });
        timePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });

        timePickerView.show();
    }

    /**
     * 选择销售年份
     */
    private void selectYear() {
        // Builds 301 labels from "1900年" to "2200年". A chosen label is turned back into a number
        // by dropping its last character, so "1900年" becomes 1900.
        final ArrayList<String> options = new ArrayList<String>();
        for (int i = 1900; i <= 2200; i++) {
            options.add(i+"年");
        }
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(options);
        pvOptions.setCyclic(false);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int nowYear = cal.get(Calendar.YEAR);
        String selectedYear = nowYear+"年";
        // Preselects the current year's index. If the current year were outside 1900 to 2200, no
        // match is found and no preselection is made.
        for (int i = 0; i < options.size();i++){
            if (selectedYear.equals(options.get(i))){
                pvOptions.setSelectOptions(i);
                break;
            }
        }
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvValue.setText(options.get(options1));

                String year = options.get(options1);
                year = year.substring(0, year.length()-1);
                KPIStatementActivity.this.year = Integer.parseInt(year);
                onRequestGetKPIAnalyseStatList();
            }
        });
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        pvOptions.show();
    }

    /**
     * 选择销售季度
     */
    private void selectQuarter() {
        // Years run from 1900 to 2200, and each year gets the same four quarter labels, because
        // the linked picker needs one second-column list per first-column entry.
        final ArrayList<String> options1Items = new ArrayList<String>();
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
        for (int i = 1900; i <= 2200; i++) {
            options1Items.add(i+"");
            ArrayList<String> options2 = new ArrayList<>();
            options2.add("第一");
            options2.add("第二");
            options2.add("第三");
            options2.add("第四");
            options2Items.add(options2);
        }
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setLabels("年","季度");
        pvOptions.setCyclic(false);


        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String nowYear = cal.get(Calendar.YEAR)+"";
        for (int i = 0; i < options1Items.size();i++){
            if (nowYear.equals(options1Items.get(i))){
                // The second-column index is zero-based, so quarter 3 preselects index 2.
                pvOptions.setSelectOptions(i, DateUtils.calculateQuarter()-1);
                break;
            }
        }

        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The label is built from the two columns, for example "1900" plus "年", plus "第一",
                // plus "季度".
                tvValue.setText(options1Items.get(options1)+"年"+options2Items.get(options1).get(option2)+"季度");

                year = Integer.parseInt(options1Items.get(options1));
                // Converts the zero-based column index back to quarter 1 to 4.
                quarter = option2+1;
                onRequestGetKPIAnalyseStatList();
            }
        });
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        pvOptions.show();
    }

    /**
     * Sends every period field whatever the mode, so the server is left to choose which of month
     * and quarter to use from queryType. The request is tagged with this activity.
     */
    private void onRequestGetKPIAnalyseStatList() {
        HttpParams params = new HttpParams();
        String url = "https://api.example/spark/rest/report/getKPIAnalyseStatList";
        params.put("sessionKey", sessionKey);
        params.put("queryType", queryType + "");
        params.put("year", year + "");
        params.put("month", month + "");
        params.put("quarter", quarter + "");
		params.put("saleIds", saleIds);
        OkHttpUtils.get(url)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // The floating header is hidden on every new result; the next drag decides
                        // again whether it shows.
                        includeHeaderView.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<SaleKpiTableEntity>>() {
                        }.getType();
                        // Expects a JSON array of entries. If Gson yields null, the table, totals
                        // and chart keep showing the previous result.
                        List<SaleKpiTableEntity> list = gson.fromJson(response, type);
                        if (null != list) {
                            refreshData(list);
                        }
                    }
                });
    }

    /*根据api数据更新显示*/
    private void refreshData(List<SaleKpiTableEntity> list) {
        // The response's last entry is the totals row, and every earlier entry is one adviser row.
        // For a list of three, entries 0 and 1 become rows and entry 2 fills the totals views and
        // the chart. With one entry there are no rows. With an empty list the table is emptied and
        // the chart shows all zeros.
        mListData.clear();
        float cTR = 0, tDTR = 0, tDR = 0, rR = 0, iR = 0;
        for (int i = 0; i < list.size(); i++) {
            // Only the final index takes the else branch, so the float values stay 0 unless the
            // list has at least one entry.
            if (i < list.size() - 1) {
                mListData.add(list.get(i));
            } else {
                // Each percent string must end in one character to drop and parse as a number, for
                // example "45.6%"; see toStringTransformationFloat.
                iR = toStringTransformationFloat(list.get(i).getInviteSuccPercent());
                cTR = toStringTransformationFloat(list.get(i).getIntentionDealPercent());
                tDTR = toStringTransformationFloat(list.get(i).getDriveDealPercent());
                tDR = toStringTransformationFloat(list.get(i).getGiveDealPercent());
                rR = toStringTransformationFloat(list.get(i).getFluxKeepPercent());
				// The header views show the numbers without the percent sign, for example "45.6%"
				// shown as "45.6".
				tvClientTurnoverRate.setText(list.get(i).getIntentionDealPercent().replace("%", ""));
				tvTestDriveTurnoverRate.setText(list.get(i).getDriveDealPercent().replace("%", ""));
				tvDeliverRate.setText(list.get(i).getGiveDealPercent().replace("%", ""));
				tvRetainedRate.setText(list.get(i).getFluxKeepPercent().replace("%", ""));
				tvInvitedRate.setText(list.get(i).getInviteSuccPercent().replace("%", ""));

				tvClientTurnoverRateInclude.setText(list.get(i).getIntentionDealPercent().replace("%", ""));
				tvTestDriveTurnoverRateInclude.setText(list.get(i).getDriveDealPercent().replace("%", ""));
				tvDeliverRateInclude.setText(list.get(i).getGiveDealPercent().replace("%", ""));
				tvRetainedRateInclude.setText(list.get(i).getFluxKeepPercent().replace("%", ""));
				tvInvitedRateIncclude.setText(list.get(i).getInviteSuccPercent().replace("%", ""));
            }
        }
        mAdapter.notifyDataSetChanged();

        // Decimals are truncated by the int cast, so 45.6 becomes 45. The array order differs from
        // the order the values were read above, and must match chart order.
        chartData[0] = (int) cTR;
        chartData[1] = (int) tDTR;
        chartData[2] = (int) tDR;
        chartData[3] = (int) rR;
        chartData[4] = (int) iR;
        chartDatas.clear();
        chartDatas.addAll(ColumnChartDatas.getKPIStatementData(chartData, 0));
        // The chart gets a fresh adapter in percent mode on every refresh, instead of a notify on
        // the old one.
        columnChartAdapter = null;
        columnChartAdapter = new ColumnChartAdapter(mContext, chartDatas);
        columnChartAdapter.setpercentmode(true);
        lvColumnChart.setAdapter(columnChartAdapter);
    }

    /*去掉末尾的百分号后转为数值*/
    private float toStringTransformationFloat(String data) {
        float res = 0;
        // Always drops the last character, assuming it is "%". So "12.5%" gives 12.5, "12.5" gives
        // 12.0, an empty string makes substring throw, and text that is not a number makes
        // parseFloat throw NumberFormatException.
        data = data.substring(0, data.length() - 1);
        res = Float.parseFloat(data);
        return res;
    }

    /*列表适配器*/
    private class TableAdapter extends SimpleBaseAdapter<SaleKpiTableEntity> {

        /**
         * The list passed in is the activity's mListData, so changes made by refreshData reach
         * this adapter.
         */
        public TableAdapter(Context context, List<SaleKpiTableEntity> mData) {
            super(context, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. Every field is set again below, so no old row's values are
            // left behind.
            if (convertView == null)
                convertView = LayoutInflater.from(KPIStatementActivity.this.mContext).inflate(R.layout.item_sale_kpi_table, parent, false);
            LinearLayout llRoot = (LinearLayout) convertView.findViewById(R.id.llRoot);
            TextView tvAdviser, tvClientTurnoverRate, tvTestDriveTurnoverRate, tvDeliverRate, tvRetainedRate, tvInvitedRate;
            tvAdviser = (TextView) ViewHolder.get(convertView, R.id.tvAdviser);
            tvClientTurnoverRate = (TextView) ViewHolder.get(convertView, R.id.tvClientTurnoverRate);
            tvTestDriveTurnoverRate = (TextView) ViewHolder.get(convertView, R.id.tvTestDriveTurnoverRate);
            tvDeliverRate = (TextView) ViewHolder.get(convertView, R.id.tvDeliverRate);
            tvRetainedRate = (TextView) ViewHolder.get(convertView, R.id.tvRetainedRate);
            tvInvitedRate = (TextView) ViewHolder.get(convertView, R.id.tvInvitedRate);

            // Header positions are handled by the ListView, so position here is zero-based within
            // the adviser rows only.
            SaleKpiTableEntity entity = getItem(position);
            // Concatenating with "" shows a null name as the text "null" instead of throwing. The
            // percent fields, by contrast, call replace and would throw on null.
            tvAdviser.setText(entity.salesName + "");
            tvClientTurnoverRate.setText(entity.intentionDealPercent.replace("%", "") + "");
            tvTestDriveTurnoverRate.setText(entity.driveDealPercent.replace("%", "") + "");
            tvDeliverRate.setText(entity.giveDealPercent.replace("%", "") + "");
            tvRetainedRate.setText(entity.fluxKeepPercent.replace("%", "") + "");
            tvInvitedRate.setText(entity.inviteSuccPercent.replace("%", "") + "");

            // Alternating row backgrounds are based on row position: even rows white, odd rows
            // light grey.
            if (position % 2 == 0)
                llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            else
                llRoot.setBackgroundColor(Color.parseColor("#F6F6F6"));
            return convertView;
        }
    }

	/**
	 * Called by the drawer fragment when a selection is confirmed; only the first argument is
	 * kept.
	 */
	@Override
	public void onCarSelect(String s, String s1) {
        // The new selection replaces the old one wholesale; the drawer closes and the report is
        // queried again with the current period.
        this.saleIds = s;
        mDrawerCustomerLayout.closeDrawers();
        onRequestGetKPIAnalyseStatList();
	}

}
