/*
 * Shows an intention-level statistics report as a six-bar column chart, six totals and a per-row
 * list, and reloads it from the server whenever the grouping mode or a filter changes. Setup sends
 * requests for brand/series data and for the consultant list, builds the three popups, binds the
 * views and loads the first report. Choosing a mode in the category popup sets queryType and
 * reloads. Confirming either filter popup rebuilds the comma-separated serieIds or saleIds and
 * reloads. Each report response zeroes the shared mDatas totals and the table rows, sums the rows
 * into mDatas, then redraws the chart, totals and list from that one array.
 */
package com.galneto.isales.ui.view.report.activity;

import android.graphics.Color;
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

import com.galneto.isales.R;
import com.galneto.isales.adapter.ChartListAdapter;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.bean.ICAnalyseStatList;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpPw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MenuSeriePw;
import com.galneto.isales.widgets.pop.MultiChoicePw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import okhttp3.Call;
import okhttp3.Response;

public class AnalysisTableActivity extends BaseBeforeActivity implements MenuSeriePw.OnSerieClickListener, View.OnClickListener, MultiChoicePw.OnConfirmClickListener {

    /**
     * Read once at setup from the stored user and sent as a parameter on every request below.
     */
    private String sessionKey;

    private HelpPw mHelpPw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private TextView tvCar, tvType;
    private LinearLayout llCat;

    private LinearLayout llFilter;
    private TextView tvFilter;
    private ImageView ivFilterArrow, ivCarArrow;

    private ColumnChartView columnChart;
    private ColumnChartData columnData;
    private TextView tvLevelH, tvLevelA, tvLevelBCN, tvLevelF, tvLevelO, tvTotal;
    /**
     * Running totals for the six chart columns, index-aligned with XTYPES and COLORS: H, A, B+C+N
     * combined, F, O and the overall total. initDatas zeroes them before each response is summed
     * in.
     */
    private int[] mDatas = new int[6];

    private ListView lvState;
    /**
     * Rows shown in lvState. The adapter holds this same list, so it is cleared and refilled in
     * place and never replaced.
     */
    private List<ICAnalyseStatList> mTableDatas = new ArrayList<>();

    private MenuPw mCarMenuPw;
    private List<String> mCarDatas = new ArrayList<>();
    private ChartListAdapter mAdapter;

    private MenuSeriePw mMenuSeriePw;
    /**
     * Brands with their series, in the same order as the outer and inner dimensions of the
     * check-state arrays; getSeriesId walks both together.
     */
    private List<BrandCar.Brand> mBrandDatas = new ArrayList<>();

    private MultiChoicePw mMultiChoicePw;
    /**
     * Consultant list handed to MultiChoicePw at construction and refilled in place by the
     * consultant request.
     */
    private List<SalesConsultants> mMultiData = new ArrayList<>();

    // 车系的第一层列表的checkbox的勾选状态
    private boolean isChecked;
    // 车系的第二层的checkbox勾选状态
    private boolean[] isGroupChecked;
    //车系的第三层的checkbox勾选状态
    private boolean[][] isChilChecked;
    //柱状图颜色
    public static final int[] COLORS = {
            Color.parseColor("#FFA746"), Color.parseColor("#00C3D1"), Color.parseColor("#FF66D1"), Color.parseColor("#66C7FF"),
            Color.parseColor("#E56C5E"), Color.parseColor("#8F7CE5")
    };
    /**
     * X-axis labels, one per column. Its length fixes how many columns are drawn, so it must match
     * mDatas and COLORS in length and order.
     */
    public static final String XTYPES[] = {"H", "A", "B/C/N", "F", "O", "合计"};
    /**
     * Reused buffers, cleared at the start of each chart rebuild.
     */
    private List<AxisValue> axisValues = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();

    //1–按车系，2-按顾问(查询类型)
    private int queryType = 1;
    //车系id（多个逗号分隔）
    private String serieIds = "";
    //顾问id（多个逗号分隔）
    private String saleIds = "";
    private int mRequestSeq;

    /**
     * Inflates the menu that holds the help item, which the toolbar's menu listener in
     * initViewsAndEvents handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_analysis_table;
    }

    @Override
    protected void initViewsAndEvents() {

        // Must run before the requests below, because they all read sessionKey.
        sessionKey = UserUtils.getInstance(this).getUser().getSessionKey();

        // Both lookups are asynchronous. Their callbacks fill mBrandDatas and mMultiData, which
        // the filter popups built later in this method read.
        requestGetBrandAndSeriesByCompList();
        requestGetSalesConsultantList();

        mHelpPw = new HelpPw(this, 2);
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
                switch (item.getItemId()) {

                    case R.id.menu_item_help:
                        mHelpPw.showPopupWindow(toolbar);
                        break;
                }
                return true;
            }
        });
        //按车系、按顾问
        mCarDatas.add("按车系");
        mCarDatas.add("按顾问");
        mCarMenuPw = new MenuPw(AnalysisTableActivity.this, mCarDatas);

        mCarMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                tvCar.setText(data.get(position));
                switch (position) {
                    case 0:
                        queryType = 1;
                        tvType.setText("车系/级别");
                        break;
                    case 1:
                        queryType = 2;
                        tvType.setText("顾问/级别");
                        break;
                }
                // Only the mode changes here; the existing serieIds or saleIds are still sent. The
                // adapter picks up the new type in initDatas when the response arrives.
                onRequestGetICAnalyseStatList();
            }
        });
        // Dismissing any popup clears the highlight that onClick set on its selector.
        mCarMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
            }
        });
        //顾问
        mMultiChoicePw = new MultiChoicePw(AnalysisTableActivity.this, mMultiData);
        mMultiChoicePw.setOnConfirmClickListener(this);
        mMultiChoicePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
        //车系
        mMenuSeriePw = new MenuSeriePw(AnalysisTableActivity.this);
        mMenuSeriePw.setOnSerieClickListener(this);
        mMenuSeriePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });

        //适配器
        mAdapter = new ChartListAdapter(AnalysisTableActivity.this, mTableDatas);
        // initDatas sets this again on every response, so this call only covers the list before
        // the first report arrives.
        mAdapter.setType(queryType);

        // Views without @BindView are looked up by hand. This must happen before the first report
        // request, whose callback writes to them.
        tvType = (TextView) findViewById(R.id.tvType);
        llCat = (LinearLayout) findViewById(R.id.llCat);
        tvCar = (TextView) findViewById(R.id.tvCar);
        ivCarArrow = (ImageView) findViewById(R.id.ivCarArrow);

        llFilter = (LinearLayout) findViewById(R.id.llFilter);
        tvFilter = (TextView) findViewById(R.id.tvFilter);
        ivFilterArrow = (ImageView) findViewById(R.id.ivFilterArrow);

        columnChart = (ColumnChartView) findViewById(R.id.chart);
        tvLevelH = (TextView) findViewById(R.id.tvLevelH);
        tvLevelA = (TextView) findViewById(R.id.tvLevelA);
        tvLevelBCN = (TextView) findViewById(R.id.tvLevelBCN);
        tvLevelF = (TextView) findViewById(R.id.tvLevelF);
        tvLevelO = (TextView) findViewById(R.id.tvLevelO);
        tvTotal = (TextView) findViewById(R.id.tvTotal);

        lvState = (ListView) findViewById(R.id.lvState);
        lvState.setAdapter(mAdapter);

        llCat.setOnClickListener(this);
        llFilter.setOnClickListener(this);

        // Initial load, sent with queryType 1 and empty id filters.
        onRequestGetICAnalyseStatList();
        switchSkin();

    }

    private void switchSkin() {
        // isHaima comes from the base class and selects the toolbar colours and back icon. The
        // else branch repeats the defaults set during setup.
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
    public void onConfirmClick() {
        // Series-filter confirm. Both id strings are reset, so only the checked series are sent
        // and any earlier consultant filter is dropped.
        saleIds = "";
        serieIds = "";
        getSeriesId();
        onRequestGetICAnalyseStatList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCat://类别
                // The dropdown is sized to the width of the category bar it opens under.
                mCarMenuPw.setWidth(v.getWidth());
                mCarMenuPw.update();
                mCarMenuPw.showPopupWindow(v);
                tvCar.setSelected(true);
                ivCarArrow.setSelected(true);
                // Only one selector is highlighted at a time.
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
                break;
            case R.id.llFilter://筛选
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                // Which filter popup opens depends on the current mode: the series tree for 1, the
                // consultant multi-choice for 2.
                if (queryType == 1) {
                    mMenuSeriePw.update();
                    mMenuSeriePw.showPopupWindow(v);

                } else if (queryType == 2) {
                    mMultiChoicePw.update();
                    mMultiChoicePw.showPopupWindow(v);

                }
                break;
        }
    }

    private void getSeriesId() {
        // Collects the ids of every checked series. It walks the brands and their series with the
        // same indices as isChilChecked, which onCalculation sized from this same list.
        for (int i = 0; i < mBrandDatas.size(); i++) {
            for (int j = 0; j < mBrandDatas.get(i).lstSeriesReportPojo.size(); j++) {
                if (isChilChecked[i][j]) {
                    serieIds += mBrandDatas.get(i).lstSeriesReportPojo.get(j).seriesId + ",";
                }
            }
        }

        // 去掉末尾的逗号
        if (serieIds != null && serieIds.length() > 0) {
            serieIds = serieIds.substring(0, serieIds.length() - 1);
        }
    }

    //顾问列表点击事件
    @Override
    public void onConfirmClick(List<SalesConsultants> mMultiData) {
        // Consultant confirm mirrors the series case: it clears serieIds so that only saleIds
        // filter the report.
        saleIds = "";
        serieIds = "";
        getNumberId(mMultiData);
        onRequestGetICAnalyseStatList();
    }

    private void getNumberId(List<SalesConsultants> mMultiData) {
        // Appends the id of each selected consultant, comma-separated, in list order.
        for (int i = 0; i < mMultiData.size(); i++) {
            if (mMultiData.get(i).isSelected) {
                saleIds += mMultiData.get(i).id + ",";
            }
        }
        // 去掉末尾的逗号
        if (saleIds != null && saleIds.length() > 0) {
            saleIds = saleIds.substring(0, saleIds.length() - 1);
        }
    }


    //----------------------------网络请求、网络请求回来的数据的逻辑处理-------------------------------

    /**
     * 获取销售顾问列表，供按顾问查看报表的时候使用
     */

    private void requestGetSalesConsultantList() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);

        String url = "https://restapi.example/spark/rest/common/baseData/getSalesConsultantList";
        OkHttpUtils.get(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<ArrayList<SalesConsultants>>() {
                        }.getType();
                        List<SalesConsultants> list = new Gson().fromJson(s, type);
                        // The last entry of a non-empty response is dropped before the list is
                        // stored.
                        if (list != null && list.size() > 0) {
                            list.remove(list.size() - 1);
                        }
                        if (list != null) {
                            // Refilled in place, so MultiChoicePw, which was given this list
                            // object at construction, sees the new entries.
                            mMultiData.clear();
                            mMultiData.addAll(list);
                        }
                    }
                });
    }

    /**
     * 获取品牌以及车系的列表
     */
    private void requestGetBrandAndSeriesByCompList() {

        String url = "https://restapi.example/spark/rest/report/getBrandAndSeriesByCompList";
        OkHttpUtils.get(url)
                .params("sessionKey", sessionKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BrandCar car = new Gson().fromJson(s, BrandCar.class);

                        // Brand data, check-state arrays and popup contents are replaced together
                        // so that their shapes stay aligned. A response without data leaves all
                        // three unchanged.
                        if (car.data != null) {
                            mBrandDatas.clear();
                            mBrandDatas.addAll(car.data);
                            // Must run before loadData so that the popup receives the freshly
                            // allocated arrays.
                            onCalculation(car.data);
                            mMenuSeriePw.loadData(AnalysisTableActivity.this, mBrandDatas, isChecked, isGroupChecked, isChilChecked);
                        }
                    }
                });
    }

    /**
     * Allocates all-false check states shaped like the brand list: one flag per brand and, for
     * each brand, one flag per series. For 2 brands with 3 and 1 series, isChilChecked becomes
     * [[f,f,f],[f]].
     */
    private void onCalculation(List<BrandCar.Brand> data) {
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
     * 获取分析统计列表
     */
    private void onRequestGetICAnalyseStatList() {

        // Sends the mode and both id strings; when no filter is chosen, the empty strings are sent
        // as they are.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("queryType", queryType + "");
        params.put("serieIds", serieIds);
        params.put("saleIds", saleIds);
        final int seq = ++mRequestSeq;

        String url = "https://restapi.example/spark/rest/report/getICAnalyseStatList";
        OkHttpUtils.get(url)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        Type type = new TypeToken<ArrayList<ICAnalyseStatList>>() {
                        }.getType();
                        List<ICAnalyseStatList> list = new Gson().fromJson(s, type);
                        // Order matters here. initDatas zeroes the totals and clears the rows, the
                        // new rows are summed into mDatas, and then they are added to the table
                        // before the chart and totals are drawn. A null parse leaves the previous
                        // report on screen.
                        if (list != null) {
                            initDatas();
                            onCalculationCarData(list);
                            mTableDatas.addAll(list);
                            setData();
                        }

                    }
                });
    }

    /**
     * Resets state for a new response. It also pushes the current queryType to the adapter so the
     * rows render for the active mode.
     */
    private void initDatas() {
        for (int i = 0; i < mDatas.length; i++) {
            mDatas[i] = 0;
        }
        mTableDatas.clear();
        mAdapter.setType(queryType);
    }

    /**
     * Adds each row's levels into the matching slots. Example: rows with B/C/N of 1/2/0 and 3/0/1
     * give mDatas[2] = 7.
     */
    private void onCalculationCarData(List<ICAnalyseStatList> list) {
        for (int i = 0; i < list.size(); i++) {
            mDatas[0] += list.get(i).getLevelH();
            mDatas[1] += list.get(i).getLevelA();
            mDatas[2] += list.get(i).getLevelB() + list.get(i).getLevelC() + list.get(i).getLevelN();
            mDatas[3] += list.get(i).getLevelF();
            mDatas[4] += list.get(i).getLevelO();
            mDatas[5] += list.get(i).getTotal();
        }
    }

    private void setData() {
        setGenerateData();
        setTableData();
    }

    /**
     * Rebuilds the chart from mDatas. Selection, zoom and touch are turned off so the chart is
     * display-only.
     */
    private void setGenerateData() {
        initColumnData();
        columnData = new ColumnChartData(columns);
        columnData.setAxisXBottom(new Axis(axisValues).setHasLines(false).setTextColor(getResources().getColor(R.color.colorGray)));
        columnChart.setColumnChartData(columnData);
        columnChart.setValueSelectionEnabled(false);
        columnChart.setZoomEnabled(false);
        columnChart.setValueTouchEnabled(false);
    }

    /**
     * Builds one single-value column per XTYPES entry, coloured from COLORS by index, and adds
     * each column's axis label alongside it.
     */
    private void initColumnData() {
        columns.clear();
        axisValues.clear();
        int numSubcolumns = 1;
        int numColumns = XTYPES.length;
        // If every total is zero, the real bars would all be flat. The else branch then draws
        // equal grey placeholder bars of height 100, each labelled "0".
        if (mDatas[0] > 0 || mDatas[1] > 0 || mDatas[2] > 0 || mDatas[3] > 0 || mDatas[4] > 0 || mDatas[5] > 0) {
            for (int i = 0; i < numColumns; ++i) {
                List<SubcolumnValue> values = new ArrayList<>();
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(mDatas[i], COLORS[i]));
                    axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                    Column column = new Column(values);
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                    columns.add(column);
                }
            }
        } else {
            // 没有数据时显示灰色占位柱
            for (int i = 0; i < numColumns; ++i) {
                List<SubcolumnValue> values = new ArrayList<>();
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(100f, Color.parseColor("#E6E6E6")).setLabel("0"));
                    axisValues.add(new AxisValue(i).setLabel(XTYPES[i]));
                    Column column = new Column(values);
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                    columns.add(column);
                }
            }
        }

    }

    /**
     * Writes the six totals under the chart and refreshes the list, whose rows were added to
     * mTableDatas before this runs.
     */
    private void setTableData() {
        tvLevelH.setText(mDatas[0] + "");
        tvLevelA.setText(mDatas[1] + "");
        tvLevelBCN.setText(mDatas[2] + "");
        tvLevelF.setText(mDatas[3] + "");
        tvLevelO.setText(mDatas[4] + "");
        tvTotal.setText(mDatas[5] + "");
        mAdapter.notifyDataSetChanged();
    }
}
