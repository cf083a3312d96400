/*
 * Loads a customer filing count for one month or one day and shows it as a line chart plus a list
 * of time intervals. The chart and a totals header are inflated by hand and added to the ListView
 * as its two headers. While the list scrolls, suspensionView is shown as a floating copy of that
 * totals header. dateType and statDate together describe the current query. The type menu, the
 * date pickers and startup each update them and then call onRequestGetData. A successful response
 * replaces mDataList and redraws both the adapter and the chart from it.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.customer.TimeTrendAdapter;
import com.galneto.isales.bean.statement.customer.TimeTrendEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description: 时段趋势
 */

public class TimeTrendFragment extends BaseBeforeFragment {
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    @BindView(R.id.suspensionView)
    View suspensionView;
    @BindView(R.id.lvDataList)
    ListView lvDataList;
    @BindView(R.id.tvTotalNumber)
    TextView tvTotalNumber;

    /**
     * Total label inside the second list header, as opposed to tvTotalNumber in the fragment's own
     * layout; every response writes the same number to both.
     */
    private TextView tvSTotalNumber;

    /**
     * True while the list is idle. The onScroll handler only moves the floating header while this
     * is false, so fling settling and layout passes at rest leave it alone.
     */
    private boolean isScrollIdle = true;
    // 保存滑动到顶部时距顶部的距离
    private int filterViewTopSpace;
    // 过滤菜单距离顶部的距离
    private int titleViewHeight = 0;
    // 筛选条件的父视图
    private View itemHeaderFilterView;

    private View headerChartView;
    private View headerSuspensionView;

    private MenuPw mMenuPw;

    //图表
    private LineChart lineChart;
    private TimeTrendAdapter mAdapter;
    /**
     * Shared by reference with mAdapter and read again by initLineData, so it must be cleared and
     * refilled in place, never reassigned.
     */
    private List<TimeTrendEntity> mDataList = new ArrayList<>();

    /**
     * 0 means month and 1 means day, matching the menu positions in initFilter. It is sent to the
     * server as a string and picks which picker btnFilter opens.
     */
    private int dateType = 0; // 按月
    /**
     * Must use the format that matches dateType, "yyyy-MM" for months and "yyyy-MM-dd" for days,
     * because it is sent unchanged as the statDate parameter.
     */
    private String statDate; // 日期

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_time_trend;
    }

    @Override
    protected void initViewsAndEvents() {
        // Headers are built first because initListView adds them to the ListView before calling
        // setAdapter.
        initHeaderView();

        initListView();

        initFilter();

        // Starts in month mode to match the initial dateType of 0.
        statDate = DateUtils.getDate("yyyy-MM");
        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));

        onRequestGetData();
    }

    private void initHeaderView() {
        headerChartView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_time_trend_chart, null);
        lineChart = (LineChart) headerChartView.findViewById(R.id.mLineChart);
        initLineChart();
        // Draws an empty chart holding only the origin point, since no data has arrived yet; there
        // is nothing to clear, so false is passed.
        initLineData(false);

        headerSuspensionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_time_trend_header, null);
        tvSTotalNumber = ((TextView) headerSuspensionView.findViewById(R.id.tvTotalNumber));
    }

    private void initLineChart() {
        lineChart.setDescription(""); // 去除描述
        lineChart.setTouchEnabled(false); //禁止线条点击
        lineChart.getLegend().setEnabled(false); //不显示图上图例

        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴显示在下边
        lineChart.getXAxis().setDrawGridLines(false);// 不显示x轴的网格
        lineChart.getXAxis().setTextSize(6f); // x轴字体大小

        lineChart.getAxisRight().setEnabled(false); // 不显示右侧坐标轴
        lineChart.getAxisLeft().setDrawGridLines(false);//不显示左侧网格线
        lineChart.getAxisLeft().setAxisMinValue(0); // 最小值为0
    }

    private void initListView() {
        // Header order matters: the chart is child position 0 and the totals header is position 1,
        // which is what the 1 - firstVisibleItem lookup in onScroll relies on.
        lvDataList.addHeaderView(headerChartView);
        lvDataList.addHeaderView(headerSuspensionView);

        mAdapter = new TimeTrendAdapter(getActivity(), mDataList);
        lvDataList.setAdapter(mAdapter);
        lvDataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // 获取是否在滑动
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // 获取筛选条件所在view的高度以及距离上面view的高度（此处如果有head，距离为 1- firstVisibleItem）
                if (!isScrollIdle) {
                    if (itemHeaderFilterView == null) {
                        // With firstVisibleItem 0, child 1 is the totals header; with
                        // firstVisibleItem 1 the chart has scrolled away, so child 0 is that
                        // header.
                        itemHeaderFilterView = lvDataList.getChildAt(1
                                - firstVisibleItem);
                    }
                    if (itemHeaderFilterView != null) {
                        filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                    }

                    // The floating copy is hidden while the real header is still below the top
                    // edge, and shown once its top reaches 0 dp or goes above it.
                    if (filterViewTopSpace > titleViewHeight) {
                        suspensionView.setVisibility(View.GONE);
                    } else {
                        suspensionView.setVisibility(View.VISIBLE);
                    }

                    // 头部已滑出可见区域时，悬浮view显示
                    if (firstVisibleItem > 1) {
                        suspensionView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //过滤
    private void initFilter() {
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("按月");
        list.add("按天");
        mMenuPw = new MenuPw(getActivity(), list);
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> menuData, int position) {
                // The menu position is stored directly as dateType, so the order of the list
                // entries above defines 0 as month and 1 as day.
                dateType = position;
                tvTypeName.setText(menuData.get(position));
                // Switching type resets the date to today in the new granularity, so statDate
                // never keeps a format that does not match the new dateType.
                switch (position) {
                    case 0: // 按月
                        statDate = DateUtils.getDate(new Date(), "yyyy-MM");
                        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                    case 1: // 按天
                        statDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                        break;
                }
                onRequestGetData();
            }
        });

        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTypeName.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });
    }

    @OnClick({R.id.btnType, R.id.btnFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnType:// 类型
                // The popup takes the width of the button that opened it, and update applies that
                // width before it is shown.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                // The selected state tints the label and arrow while the menu is open; the dismiss
                // listener in initFilter clears it.
                tvTypeName.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.btnFilter:// 过滤
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                // The picker follows the current dateType, so the chosen date always comes back in
                // the format that dateType needs.
                switch (dateType) {
                    case 0: // 按月
                        selectMonthday();
                        break;
                    case 1: // 按天
                        selectTime();
                        break;
                }
                break;
        }
    }

    // 获取数据
    private void onRequestGetData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("dateType", dateType + "");
        params.put("statDate", statDate);

        OkHttpUtils.get("https://restapi.report-service.example/spark/rest/report/getCustomerFilingTimeReport")
                .tag(getActivity())
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String jsonStr, Call call, Response response) {
                        // Gson fills JsonEntity by its field names. The response must carry
                        // timeIntervals, because that list is passed straight to addAll.
                        JsonEntity entity = new Gson().fromJson(jsonStr, JsonEntity.class);

                        if (entity != null) {
                            tvSTotalNumber.setText(entity.totalNumber + "");
                            tvTotalNumber.setText(entity.totalNumber + "");

                            // Replaces the list in place so the adapter, which holds the same
                            // list, sees the new rows on notifyDataSetChanged.
                            mDataList.clear();
                            mDataList.addAll(entity.timeIntervals);
                            mAdapter.notifyDataSetChanged();

                            // The chart is rebuilt from the refreshed mDataList, so this must run
                            // after the list has been refilled.
                            initLineData(true);
                        }
                    }
                });
    }

    /**
     * Builds one filled line from mDataList with a leading origin point. For example, intervals
     * named 9 and 10 with counts 3 and 5 give labels "0", "9", "10" and entries (0 at x 0), (3 at
     * x 1), (5 at x 2).
     */
    private void initLineData(boolean isClear) {
        lineChart.resetTracking();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<ILineDataSet> chartlinedataSet = new ArrayList<>();
        ArrayList<Entry> valsOne = new ArrayList<>();

        labels.add("0");
        valsOne.add(new Entry(0, 0));

        for (int i = 0; i < mDataList.size(); i++) {
            TimeTrendEntity entity = mDataList.get(i);
            labels.add(entity.getName() + "");
            // The Entry constructor here takes the value first and the x index second, so the
            // count is the height and i + 1 moves every point past the origin slot.
            valsOne.add(new Entry(entity.getNumber(), i + 1));
        }

        LineDataSet dataSetOne = new LineDataSet(valsOne, "DataSet");
        dataSetOne.setLineWidth(1f);
        dataSetOne.setCircleRadius(2f);
        dataSetOne.setDrawFilled(true);//是否填充颜色
        dataSetOne.setValueTextColor(getColor(R.color.chart_color_00B9FF));
        dataSetOne.setColor(getColor(R.color.chart_color_00B9FF));
        dataSetOne.setCircleColor(getColor(R.color.chart_color_00B9FF));
        chartlinedataSet.add(dataSetOne);

        LineData lineData = new LineData(labels, chartlinedataSet);

        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels drop the fraction by an int cast, so a count of 3.0 is printed as
                // 3.
                return String.valueOf((int) value);
            }
        });

        // Only refreshes after the first one clear the chart before new data is set.
        if (isClear) {
            lineChart.clear();
        }
        lineChart.setData(lineData);
        lineChart.animateXY(2000, 2000);
    }

    private int getColor(int colorId) {
        return getActivity().getResources().getColor(colorId);
    }

    //日期选择器
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String _dateStr = DateUtils.getDate(date, "yyyy-MM-dd");

                // A result of 1 is treated as the chosen day being later than today; such a choice
                // leaves statDate and the label unchanged and only shows a toast.
                int result = DateUtils.compareDate(_dateStr, DateUtils.getDate(new Date()), "yyyy-MM-dd");
                if (result != 1) {
                    tvFilter.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                    statDate = _dateStr;
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(getActivity(), "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String formatDate) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    private void selectMonthday() {
        // Same flow as selectTime, but it picks only a year and month and compares them at
        // "yyyy-MM" granularity, so any day in the current month is accepted.
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String _dateStr = DateUtils.getDate(date, "yyyy-MM");

                int result = DateUtils.compareDate(_dateStr, DateUtils.getDate(new Date()), "yyyy-MM");
                if (result != 1) {
                    tvFilter.setText(DateUtils.getDate(date, "yyyy年MM月"));
                    statDate = _dateStr;
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(getActivity(), "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String formatDate) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    /**
     * Shape of the report response: a total count and the per-interval rows shown in the list and
     * the chart.
     */
    class JsonEntity {
        public int totalNumber;
        public List<TimeTrendEntity> timeIntervals;
    }
}
