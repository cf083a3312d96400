/*
 * Shows work statistics for a chosen period as a seven-column bar chart and a table, grouped
 * either by car series or by sales consultant. Four filter bars open popups for grouping, day or
 * month, date and a series or consultant multi-select. Each choice updates one of the query fields
 * queryType, dateType, date, serieIds or saleIds and then calls requestGetWorkStatList. That
 * request's reply is summed into a total row, which goes first in the table list and also drives
 * the chart. The consultant and brand/series lists are fetched once at start to fill the filter
 * popups, and the series popup shares the isChilChecked matrix that getSeriesId later reads.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.bean.Result;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.bean.WorkStatInf;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.http.callback.StringDialogCallback;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpPw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MenuSeriePw;
import com.galneto.isales.widgets.pop.MultiChoicePw;
import com.galneto.isales.widgets.view.HorizontalColumnChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements View.OnClickListener so that the four filter bars share one onClick dispatcher, which
 * branches on the view id.
 */
public class OverviewTableActivity extends BaseBeforeActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private HelpPw mHelpPw;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private MenuPw mCarMenuPw;
    private MenuPw mDayMenuPw;
    private MenuSeriePw mMenuSeriePw;
    private List<String> mCarDatas;// 筛选数据（按车系或按顾问）
    private List<String> mDayDatas;// 按天或者按月
    private List<SalesConsultants> mMultiData = new ArrayList<>();// 销售顾问多选数据(按顾问)
    private List<BrandCar.Brand> mBrandDatas = new ArrayList<>();
    @BindView(R.id.llCat)
    LinearLayout llCat;
    @BindView(R.id.llDay)
    LinearLayout llDay;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.tvCarType)
    TextView mTvCarType;
    private String carType = "按顾问";
    /**
     * onClick reads this to choose the day or month picker, and only the day menu changes it; its
     * default agrees with dateType 2, which initViewsAndEvents sets.
     */
    private String dayType = "按月";
    private String timeType = "2015-15-15";
    @BindView(R.id.tableListview)
    ListView tableListview;
    @BindView(R.id.ivCarArrow)
    ImageView ivCarArrow;
    @BindView(R.id.ivDayArrow)
    ImageView ivDayArrow;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;

    /**
     * Read once in initViewsAndEvents before any request is sent; every request passes it as a
     * parameter.
     */
    private String sessionKey;
    private int queryType;//查询类型1按车系，2:按顾问
    private int dateType ;//1:按天，2:按月
    private String date ;//日期
    /**
     * Comma-separated ids built by getSeriesId, e.g. checked series 11 and 12 give "11,12"; an
     * empty string is sent when nothing is checked.
     */
    private String serieIds = "";//按车系 车系ID
    /**
     * Built by the consultant popup's confirm listener in the same comma-separated form as
     * serieIds.
     */
    private String saleIds = "";//按顾问 顾问ID


    private boolean isChecked;//品牌全选
    private boolean []isGroupChecked;     //是否品牌下所有车选中
    /**
     * Indexed [brand][series] in the order of mBrandDatas and each brand's lstSeriesReportPojo. It
     * stays null until the brand reply arrives, and the same array objects go to
     * mMenuSeriePw.loadData and are later read by getSeriesId, so its shape must match
     * mBrandDatas.
     */
    private boolean [][]isChilChecked;    //是否车选中

    private MultiChoicePw mMultiChoicePw;

    /**
     * Both lists are cleared and refilled in place by initColumnData; generateData wraps them in a
     * new ColumnChartData on every redraw.
     */
    private List<AxisValue> axisValues = new ArrayList<AxisValue>();
    private List<Column> columns = new ArrayList<Column>();
    private TableAdapter mAdapter;
    /**
     * The adapter holds this same list object, so replies clear and refill it instead of assigning
     * a new list; after each reply, row 0 is the total row.
     */
    private List<WorkStatInf> mAllWorkStatInfs;
    /**
     * Total row of the latest reply; refreshData draws the chart from it, not from the per-row
     * data.
     */
    private WorkStatInf mAllWorkStatInf;
    /**
     * XTYPES and COLORS are parallel seven-entry arrays indexed by chart column, in the order
     * initColumnData adds counts: keep, track, test drive, invite, order, give car, fail.
     */
    public static final String[] XTYPES={"留档", "跟进", "试驾", "邀约","订车","交车","战败"};
    public static final int[] COLORS = {Color.parseColor("#FFA746"), Color.parseColor("#00C3D1"), Color.parseColor("#FF66D1"),Color.parseColor("#66C7FF"),Color.parseColor("#E56C5E"),Color.parseColor("#8F7CE5"),Color.parseColor("#83D160")};
    @BindView(R.id.mHorizontalColumnChart)
    HorizontalColumnChart mHorizontalColumnChart;
    @BindView(R.id.chart)
    ColumnChartView columnChart;
    private ColumnChartData columnData;
    private List<Integer> intList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_overview_table;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be set before the three requests below, since each sends it.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();


        // Both lists load asynchronously; until they arrive, the consultant popup shows an empty
        // mMultiData and isChilChecked stays null.
        requestGetSalesConsultantList();
        requestGetBrandAndSeriesByCompList();

        Log.e("aaaaaa",">>>>>>>>>>>>>>>>>>>");
        mHelpPw = new HelpPw(this, 1);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any menu item returns true as handled, but only the help item shows a popup.
                if (item.getItemId() == R.id.menu_item_help) {
                    mHelpPw.showPopupWindow(toolbar);
                }
                return true;
            }
        });

        // The list order must match the switch below: position 0 gives queryType 1 (series) and
        // position 1 gives queryType 2 (consultant). Neither id string is cleared on a switch, and
        // both are always sent.
        mCarDatas = new ArrayList<>();
        mCarDatas.add("按车系");
        mCarDatas.add("按顾问");
        mCarMenuPw = new MenuPw(this, mCarDatas);
        mCarMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> statuses, int pos) {
                tvCar.setText(statuses.get(pos));
                switch (pos){
                    case 0:
                        queryType = 1;
                        break;
                    case 1:
                        queryType = 2;
                        break;
                }
                requestGetWorkStatList();
            }
        });
        // Clears the highlight that onClick set on the bar's text and arrow when the menu opened.
        mCarMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
            }
        });

        // Choosing a granularity also resets date to today in the matching format, "yyyy-MM-dd"
        // for day and "yyyy-MM" for month, so date and dateType stay consistent before the request
        // is sent.
        mDayDatas = new ArrayList<>();
        mDayDatas.add("按天");
        mDayDatas.add("按月");
        mDayMenuPw = new MenuPw(this, mDayDatas);
        mDayMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> statuses, int pos) {
                dayType = statuses.get(pos);
                tvDay.setText(dayType);
                switch (pos){
                    case 0:
                        dateType = 1;
                        date =  DateUtils.getDate(new Date(), "yyyy-MM-dd");
                        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                        break;
                    case 1:
                        dateType = 2;
                        date =  DateUtils.getDate(new Date(), "yyyy-MM");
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
            }
        });


        // The popup receives the mMultiData list object itself, so when
        // requestGetSalesConsultantList later refills that list, the popup sees the new entries.
        mMultiChoicePw = new MultiChoicePw(this, mMultiData);
        mMultiChoicePw.setOnConfirmClickListener(new MultiChoicePw.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(List<SalesConsultants> saleDatas) {
                // Each selected id is appended with a trailing comma, and the string is then cut
                // at the last comma, e.g. ids 5 and 9 give "5,9," and then "5,9". With nothing
                // selected the string stays empty and is sent empty.
                saleIds = "";
                for (int i = 0; i < saleDatas.size(); i++) {
                    SalesConsultants ref = saleDatas.get(i);
                    if (ref.isSelected) {
                        saleIds = saleIds + ref.id + ",";
                    }
                }
                if (saleIds != null && saleIds != "") {
                    int len = saleIds.lastIndexOf(",");
                    saleIds = saleIds.substring(0, len);
                }

                requestGetWorkStatList();
            }
        });
        mMultiChoicePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });

        mMenuSeriePw = new MenuSeriePw(this);
        // On confirm, the checked series are collected from isChilChecked into serieIds before the
        // request is sent.
        mMenuSeriePw.setOnSerieClickListener(new MenuSeriePw.OnSerieClickListener() {
            @Override
            public void onConfirmClick() {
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

        ((ViewGroup) findViewById(R.id.table_title)).setBackgroundColor(getResources().getColor(R.color.colorBgGray));
        // Start state is consultant grouping by month for the current month. These values must
        // agree with dayType's default, which onClick reads to choose the picker.
        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        queryType = 2;//查询类型1按车系，2:按顾问
        dateType = 2;//1:按天，2:按月
        date = DateUtils.getDate(new Date(), "yyyy-MM");//时间
        // Draws the chart from an empty WorkStatInf so the view has columns and axis labels before
        // any reply arrives.
        generateData(null);
        mAllWorkStatInfs = new ArrayList<>();
        // The adapter keeps this list reference; requestGetWorkStatList mutates it and refreshData
        // notifies the adapter.
        mAdapter = new TableAdapter(this, mAllWorkStatInfs);
        tableListview.setAdapter(mAdapter);

        llCat.setOnClickListener(this);
        llDay.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llFilter.setOnClickListener(this);

        // Sent after the defaults above are set; it runs alongside the two list requests, and none
        // of the three waits for the others.
        requestGetWorkStatList();

        // Runs after the navigation icon is set above, so the icon chosen here replaces it.
        switchSkin();
    }

    /**
     * The isHaima flag comes from the base class and picks one of two toolbar colour, title colour
     * and back-icon sets.
     */
    private void switchSkin() {
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llCat:
                // The popup is sized to the width of the tapped bar, and update applies that width
                // before the popup is shown under the bar.
                mCarMenuPw.setWidth(v.getWidth());
                mCarMenuPw.update();
                mCarMenuPw.showPopupWindow(v);
                tvCar.setSelected(true);
                ivCarArrow.setSelected(true);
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
                // The picker type follows dayType, so a date picked here always has the format
                // that dateType expects.
                if (dayType.equals("按天")){
                    selectTime();
                }else if (dayType.equals("按月")){
                    selectMonthday();
                }
                break;
            case R.id.llFilter:
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                // The filter popup follows queryType: the series tree for 1 and the consultant
                // multi-select for 2.
                if (queryType==1){
                    mMenuSeriePw.update();
                    mMenuSeriePw.showPopupWindow(v);
                }else if (queryType==2){
                    mMultiChoicePw.update();
                    mMultiChoicePw.showPopupWindow(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期月份
     */
    private void selectMonthday() {
        // A new picker is built on each tap and opens on today's date, not on the last chosen
        // date. dateType is left unchanged because this picker only opens in month mode.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The qualified name is needed because the callback parameter date shadows the
                // field.
                OverviewTableActivity.this.date = DateUtils.getDate(date, "yyyy-MM");
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                requestGetWorkStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String week) {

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
     * 选择日期
     */
    private void selectTime() {
        // Day-mode counterpart of selectMonthday, which stores date as "yyyy-MM-dd" and shows it
        // with the day.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                OverviewTableActivity.this.date = DateUtils.getDate(date, "yyyy-MM-dd");
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                requestGetWorkStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String week) {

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
     * Binds WorkStatInf rows to the table: row 0 is drawn in the highlight colour as the total
     * row, and the others in grey. getView also sets the header label mTvCarType from queryType,
     * so the header only changes when rows are bound.
     */
    class TableAdapter extends SimpleBaseAdapter<WorkStatInf> {

        public TableAdapter(Context c, List<WorkStatInf> l) {
            super(c, l);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call; convertView is not reused.
            convertView = layoutInflater.inflate(R.layout.table_item_work, null);
            TextView carTpye = (TextView) convertView.findViewById(R.id.tvCarType);
            TextView keep = (TextView) convertView.findViewById(R.id.tvKeep);
            TextView follow = (TextView) convertView.findViewById(R.id.tvFollow);
            TextView testDrive = (TextView) convertView.findViewById(R.id.tvTestDrive);
            TextView invisit = (TextView) convertView.findViewById(R.id.tvInvisit);
            TextView orderCar = (TextView) convertView.findViewById(R.id.tvOrderCar);
            TextView submitCar = (TextView) convertView.findViewById(R.id.tvSubmitCar);
            TextView fail = (TextView) convertView.findViewById(R.id.tvFail);

            // Position 0 is the total row, because requestGetWorkStatList always adds the total
            // before the other rows.
            if (position==0){
                carTpye.setTextColor(Color.parseColor("#00B9FF"));
                keep.setTextColor(Color.parseColor("#00B9FF"));
                follow.setTextColor(Color.parseColor("#00B9FF"));
                testDrive.setTextColor(Color.parseColor("#00B9FF"));
                invisit.setTextColor(Color.parseColor("#00B9FF"));
                orderCar.setTextColor(Color.parseColor("#00B9FF"));
                submitCar.setTextColor(Color.parseColor("#00B9FF"));
                fail.setTextColor(Color.parseColor("#00B9FF"));
            }else {
                carTpye.setTextColor(Color.parseColor("#6F6F6F"));
                keep.setTextColor(Color.parseColor("#6F6F6F"));
                follow.setTextColor(Color.parseColor("#6F6F6F"));
                testDrive.setTextColor(Color.parseColor("#6F6F6F"));
                invisit.setTextColor(Color.parseColor("#6F6F6F"));
                orderCar.setTextColor(Color.parseColor("#6F6F6F"));
                submitCar.setTextColor(Color.parseColor("#6F6F6F"));
                fail.setTextColor(Color.parseColor("#6F6F6F"));
            }

            // The first column shows the series name or the consultant name depending on the
            // current queryType.
            if (queryType == 1) {
                carTpye.setText(datas.get(position).getSeriesName() + "");
                mTvCarType.setText("车系/类型");
            } else if (queryType == 2) {
                carTpye.setText(datas.get(position).getSalesName() + "");
                mTvCarType.setText("顾问/类型");
            }

            // Counts are joined with "" so that setText receives text; an int argument would be
            // taken as a string resource id.
            keep.setText(datas.get(position).getKeepCount() + "");
            follow.setText(datas.get(position).getTrackCount() + "");
            testDrive.setText(datas.get(position).getTestDriveCount() + "");
            invisit.setText(datas.get(position).getInviteCount() + "");
            orderCar.setText(datas.get(position).getOrderCount() + "");
            submitCar.setText(datas.get(position).getGiveCarCount() + "");
            fail.setText(datas.get(position).getFailCount() + "");


            return convertView;
        }
    }
    /**
     *
     *初始化柱状图
     */
    private void generateData(WorkStatInf workStatInf) {
        // A null argument is replaced by an empty WorkStatInf so that the chart can be built
        // before any data exists.
        WorkStatInf inf = workStatInf;
        if (inf == null) {
            inf = new WorkStatInf();
        }
        initColumnData(inf);


        // The chart data wraps the shared columns list, and axisValues supplies the seven
        // bottom-axis labels.
        columnData = new ColumnChartData(columns);
        Axis axisX = new Axis(axisValues).setHasLines(false).setTextColor(getResources().getColor(R.color.colorGray));
        columnData.setAxisXBottom(axisX);
        columnChart.setColumnChartData(columnData);

        // Selection, zoom and value touch are all off, so the chart is display only.
        columnChart.setValueSelectionEnabled(false);//点击是否显示数值
        columnChart.setZoomEnabled(false);//是否支持既缩放
        columnChart.setValueTouchEnabled(false);//点击数值切换变大
    }

    /**
     * Reads the seven counts in XTYPES order, clears the shared lists and rebuilds one
     * single-value column per count. When every count is zero or less, each column gets a fixed
     * height of 100 in light grey labelled "0", so an empty period shows equal placeholder bars.
     * Otherwise column i has height intList.get(i) and colour COLORS[i], e.g. keep 4 and track 0
     * give a bar of 4 in the first colour and a zero bar in the second.
     */
    private void initColumnData(WorkStatInf inf) {

        intList = new ArrayList<>();

        intList.add(inf.getKeepCount());
        intList.add(inf.getTrackCount());
        intList.add(inf.getTestDriveCount());
        intList.add(inf.getInviteCount());
        intList.add(inf.getOrderCount());
        intList.add(inf.getGiveCarCount());
        intList.add(inf.getFailCount());

        columns.clear();
        axisValues.clear();
        // Must equal the sizes of intList, XTYPES and COLORS, or the loops below index past an
        // array.
        int myLength = 7;
        // The placeholder is used only when all seven counts are zero or less; one positive count
        // switches to real heights.
        if (intList.get(0)<=0&&intList.get(1)<=0&&intList.get(2)<=0&&intList.get(3)<=0&&intList.get(4)<=0&&intList.get(5)<=0&&intList.get(6)<=0) {
            for (int i = 0; i < myLength; i++) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                values.add(new SubcolumnValue(100, Color.parseColor("#E6E6E6")).setLabel("0"));
                axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
                columns.add(column);
            }
        } else {
            for (int i = 0; i < myLength; i++) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                values.add(new SubcolumnValue(intList.get(i), COLORS[i]));
                axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
                columns.add(column);
            }
        }
    }
    /**
     * Redraws the chart from the stored total and tells the adapter that mAllWorkStatInfs, the
     * list it holds, has changed.
     */
    private void refreshData(List<WorkStatInf> list) {
        generateData(mAllWorkStatInf);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 合计数据
     */
    private WorkStatInf totalWorkStat(List<WorkStatInf> list) {
        //数据流总计
        int keep = 0; //留档数量
        int follow = 0;//跟进数量
        int testDrive = 0;//试驾数量
        int invisit = 0;//邀约数量
        int orderCar = 0;//订车数量
        int submitCar = 0;//交车数量
        int fail = 0;//战败数量

        for (int i = 0; i < list.size(); i++) {
            WorkStatInf temp = list.get(i);
            fail += temp.getFailCount();
            submitCar += temp.getGiveCarCount();
            invisit += temp.getInviteCount();
            keep += temp.getKeepCount();
            orderCar += temp.getOrderCount();
            testDrive += temp.getTestDriveCount();
            follow += temp.getTrackCount();

        }

        WorkStatInf statInf = new WorkStatInf();
        statInf.setFailCount(fail);
        statInf.setGiveCarCount(submitCar);
        statInf.setInviteCount(invisit);
        statInf.setKeepCount(keep);
        statInf.setOrderCount(orderCar);
        statInf.setTestDriveCount(testDrive);
        statInf.setTrackCount(follow);
        statInf.setSeriesName("总计");
        statInf.setSalesName("总计");

        return statInf;
    }

    /**
     * 按车系获取车型的id集合
     */
    private void getSeriesId() {
        // Walks isChilChecked in step with mBrandDatas and collects the ids of checked series,
        // e.g. checked ids 11 and 12 give "11,12," and then "11,12" after trimming. It relies on
        // onCalculation having sized the matrix from the same brand list.
        serieIds = "";//入参
        for (int i = 0; i < mBrandDatas.size(); i++) {
            for (int j = 0; j < mBrandDatas.get(i).lstSeriesReportPojo.size(); j++) {
                if (isChilChecked[i][j]) {
                    serieIds = serieIds + mBrandDatas.get(i).lstSeriesReportPojo.get(j).seriesId + ",";
                }
            }
        }
        if (serieIds != null && serieIds.length() > 0) {
            serieIds = serieIds.substring(0, serieIds.length() - 1);
        }

    }


    /**
     * 获取工作统计
     */
    private void requestGetWorkStatList() {
        // Sends all six filter values on every call, whichever grouping is active, and replaces
        // the table and chart with the reply.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("queryType", queryType + "");//查询类型1按车系，2:按顾问
        params.put("dateType", dateType + "");//1:按天，2:按月
        params.put("serieIds", serieIds);//按车系id
        params.put("saleIds", saleIds);//按顾问id
        params.put("date", date);//日期


        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/report/getWorkStatList")
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A TypeToken is needed because the generic type Result<List<WorkStatInf>>
                        // cannot be passed to Gson as a plain class.
                        Type type = new TypeToken<Result<List<WorkStatInf>>>() {
                        }.getType();
                        Gson gson = new Gson();
                        Result<List<WorkStatInf>> obj = gson.fromJson(s, type);
                        // A non-empty reply gives the total row followed by every returned row. An
                        // empty or missing reply leaves only a bare total row, and the chart is
                        // built from that empty total.
                        if (obj != null && obj.data != null && obj.data.size() > 0) {
                            List<WorkStatInf> infs = obj.data;
                            if (mAllWorkStatInfs != null) {
                                mAllWorkStatInfs.clear();
                            } else {
                                mAllWorkStatInfs = new ArrayList<>();
                            }
                            // The total is computed from obj.data before it is added to the list,
                            // so it never counts itself.
                            mAllWorkStatInf = totalWorkStat(obj.data);
                            mAllWorkStatInfs.add(mAllWorkStatInf);
                            mAllWorkStatInfs.addAll(infs);
                            refreshData(mAllWorkStatInfs);
                        } else {
                            if (mAllWorkStatInfs != null) {
                                mAllWorkStatInfs.clear();
                            }
                            mAllWorkStatInf = new WorkStatInf();
                            mAllWorkStatInf.setSalesName("总计");
                            mAllWorkStatInf.setSeriesName("总计");
                            mAllWorkStatInfs.add(mAllWorkStatInf);
                            refreshData(mAllWorkStatInfs);
                        }

                    }
                });
    }


    /**
     * 获取销售顾问接口
     */
    private void requestGetSalesConsultantList() {
        // saleType is always sent as "1".
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("saleType", "1");

        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/common/baseData/getSalesConsultantList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is parsed as a bare JSON array of consultants, not wrapped in
                        // Result.
                        Type type = new TypeToken<ArrayList<SalesConsultants>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<SalesConsultants> list = gson.fromJson(s, type);
                        if (list != null) {
                            // 去除id为-1的那一条数据
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId().equals("-1")) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            // Refilled in place because mMultiChoicePw holds this same list.
                            mMultiData.clear();
                            mMultiData.addAll(list);
                        }
                    }
                });
    }


    /**
     * 从服务器获取品牌车系
     */
    private void requestGetBrandAndSeriesByCompList() {
        // Uses a plain StringCallback, so no loading dialog is shown for this request.
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/report/getBrandAndSeriesByCompList")
                .tag(this)
                .params("sessionKey", sessionKey)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BrandCar get = new Gson().fromJson(s, BrandCar.class);
                        // When data is null, the brand list, the selection arrays and the popup
                        // are all left unchanged.
                        if (get.data != null) {
                            mBrandDatas.clear();
                            mBrandDatas.addAll(get.data);
                            //设置车型选择初始值
                            onCalculation(get.data);
                            mMenuSeriePw.loadData(OverviewTableActivity.this, mBrandDatas, isChecked, isGroupChecked, isChilChecked);
                        }
                    }
                });
    }

    // 车型联级选择框默认不选中
    private void onCalculation(List<BrandCar.Brand> brandCarList) {
        // Allocates a jagged matrix with one row per brand, sized to that brand's series count,
        // and all entries unchecked, e.g. brands with 3 and 1 series give rows of length 3 and 1.
        // The brand flags and the select-all flag start unchecked too.
        isChecked = false;
        isGroupChecked = new boolean[brandCarList.size()];
        isChilChecked = new boolean[brandCarList.size()][];
        for (int i = 0; i < brandCarList.size(); i++) {
            isGroupChecked[i] = false;
            isChilChecked[i] = new boolean[brandCarList.get(i).lstSeriesReportPojo.size()];
            for (int j = 0; j < brandCarList.get(i).lstSeriesReportPojo.size(); j++) {
                isChilChecked[i][j] = false;
            }
        }
    }


}
