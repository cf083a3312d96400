/*
 * Fetches time-based visitor-flow statistics for one day or one month and shows them in three
 * places: totals in a list header, detail rows in a table, and a line chart. initViewsAndEvents
 * starts in month mode on the current month, builds the header and adapter, sends the first
 * request and then builds the filter menu. The menu and the two date pickers only change the
 * shared type and dateTime fields, then call requestGetFluxTimeStatList again. Every successful
 * response either refreshes the header, table and chart through refreshData or resets them all to
 * zero and empty.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowTimeTrendEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.ChartUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：客流量-时间分析-趋势统计
 */

public class FlowTrendFragment extends BaseBeforeFragment {


    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.tableListview)
    ListView tableListview;

    /**
     * Inflated once and added as the list header; the chart and the three total TextViews below
     * are looked up inside it.
     */
    private View headerTrendStatementChartView;
    LineChart lineChart;
    TextView tvArrive;
    TextView tvPhone;
    TextView tvAll;

    /**
     * Holds every record except the first, rebuilt in place on each response, then passed to the
     * adapter notification and the chart builder.
     */
    private List<FlowTimeTrendEntity> mListData = new ArrayList<>();
    private TableAdapter mAdapter;


    /**
     * Created in initFilter, which runs during setup, so the llType click handler expects it to
     * exist.
     */
    private MenuPw mMenuPw;
    /**
     * Read once at setup and sent with every request.
     */
    private String sessionKey;

    /**
     * 时间标识
     */
    private String dateTime;
    /**
     * 1 means by day and 2 means by month; it decides which picker opens, which date format
     * dateTime uses, and is sent as the request's "type" parameter.
     */
    private int type;
    private int mRequestSeq;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_trend;
    }

    @Override
    protected void initViewsAndEvents() {
        sessionKey = UserUtils.getInstance(getActivity()).getUser().getSessionKey();

        // These defaults match menu item 1 ("按月"): type 2, with dateTime in yyyy-MM form for the
        // current month.
        tvType.setText("按月");
        type = 2;
        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        dateTime = DateUtils.getDate(new Date(), "yyyy-MM");

        View headerView = headerTrendStatementChartView = LayoutInflater.from(getActivity()).inflate(R.layout.header_trendstatement_chart, null);
        // The header is added before setAdapter, which older ListView versions require.
        tableListview.addHeaderView(headerTrendStatementChartView);

        mAdapter = new TableAdapter(getActivity(), mListData);
        tableListview.setAdapter(mAdapter);
        tvArrive = (TextView) ViewHolder.get(headerView, R.id.tvArrive);
        tvPhone = (TextView) ViewHolder.get(headerView, R.id.tvPhone);
        tvAll = (TextView) ViewHolder.get(headerView, R.id.tvAll);
        lineChart = (LineChart) ViewHolder.get(headerView, R.id.chart);
        ChartUtils.initLineChart(getActivity(), lineChart);
        // The chart is given data built from the still-empty list, so it is set up before the
        // first response arrives.
        lineChart.setData(ChartUtils.getLineData(getActivity(), lineChart, mListData));
        lineChart.animateXY(3000, 3000);

        requestGetFluxTimeStatList();
        initFilter();
    }

    private void initFilter() {
        List<String> mMenuTitles = new ArrayList<>();
        mMenuTitles.clear();
        mMenuTitles.add("按天");
        mMenuTitles.add("按月");
        mMenuPw = new MenuPw(getActivity(), mMenuTitles);
        // Position 0 switches to day mode and position 1 to month mode; both reset the date to now
        // and then re-request. Any other position only relabels tvType before re-requesting.
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> menuTitles, int position) {
                tvType.setText(menuTitles.get(position));

                if (position == 0) {
                    dateTime = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                    tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                    type = 1;
                } else if (position == 1) {
                    dateTime = DateUtils.getDate(new Date(), "yyyy-MM");
                    tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                    type = 2;
                }

                requestGetFluxTimeStatList();
            }
        });

        // Clears the highlight that onClick set when the menu was opened.
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });

    }


    @OnClick({R.id.llType, R.id.llTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                // The popup is sized to the width of the clicked row, and update() applies that
                // width before the popup is shown.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.llTime:
                // The selected state highlights the label and arrow until the picker's dismiss
                // listener clears it.
                tvTime.setSelected(true);
                ivTimeArrow.setSelected(true);

                if (type == 1) {
                    selectTime();
                } else if (type == 2) {
                    selectMonthday();
                }

                break;

        }
    }

    /**
     * Opens a new day-granularity picker starting at today. A pick updates the label, sets
     * dateTime to yyyy-MM-dd and re-requests; dismissal clears the highlight. The week callback is
     * ignored.
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        //设置不循环滚动
        pvTime.setCyclic(false);
        //设置可点击外部取消
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                dateTime = DateUtils.getDate(date, "yyyy-MM-dd");
                requestGetFluxTimeStatList();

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
     * Month-granularity counterpart of selectTime: dateTime becomes yyyy-MM. It leaves type
     * unchanged and is only reached when type is 2.
     */
    private void selectMonthday() {
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        //设置不循环滚动
        pvTime.setCyclic(false);
        //设置可点击外部取消
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                dateTime = DateUtils.getDate(date, "yyyy-MM");
                requestGetFluxTimeStatList();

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
     * Sends the current sessionKey, dateTime and type, with type as a decimal string such as "2".
     * Only onSuccess is overridden here, so this callback changes nothing on a failed request.
     */
    private void requestGetFluxTimeStatList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("dateTime", dateTime);
        params.put("type", type + "");
        final int seq = ++mRequestSeq;

        OkHttpUtils.get("https://restapi.sales.example/spark/rest/report/getFluxTimeStatList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String list, Call call, Response response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The body arrives as a raw String. A TypeToken keeps the generic list
                        // type so Gson can build FlowTimeTrendEntity objects. This local type
                        // hides the int field of the same name.
                        Type type = new TypeToken<ArrayList<FlowTimeTrendEntity>>() {
                        }.getType();
                        List<FlowTimeTrendEntity> data = new Gson().fromJson(list, type);
                        // When the data is null or empty, the table is cleared, the totals show
                        // "0" and the chart is rebuilt empty, so values from the previous date do
                        // not stay on screen.
                        if (data != null && data.size() > 0) {
                            refreshData(data);
                        } else {
                            if (mListData != null) {
                                mListData.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                            tvArrive.setText("0");
                            tvPhone.setText("0");
                            tvAll.setText("0");
                            lineChart.clear();
                            lineChart.setData(ChartUtils.getLineData(getActivity(), lineChart, mListData));
                            lineChart.animateXY(3000, 3000);
                        }
                    }
                });
    }

    /**
     * Treats record 0 as the totals for the header and records 1 onward as rows. Example: 5
     * records put record 0's counts in the header and 4 entries in the table and chart. A single
     * record fills the header and leaves the table and chart empty.
     */
    private void refreshData(List<FlowTimeTrendEntity> list) {
        mListData.clear();
        if (mListData != null) {
            for (int i = 0; i < list.size(); i++) {
                FlowTimeTrendEntity entity = list.get(i);
                if (i == 0) {

                    // Appending "" turns the counts into text, so setText does not read an int as
                    // a string-resource ID.
                    tvArrive.setText(entity.getTimeStoreCount() + "");
                    tvPhone.setText(entity.getTimeCallCount() + "");
                    tvAll.setText(entity.getTimeCount() + "");

                } else {
                    mListData.add(entity);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        // The chart is cleared before new data is set, then animated again on every refresh.
        lineChart.clear();
        lineChart.setData(ChartUtils.getLineData(getActivity(), lineChart, mListData));
        lineChart.animateXY(3000, 3000);
    }

    /**
     * Renders one table row per entry of the list passed in. Positions count data rows only,
     * because ListView handles the header separately.
     */
    public class TableAdapter extends BaseListAdapter<FlowTimeTrendEntity> {

        public TableAdapter(Context context, List<FlowTimeTrendEntity> mListData) {
            super(context, mListData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.table_item_timetrend, null);
            LinearLayout llRoot = (LinearLayout) v.findViewById(R.id.llRoot);
            TextView tvTimeOrFlow = (TextView) v.findViewById(R.id.tvTimeOrFlow);
            TextView tvArrive = (TextView) v.findViewById(R.id.tvArrive);
            TextView tvPhone = (TextView) v.findViewById(R.id.tvPhone);
            TextView tvAll = (TextView) v.findViewById(R.id.tvAll);

            FlowTimeTrendEntity entity = getData().get(position);
            tvTimeOrFlow.setText(entity.getTimeName() + "");
            // As in the header, appending "" makes setText show the number instead of looking it
            // up as a resource ID.
            tvArrive.setText(entity.getTimeStoreCount() + "");
            tvPhone.setText(entity.getTimeCallCount() + "");
            tvAll.setText(entity.getTimeCount() + "");

            // Rows alternate in colour: even positions, including the first data row, are white
            // and odd ones are light grey.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }

            return v;
        }
    }

}
