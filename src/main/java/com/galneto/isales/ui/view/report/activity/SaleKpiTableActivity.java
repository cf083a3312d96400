/*
 * Shows a sales KPI report: a column chart and four summary figures for the conversion rates, plus
 * a table of rows. Both are refreshed from a report request whenever the period type, the period
 * value or the chosen sales consultants change. On startup it reads the session key, builds the
 * popups, defaults to the current month and sends the first request, while the consultant list is
 * fetched separately to fill the multi-choice filter. Each report response goes through
 * onCalculatedDatas and then setDatas: every row but the last feeds the table, and the last row's
 * percentages fill mDatas, which drives both the chart and the summary text. The fields queryType,
 * year, month, quarter and saleIds are the shared query state read by every request.
 */
package com.galneto.isales.ui.view.report.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.SaleKpiTableAdapter;
import com.galneto.isales.bean.SaleKpiTableEntity;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpPw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MultiChoicePw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 销售KPI表
 */
public class SaleKpiTableActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.ivValueArrow)
    ImageView ivValueArrow;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.llValue)
    LinearLayout llValue;
    @BindView(R.id.chart)
    ColumnChartView mChart;
    @BindView(R.id.tvClientTurnoverRate)
    TextView tvClientTurnoverRate;
    @BindView(R.id.tvTestDriveTurnoverRate)
    TextView tvTestDriveTurnoverRate;
    @BindView(R.id.tvDeliverRate)
    TextView tvDeliverRate;
    @BindView(R.id.tvRetainedRate)
    TextView tvRetainedRate;
    @BindView(R.id.lvTable)
    ListView lvTable;
    private HelpPw mHelpPw;//帮助弹窗
    private MenuPw mMenuPw;//菜单弹窗
    private MultiChoicePw mMultiChoicePw;//多选弹窗

    private SaleKpiTableAdapter mAdapter; //KPI表格适配器
    /**
     * The adapter is built with this same list object, so it is always cleared and refilled in
     * place; assigning a new list here would leave the adapter showing stale rows.
     */
    private List<SaleKpiTableEntity> mListData = new ArrayList<>();
    private String sessionKey;
    /**
     * Bar i takes COLORS[i], and initColumnData indexes it with XTYPES positions, so both arrays
     * must keep four entries in the same order.
     */
    public final static int[] COLORS = {Color.parseColor("#FFA746"), Color.parseColor("#00C3D1"), Color.parseColor("#FF66D1"), Color.parseColor("#83D160")};//柱状图item颜色
    public final static String[] XTYPES = {"潜客成交率", "试驾成交率", "交车率", "流量留档率"};//柱状图bottom文字
    /**
     * Indexes 0 to 3 follow the XTYPES order and the four summary TextViews; values are plain
     * percentage numbers, e.g. a server value of "12.5%" is stored as 12.5.
     */
    private float[] mDatas = new float[4];//柱状图所需数据数组
    /**
     * 1 means month, 2 quarter and 3 year; it is sent with every request and also decides which
     * picker the value header opens.
     */
    private int queryType;//查询类型
    private int year;//查询年份
    private int month;//查询月份
    private int quarter;//查询季度
    private List<String> mList = new ArrayList<>();
    /**
     * MultiChoicePw is constructed with this list object, and the consultant response refills it
     * in place instead of replacing it.
     */
    private List<SalesConsultants> mMultiData = new ArrayList<>(); //销售顾问调用接口所需的返回参数List
    private List<AxisValue> axisValues = new ArrayList<>();//x 轴的标注

    private ColumnChartData columnData; //数据集合

    private List<Column> columns = new ArrayList<>(); //柱形图集合

    /**
     * Holds the ids of the consultants ticked at the last confirm, joined by commas; it stays
     * empty until a selection is confirmed.
     */
    private String saleIds = ""; //拼接后的销售顾问id

    @Override
    protected void initViewsAndEvents() {
        // Read first because both requests started below put it into their parameters.
        sessionKey = UserUtils.getInstance(this).getUser().getSessionKey();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_item_help) {
                    if (mHelpPw != null) {
                        mHelpPw.showPopupWindow(toolbar);
                    }
                }
                return true;
            }
        });
        // Created after the menu listener is registered; the listener checks for null, so a help
        // tap before this point does nothing.
        mHelpPw = new HelpPw(this, 4);
        // The order matters: initDatas uses sessionKey for the consultant request, and initView
        // must set queryType, year and month before the first report request reads them.
        initDatas();
        initView();
        onRequestGetKPIAnalyseStatList();
        switchSkin();
    }

    //切换皮肤
    private void switchSkin() {
        // isHaima chooses the skin; the navigation icon set here replaces the one set in
        // initViewsAndEvents.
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


    private void initDatas() {
        // This request is asynchronous, so mMultiData may still be empty when MultiChoicePw is
        // built a few lines below.
        requestGetSalesConsultantList();//销售顾问
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("按月");
        list.add("按季度");
        list.add("按年");
        mMenuPw = new MenuPw(this, list);
        // Choosing a period type resets the period value to the current month, quarter or year and
        // re-queries at once; e.g. picking "按季度" when calculateQuarter returns 2 sets queryType 2,
        // quarter 2 and the label "<year>年第二季度".
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                tvType.setText(data.get(position));
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                switch (position) {
                    case 0:
                        queryType = 1;
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH) + 1;
                        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                    case 1:
                        queryType = 2;
                        quarter = DateUtils.calculateQuarter();
                        year = cal.get(Calendar.YEAR);
                        switch (DateUtils.calculateQuarter()) {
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
                    case 2:
                        queryType = 3;
                        year = cal.get(Calendar.YEAR);
                        tvValue.setText(year + "年");
                        break;
                }
                onRequestGetKPIAnalyseStatList();
            }
        });
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });
        mMultiChoicePw = new MultiChoicePw(this, mMultiData);
        mMultiChoicePw.setOnConfirmClickListener(new MultiChoicePw.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(List<SalesConsultants> data) {
                // The id string is rebuilt from scratch on every confirm; ticking ids 3 and 7
                // gives "3,7," in the loop, which the trim below turns into "3,7".
                saleIds = "";
                for (int i = 0; i < data.size(); i++) {
                    SalesConsultants mainRoles = data.get(i);
                    if (mainRoles.isSelected == true) {
                        saleIds = saleIds + mainRoles.id + ",";
                    }
                }
                // Cuts the trailing comma left by the loop; the step is skipped when no consultant
                // was ticked.
                if (saleIds != null && saleIds != "") {
                    int len = saleIds.lastIndexOf(",");
                    saleIds = saleIds.substring(0, len);
                }
                Log.e(TAG, saleIds);
                onRequestGetKPIAnalyseStatList();
            }
        });
        mMultiChoicePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });


    }

    /**
     * Sets the default query to the current month; quarter keeps its initial 0 until a quarter is
     * chosen.
     */
    private void initView() {
        mAdapter = new SaleKpiTableAdapter(SaleKpiTableActivity.this, mListData);
        lvTable.setAdapter(mAdapter);
        tvType.setText("按月");
        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        queryType = 1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
    }

    @OnClick({R.id.llValue, R.id.llType, R.id.llFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                // Makes the popup as wide as the tapped header; update applies the new width
                // before it is shown.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.llValue:
                tvValue.setSelected(true);
                ivValueArrow.setSelected(true);
                // The value picker depends on the period type chosen last, so the month, quarter
                // or year picker is opened accordingly.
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
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                mMultiChoicePw.update();
                mMultiChoicePw.showPopupWindow(view);
                break;
        }
    }

    /**
     * 调用销售顾问
     */
    private void requestGetSalesConsultantList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/common/baseData/getSalesConsultantList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e(TAG, "111111" + s);
                        // A TypeToken is needed because the element type of a generic List is
                        // erased at runtime, and Gson would otherwise not build SalesConsultants
                        // objects.
                        Type type = new TypeToken<ArrayList<SalesConsultants>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<SalesConsultants> salesConsultants = gson.fromJson(s, type);
                        // Gson returns null for an empty body, in which case any earlier
                        // consultant list is kept.
                        if (salesConsultants != null) {
                            mMultiData.clear();
                            mMultiData.addAll(salesConsultants);
                        }
                    }


                });

    }


    private void onRequestGetKPIAnalyseStatList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        // All period fields are sent whatever queryType is, so month and quarter go out even when
        // the query is by year.
        params.put("queryType", queryType + "");
        params.put("year", year + "");
        params.put("month", month + "");
        params.put("quarter", quarter + "");
        params.put("saleIds", saleIds);
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/report/getKPIAnalyseStatList")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e(TAG, "111111" + s);
                        Type type = new TypeToken<ArrayList<SaleKpiTableEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<SaleKpiTableEntity> saleKpiTableEntities = gson.fromJson(s, type);
                        // A null parse leaves the chart and table showing the previous result.
                        if (saleKpiTableEntities != null) {
                            // Must come before setDatas, which only reads mDatas and mListData as
                            // filled here.
                            onCalculatedDatas(saleKpiTableEntities);
                            setDatas();
                        }
                    }

                });
    }


    private void selectMonth() {
        // The picker always opens at today, not at the month chosen before; the listener adds 1
        // because Calendar.MONTH is zero-based, so a March pick gives month 3.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvValue.setText(DateUtils.getDate(date, "yyyy年MM月"));
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                year = now.get(Calendar.YEAR);
                month = now.get(Calendar.MONTH) + 1;
                onRequestGetKPIAnalyseStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String s) {
            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    private void selectYear() {
        final ArrayList<String> options1Items = new ArrayList<>();
        // Builds 301 year entries, 1900 to 2200, each already ending in 年, so year Y sits at index
        // Y - 1900.
        for (int i = 1900; i <= 2200; i++) {
            options1Items.add(i + "年");
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerView(this);//条件选择器
        pvCustomOptions.setPicker(options1Items);
        pvCustomOptions.setCyclic(false);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String year = cal.get(Calendar.YEAR) + "年";
        // Preselects the current year; if it were outside the range, the picker would keep its
        // default position.
        for (int i = 0; i < options1Items.size(); i++) {
            if (year.equals(options1Items.get(i))) {
                pvCustomOptions.setSelectOptions(i);
                break;
            }
        }
        //设置选择监听
        pvCustomOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 选项本身已带“年”
                tvValue.setText(options1Items.get(options1));
                String fmt = options1Items.get(options1);
                // Drops the final 年 character before parsing, e.g. "2023年" becomes 2023; the outer
                // field is named explicitly because a local called year shadows it.
                SaleKpiTableActivity.this.year = Integer.parseInt(fmt.substring(0, fmt.length() - 1));
                onRequestGetKPIAnalyseStatList();
            }
        });
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        pvCustomOptions.show();
    }

    /**
     * 选择季度
     */
    private void selectQuarter() {
        final ArrayList<String> options1Items = new ArrayList<>(); //一级选项
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>(); //二级选项

        // Years are bare numbers here because setLabels adds 年 and 季度; every year gets its own
        // list of the four quarter names so the two wheels line up by index.
        for (int i = 1900; i <= 2200; i++) {
            options1Items.add(i + "");
            ArrayList<String> ite = new ArrayList<>();
            ite.add("第一");
            ite.add("第二");
            ite.add("第三");
            ite.add("第四");
            options2Items.add(ite);
        }

        OptionsPickerView pvCustomOptions = new OptionsPickerView(this);//条件选择器
        pvCustomOptions.setPicker(options1Items, options2Items, true);
        pvCustomOptions.setLabels("年", "季度");
        pvCustomOptions.setCyclic(false);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String year = cal.get(Calendar.YEAR) + "";
        for (int i = 0; i < options1Items.size(); i++) {
            if (year.equals(options1Items.get(i))) {
                // calculateQuarter gives a quarter from 1 to 4, and subtracting 1 turns it into
                // the zero-based index of the second wheel.
                pvCustomOptions.setSelectOptions(i, DateUtils.calculateQuarter() - 1);
                break;
            }
        }

        pvCustomOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tvValue.setText(options1Items.get(options1) + "年" + options2Items.get(options1).get(option2) + "季度");
                // option2 is zero-based, so option2 2 on year 2023 gives quarter 3 and the label
                // "2023年第三季度".
                SaleKpiTableActivity.this.year = Integer.parseInt(options1Items.get(options1));
                quarter = option2 + 1;
                onRequestGetKPIAnalyseStatList();
            }
        });
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });

        pvCustomOptions.show();
    }

    /**
     * 设置数据
     */
    private void setDatas() {
        // Chart first, then the text and table; both read the same mDatas values.
        setGenerateData();
        setTableDatas();
    }

    /**
     * 生成柱形图
     */
    private void setGenerateData() {
        // Rebuilds the shared columns and axisValues lists in place and wraps them in a new
        // ColumnChartData on every response.
        initColumnData();
        columnData = new ColumnChartData(columns);
        columnData.setAxisXBottom(new Axis(axisValues).setHasLines(false).setTextColor(getResources().getColor(R.color.colorGray)));
        mChart.setColumnChartData(columnData);
        mChart.setValueSelectionEnabled(false);
        mChart.setZoomEnabled(false);
        mChart.setValueTouchEnabled(false);
    }

    /**
     * 柱形图数据初始化
     */
    private void initColumnData() {
        columns.clear();
        axisValues.clear();
        int length = XTYPES.length;
        // If none of the four rates is above zero, four equal grey bars of height 100 labelled
        // "0%" are drawn instead, so the chart still shows its four categories.
        if (mDatas[0] > 0 || mDatas[1] > 0 || mDatas[2] > 0 || mDatas[3] > 0) {
            for (int i = 0; i < length; ++i) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                // Bar height is the rate itself and the label adds a percent sign, e.g. 12.5 is
                // labelled "12.50%".
                SubcolumnValue value = new SubcolumnValue(mDatas[i], COLORS[i]).setLabel(toFloatTransformationString(mDatas[i]) + "%");
                values.add(value);
                axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
                columns.add(column);
            }
        } else {
            for (int i = 0; i < length; ++i) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                SubcolumnValue value = new SubcolumnValue(100, Color.parseColor("#E6E6E6")).setLabel("0%");
                values.add(value);
                axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
                columns.add(column);
            }
        }

    }

    /**
     * 设置表格数据
     */
    private void setTableDatas() {
        // The four summary figures use the same formatting as the chart labels, in the same index
        // order.
        tvClientTurnoverRate.setText(toFloatTransformationString(mDatas[0]) + "%");
        tvTestDriveTurnoverRate.setText(toFloatTransformationString(mDatas[1]) + "%");
        tvDeliverRate.setText(toFloatTransformationString(mDatas[2]) + "%");
        tvRetainedRate.setText(toFloatTransformationString(mDatas[3]) + "%");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 将带有百分号的字符串转换成float
     */
    private float toStringTransformationFloat(String str) {
        // Removes exactly one trailing character, the percent sign, before parsing: "45.6%" gives
        // 45.6; text that is not a number once that sign is gone makes parseFloat throw.
        return Float.parseFloat(str.substring(0, str.length() - 1));
    }

    /**
     * 保留两位小数,如果不大于零，则显示为零；
     */
    private String toFloatTransformationString(float number) {
        // The pattern keeps at least one integer digit, so 12.5 becomes "12.50" and 0.5 becomes
        // "0.50"; zero or negative values give "0" with no decimals.
        DecimalFormat format = new DecimalFormat("0.00");
        if (number > 0) {
            return format.format(number);
        } else {
            return "0";
        }
    }

    /**
     * 抽取table所需使用数据，最后一条为汇总数据
     *
     * @param saleKpiTableEntities
     */
    private void onCalculatedDatas(List<SaleKpiTableEntity> saleKpiTableEntities) {
        // The table list and all four rates are reset first, so an empty response leaves an empty
        // table and zeroed rates.
        mListData.clear();
        for (int i = 0; i < mDatas.length; i++) {
            mDatas[i] = 0;
        }
        for (int i = 0; i < saleKpiTableEntities.size(); i++) {
            // Every entry but the last is a table row and the last is the summary row; with 5
            // entries, indexes 0 to 3 go to the table and entry 4 fills mDatas, while a single
            // entry leaves the table empty.
            if (i < saleKpiTableEntities.size() - 1) {
                mListData.add(saleKpiTableEntities.get(i));
            } else {
                mDatas[0] = toStringTransformationFloat(saleKpiTableEntities.get(i).getIntentionDealPercent());
                mDatas[1] = toStringTransformationFloat(saleKpiTableEntities.get(i).getDriveDealPercent());
                mDatas[2] = toStringTransformationFloat(saleKpiTableEntities.get(i).getGiveDealPercent());
                mDatas[3] = toStringTransformationFloat(saleKpiTableEntities.get(i).getFluxKeepPercent());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies menu_item_help, which the toolbar listener answers by showing the
        // help popup.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        // The base class uses this layout, and the views bound above are looked up in it.
        return R.layout.activity_sale_kpi_table;
    }
}
