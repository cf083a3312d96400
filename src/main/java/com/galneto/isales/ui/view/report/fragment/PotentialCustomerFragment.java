/*
 * Shows counts of customers by level (N, H, A, B, C and total), grouped either by car series or by
 * sales adviser, as a table with a pie chart above it. Setup builds two list headers (the chart
 * and a column-title row), loads the brand and series choices, and requests the statistics. The
 * success callback refills the shared row list, and refreshData sums the columns into the chart,
 * both header rows and the percentage labels. queryType, serieIds and saleIds are the request
 * state that the filter popups and the host's adviser picker change before each reload. A scroll
 * listener shows the pinned header once the in-list header row reaches the top.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BrandCar;
import com.galneto.isales.bean.ICAnalyseStatList;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.ChartUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.pop.MenuSeriePw;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PotentialCustomerFragment extends BaseBeforeFragment implements MenuSeriePw.OnSerieClickListener {

    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.ivCarArrow)
    ImageView ivCarArrow;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tableListview)
    ListView tableListview;
    /**
     * 外层包裹头部View
     */
    @BindView(R.id.includeHeaderView)
    View includeHeaderView;
    /**
     * 内部头部的TitleView
     */
    @BindView(R.id.tvTitleT)
    TextView tvTitle;
    /**
     * 内部头部的LevelN
     */
    @BindView(R.id.tvLevelN)
    TextView tvLevelN;
    /**
     * 内部头部的LevelH
     */
    @BindView(R.id.tvLevelH)
    TextView tvLevelH;
    /**
     * 内部头部的LevelA
     */
    @BindView(R.id.tvLevelA)
    TextView tvLevelA;
    /**
     * 内部头部的LevelB
     */
    @BindView(R.id.tvLevelB)
    TextView tvLevelB;
    /**
     * 内部头部的LevelC
     */
    @BindView(R.id.tvLevelC)
    TextView tvLevelC;
    /**
     * 内部头部的Total
     */
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    /**
     * Second list header, holding the column titles and the totals; its top edge decides when the
     * pinned copy appears.
     */
    private View headerSuspensionView;
    /**
     * filter的View，用于获取距离顶部的距离
     */
    private View itemHeaderFilterView;
    /**
     * True while the list is not moving (scroll state 0); onScroll returns early then, so the
     * pinned header only changes during a scroll.
     */
    private boolean isScrollIdle = true;
    /**
     * Last measured top of itemHeaderFilterView in dp, compared against titleViewHeight;
     * titleViewHeight stays 0 in this class, so the pinned header shows once that top reaches 0 dp
     * or goes above it.
     */
    private int filterViewTopSpace;
    /**
     * 占位View的高度
     */
    private int titleViewHeight = 0;
    /**
     * 悬浮头部的TitleView
     */
    private TextView tvTitleInclude;

    /**
     * 悬浮头部的LevelN
     */
    private TextView tvLevelNInclude;
    /**
     * 悬浮头部的LevelH
     */
    private TextView tvLevelHInclude;
    /**
     * 悬浮头部的LevelA
     */
    private TextView tvLevelAInclude;
    /**
     * 悬浮头部的LevelB
     */
    private TextView tvLevelBInclude;
    /**
     * 悬浮头部的LevelC
     */
    private TextView tvLevelCInclude;
    /**
     * 悬浮头部的Total
     */
    private TextView tvTotalInclude;

    /**
     * First list header (position 0), holding the pie chart and its percentage labels.
     */
    private View headerChartView;
    /**
     * 饼图
     */
    private PieChart mPieChart;
    /**
     * Labels beside the chart; refreshData fills them with text such as "N级 25%".
     */
    private TextView tvLabelLevelN;
    private TextView tvLabelLevelH;
    private TextView tvLabelLevelA;
    private TextView tvLabelLevelB;
    private TextView tvLabelLevelC;
    /**
     * 车系选择框
     */
    private MenuPw mCarMenuPw;
    /**
     * 车系详情选择框
     */
    private MenuSeriePw mMenuSeriePw;

    /**
     * Holds the same list object as mTableDatas, so rows are refilled in place and followed by
     * notifyDataSetChanged instead of replacing the list.
     */
    private TableAdapter mAdapter;

    /**
     * 0 - N级
     * 1 - H级
     * 2 - A级
     * 3 - B级
     * 4 - C级
     * 5 - 合计
     */
    private int[] chartData = new int[]{0, 0, 0, 0, 0, 0};

    /**
     * Supplied by the host; picking advisers is handed to it, and it reports the chosen ids back
     * through onUpdateData.
     */
    private OnAdviserClickListener mOnAdviserClickListener;

    /**
     * 1 - 按车系搜
     * 2 - 按顾问搜
     */
    private int queryType = 2;

    /**
     * 车系Ids
     * 逗号隔开
     */
    private String serieIds = "";
    /**
     * 顾问Ids
     * 逗号隔开
     */
    private String saleIds = "";

    /**
     * Rows from the last non-empty response; the adapter reads this list directly.
     */
    private List<ICAnalyseStatList> mTableDatas = new ArrayList<>();
    /**
     * Labels for the grouping menu: index 0 selects queryType 1 (by series), index 1 selects
     * queryType 2 (by adviser).
     */
    private List<String> mCarDatas = new ArrayList<>();
    /**
     * Brands with their series; entry i, series j lines up with isChilChecked[i][j].
     */
    private List<BrandCar.Brand> mBrandDatas = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_potential_customer;
    }

    /**
     * Order matters: the headers must exist before initListView adds them, and mMenuSeriePw must
     * exist before the car-data callback loads it.
     */
    @Override
    protected void initViewsAndEvents() {
        initHeaderView();
        initListView();
        initFilter();

        // Both requests start at once; the first statistics load uses the default queryType 2 with
        // empty id strings.
        onRequestGetCarData();
        onRequestGetData();
    }

    private void initHeaderView() {
        headerChartView = LayoutInflater.from(getActivity()).inflate(R.layout.header_customerstatement_chart, null);
        headerSuspensionView = LayoutInflater.from(getActivity()).inflate(R.layout.header_customerstatement_total, null);

        //饼图
        mPieChart = (PieChart) headerChartView.findViewById(R.id.chart);
        tvLabelLevelN = (TextView) headerChartView.findViewById(R.id.tvNLevel);
        tvLabelLevelH = (TextView) headerChartView.findViewById(R.id.tvHLevel);
        tvLabelLevelA = (TextView) headerChartView.findViewById(R.id.tvALevel);
        tvLabelLevelB = (TextView) headerChartView.findViewById(R.id.tvBLevel);
        tvLabelLevelC = (TextView) headerChartView.findViewById(R.id.tvCLevel);
        mPieChart.setDescription("");
        // The chart starts with placeholder data (first argument true, no labels or values) until
        // refreshData replaces it.
        mPieChart.setData(ChartUtils.getCustomerPieData(true, null, (int[]) null, null));
        // 设置动画效果
        mPieChart.animateXY(1000, 1000);

        //非占位头部
        tvTitleInclude = (TextView) headerSuspensionView.findViewById(R.id.tvTitleT);
        // Same view ids as the pinned header; refreshData writes both copies so they show the same
        // numbers.
        tvLevelHInclude = (TextView) headerSuspensionView.findViewById(R.id.tvLevelH);
        tvLevelAInclude = (TextView) headerSuspensionView.findViewById(R.id.tvLevelA);
        tvLevelBInclude = (TextView) headerSuspensionView.findViewById(R.id.tvLevelB);
        tvLevelCInclude = (TextView) headerSuspensionView.findViewById(R.id.tvLevelC);
        tvLevelNInclude = (TextView) headerSuspensionView.findViewById(R.id.tvLevelN);
        tvTotalInclude = (TextView) headerSuspensionView.findViewById(R.id.tvTotal);

    }

    private void initListView() {
        // Header order fixes positions: the chart is item 0 and the column row is item 1, which
        // onScroll relies on.
        tableListview.addHeaderView(headerChartView);
        tableListview.addHeaderView(headerSuspensionView);
        mAdapter = new TableAdapter(getActivity(), mTableDatas);
        tableListview.setAdapter(mAdapter);
        tableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) {
                    return;
                }
                if (itemHeaderFilterView == null) {
                    // The column row's child index is 1 - firstVisibleItem: child 1 when item 0 is
                    // on top, child 0 when item 1 is on top, and a negative index that yields null
                    // after that. Once found, the view is cached.
                    itemHeaderFilterView = tableListview.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    //这里获取距离顶部的真实高度
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                if (filterViewTopSpace > titleViewHeight) {
                    includeHeaderView.setVisibility(View.GONE);
                } else {//分类header滚动到顶部时显示悬浮头部
                    includeHeaderView.setVisibility(View.VISIBLE);
                }
                //前两个header滚出后始终显示悬浮头部
                if (firstVisibleItem > 1) {
                    includeHeaderView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initFilter() {
        mCarDatas.add("按车系");
        mCarDatas.add("按顾问");
        mCarMenuPw = new MenuPw(getActivity(), mCarDatas);
        mCarMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> datas, int position) {
                // Menu position 0 sets queryType 1 and position 1 sets queryType 2, then the
                // report reloads; serieIds and saleIds are kept as they are.
                tvCar.setText(datas.get(position));
                switch (position) {
                    case 0:
                        queryType = 1;
                        break;
                    case 1:
                        queryType = 2;
                        break;
                }
                onRequestGetData();
            }
        });
        // Clears the selected state so the bar's text and arrow return to normal when the menu
        // closes.
        mCarMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
            }
        });
        mMenuSeriePw = new MenuSeriePw(getActivity());
        // The fragment itself receives onConfirmClick when the series selection is confirmed.
        mMenuSeriePw.setOnSerieClickListener(this);
        mMenuSeriePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
    }

    @OnClick({R.id.llCat, R.id.llFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCat:
                // Matches the menu width to the tapped bar; update applies the new size before the
                // menu is shown.
                mCarMenuPw.setWidth(view.getWidth());
                mCarMenuPw.update();
                mCarMenuPw.showPopupWindow(view);

                tvCar.setSelected(true);
                ivCarArrow.setSelected(true);
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);

                break;
            case R.id.llFilter:
                tvCar.setSelected(false);
                ivCarArrow.setSelected(false);
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);

                // Series mode opens the local series popup; adviser mode hands off to the host
                // with the current saleIds, and the host later calls onUpdateData.
                if (queryType == 1) {
                    mMenuSeriePw.update();
                    mMenuSeriePw.showPopupWindow(view);
                } else if (queryType == 2) {
                    if (mOnAdviserClickListener != null) {
                        mOnAdviserClickListener.onAdviserClick(view, saleIds);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds serieIds from the isChilChecked flags and clears saleIds, so a series choice
     * replaces any adviser choice. Example: with series 12 and 30 checked, the loop builds
     * "12,30," and the trim gives "12,30". If brand data has not arrived, mBrandDatas is empty and
     * both id strings end up empty.
     */
    @Override
    public void onConfirmClick() {
        saleIds = "";
        serieIds = "";
        for (int i = 0; i < mBrandDatas.size(); i++) {
            for (int j = 0; j < mBrandDatas.get(i).lstSeriesReportPojo.size(); j++) {
                if (isChilChecked[i][j]) {
                    serieIds += mBrandDatas.get(i).lstSeriesReportPojo.get(j).seriesId + ",";
                }
            }
        }
        // Drops the trailing comma; when nothing is checked the string stays empty.
        if (serieIds != null && serieIds.length() > 0) {
            serieIds = serieIds.substring(0, serieIds.length() - 1);
        }
        onRequestGetData();
    }


    /**
     * Sends the session key, the current queryType and both comma-separated id lists;
     * DialogCallback handles the request through the activity.
     */
    private void onRequestGetData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("queryType", queryType + "");
        params.put("serieIds", serieIds);
        params.put("saleIds", saleIds);
        OkHttpUtils.get("https://restapi.report.example/spark/rest/report/getICAnalyseStatList")//
                .tag(getActivity())//
                .params(params)//
                .execute(new DialogCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The pinned header is hidden after every successful response; the scroll
                        // listener brings it back on the next scroll.
                        includeHeaderView.setVisibility(View.GONE);
                        Type type = new TypeToken<ArrayList<ICAnalyseStatList>>() {
                        }.getType();
                        List<ICAnalyseStatList> list = new Gson().fromJson(s, type);
                        // A null or empty result clears the previous rows, chart and totals.
                        mTableDatas.clear();
                        if (list != null) {
                            mTableDatas.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        try {
                            refreshData(mTableDatas);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Sums each level over all rows, taking the total from the rows' own totals rather than from
     * the level sums. Example: rows with N 2, total 5 and N 3, total 4 give NLevel 5 and Total 9.
     * The values are stored in chartData, and the chart is redrawn with five slices whose labels,
     * values and colours share the index order N, H, A, B, C.
     */
    private void refreshData(List<ICAnalyseStatList> lists) {

        int HLevel = 0;
        int ALevel = 0;
        int BLevel = 0;
        int NLevel = 0;
        int CLevel = 0;
        int Total = 0;
        for (int i = 0; i < lists.size(); i++) {
            HLevel += lists.get(i).getLevelH();
            ALevel += lists.get(i).getLevelA();
            BLevel += lists.get(i).getLevelB();
            NLevel += lists.get(i).getLevelN();
            CLevel += lists.get(i).getLevelC();
            Total += lists.get(i).getTotal();
        }
        chartData[0] = NLevel;
        chartData[1] = HLevel;
        chartData[2] = ALevel;
        chartData[3] = BLevel;
        chartData[4] = CLevel;
        chartData[5] = Total;
        /**
         *  0 - N级
         *  1 - H级
         *  2 - A级
         *  3 - B级
         *  4 - C级
         */

        int[] subChartData = {NLevel, HLevel, ALevel, BLevel, CLevel};
        String[] data = new String[]{"N级", "H级", "A级", "B级", "C级"};
        int[] colors = new int[]{Color.parseColor("#B6B8DE")
                , Color.parseColor("#64D0E4")
                , Color.parseColor("#C1A5B8")
                , Color.parseColor("#FED857")
                , Color.parseColor("#ED9CAD")};

        // Clears and re-initialises the chart before the new data is set, so the placeholder setup
        // from initHeaderView does not carry over.
        mPieChart.clear();
        ChartUtils.initPieChart(getActivity(), mPieChart);
        mPieChart.setData(ChartUtils.getCustomerPieData(false, data, subChartData, colors));
        // 设置动画效果
        mPieChart.animateXY(1000, 1000);

        // The in-list header row and the pinned header receive the same values.
        tvLevelH.setText(HLevel + "");
        tvLevelA.setText(ALevel + "");
        tvLevelB.setText(BLevel + "");
        tvLevelC.setText(CLevel + "");
        tvLevelN.setText(NLevel + "");
        tvTotal.setText(Total + "");

        tvLevelHInclude.setText(HLevel + "");
        tvLevelAInclude.setText(ALevel + "");
        tvLevelBInclude.setText(BLevel + "");
        tvLevelCInclude.setText(CLevel + "");
        tvLevelNInclude.setText(NLevel + "");
        tvTotalInclude.setText(Total + "");

        // Each label is the level name followed by its share of Total.
        tvLabelLevelN.setText("N级 " + getProportionStr(NLevel, Total));
        tvLabelLevelH.setText("H级 " + getProportionStr(HLevel, Total));
        tvLabelLevelA.setText("A级 " + getProportionStr(ALevel, Total));
        tvLabelLevelB.setText("B级 " + getProportionStr(BLevel, Total));
        tvLabelLevelC.setText("C级 " + getProportionStr(CLevel, Total));
    }

    /**
     * Checks zero first, so 0 of 0 and 0 of a positive total give "0%"; equal non-zero values give
     * "100%". Otherwise, for example 3 of 12 passes 25.0 to NumberUtils.onAmountOfMoneyThree, and a
     * percent sign is appended.
     */
    private String getProportionStr(double data, double Total) {
        String mData;
        if (data == 0) {
            mData = "0%";
        } else if (data == Total) {
            mData = "100%";
        } else {
            mData = NumberUtils.onAmountOfMoneyThree(data / Total * 100) + "%";
        }
        return mData;
    }

    /**
     * Selection flags passed to mMenuSeriePw; onCalculation resets them whenever brand data
     * arrives.
     */
    private boolean isChecked;
    private boolean isGroupChecked[];
    private boolean isChilChecked[][];

    /**
     * Uses a plain StringCallback without a dialog. On success it replaces mBrandDatas, resets the
     * flags to match, and loads them into the series popup.
     */
    private void onRequestGetCarData() {
        OkHttpUtils//
                .get("https://restapi.report.example/spark/rest/report/getBrandAndSeriesByCompList")//
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BrandCar brandCarList = new Gson().fromJson(s, BrandCar.class);
                        // A null data field leaves the earlier brands and flags as they were.
                        if (brandCarList.data != null) {
                            mBrandDatas.clear();
                            mBrandDatas.addAll(brandCarList.data);
                            onCalculation(brandCarList.data);
                            mMenuSeriePw.loadData(getActivity(), mBrandDatas, isChecked, isGroupChecked, isChilChecked);
                        }
                    }
                });
    }


    /**
     * 初始化选中状态
     */
    private void onCalculation(List<BrandCar.Brand> list) {
        // Builds a jagged array, one row per brand sized to that brand's series count, so
        // isChilChecked[i][j] matches lstSeriesReportPojo.get(j) when onConfirmClick reads it.
        isChecked = false;
        isGroupChecked = new boolean[list.size()];
        isChilChecked = new boolean[list.size()][];
        for (int i = 0; i < list.size(); i++) {
            isGroupChecked[i] = false;
            isChilChecked[i] = new boolean[list.get(i).lstSeriesReportPojo.size()];
            for (int j = 0; j < list.get(i).lstSeriesReportPojo.size(); j++) {
                isChilChecked[i][j] = false;
            }
        }
    }

    /**
     * Sets only the text colour and the count; getView sets the row background separately.
     */
    private void setitemBackGround(TextView textView, int level) {
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        textView.setText(level + "");
    }

    public void setOnAdviserClickListener(OnAdviserClickListener onAdviserClickListener) {
        mOnAdviserClickListener = onAdviserClickListener;
    }

    /**
     * Entry point for the host after advisers are picked: stores the ids and reloads, leaving
     * serieIds unchanged.
     */
    public void onUpdateData(String saleIds) {
        this.saleIds = saleIds;
        onRequestGetData();
    }

    /**
     * Draws one table row per ICAnalyseStatList in mTableDatas.
     */
    private class TableAdapter extends SimpleBaseAdapter<ICAnalyseStatList> {

        public TableAdapter(Context context, List<ICAnalyseStatList> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view; the views inside are then looked
            // up through ViewHolder.get.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_list_chart, parent, false);
            }
            LinearLayout llRoot = (LinearLayout) convertView.findViewById(R.id.llRoot);
            TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvLevelH = ViewHolder.get(convertView, R.id.tvLevelH);
            TextView tvLevelA = ViewHolder.get(convertView, R.id.tvLevelA);
            TextView tvLevelB = ViewHolder.get(convertView, R.id.tvLevelB);
            TextView tvLevelC = ViewHolder.get(convertView, R.id.tvLevelC);
            TextView tvLevelN = ViewHolder.get(convertView, R.id.tvLevelN);
            TextView tvTotal = ViewHolder.get(convertView, R.id.tvTotal);
            ICAnalyseStatList analyseStatList = getItem(position);

            // The first column shows the series name or the adviser name depending on queryType,
            // and every bind also rewrites both header titles to match.
            if (queryType == 1) {
                tvTitle.setText(analyseStatList.seriesName);
                PotentialCustomerFragment.this.tvTitle.setText("车系/级别");
                tvTitleInclude.setText("车系/级别");
            } else if (queryType == 2) {
                tvTitle.setText(analyseStatList.salesName);
                PotentialCustomerFragment.this.tvTitle.setText("顾问/级别");
                tvTitleInclude.setText("顾问/级别");
            }

            setitemBackGround(tvLevelH, analyseStatList.levelH);
            setitemBackGround(tvLevelA, analyseStatList.levelA);
            setitemBackGround(tvLevelB, analyseStatList.levelB);
            setitemBackGround(tvLevelC, analyseStatList.levelC);
            setitemBackGround(tvLevelN, analyseStatList.levelN);
            setitemBackGround(tvTotal, analyseStatList.total);

            // Alternates row colours by position parity, with even positions getting the first
            // colour.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }

            return convertView;
        }
    }

    /**
     * Implemented by the host; it receives the tapped filter bar and the current comma-separated
     * saleIds.
     */
    public interface OnAdviserClickListener {
        void onAdviserClick(View view, String saleIds);
    }

}
