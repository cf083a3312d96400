/*
 * Shows a customer report as a column chart and a list, grouped either by the first or the second
 * entry of a type menu (collectType 0 or 1), for one month or one day. The report is filtered by a
 * date granularity (dateType) and a selected date (statDate). initViewsAndEvents builds the list
 * headers and the popup menus, then calls onRequestGetData; every later menu pick or picker choice
 * updates the shared filter fields and calls it again. Each successful response replaces mEntity,
 * pushes it into the adapter and rebuilds the chart from it. A scroll listener shows or hides a
 * floating copy of the second list header as that header leaves the top of the list.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.graphics.Color;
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
import com.galneto.isales.adapter.statement.customer.SourceChannelAdapter;
import com.galneto.isales.bean.statement.customer.SourceChannelEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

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
 * The filter fields dateType, statDate and collectType are the only input to each request, so
 * every handler must set them before it calls onRequestGetData.
 */
public class SourceChannelFragment extends BaseBeforeFragment {
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvDateTypeName)
    TextView tvDateTypeName;
    @BindView(R.id.ivDateTypeArrow)
    ImageView ivDateTypeArrow;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivFilterArrow)
    ImageView ivFilterArrow;
    /**
     * Floating bar in the fragment layout that holds tvTypeTitle and tvTotalNumber; it stands in
     * for headerSuspensionView once that header scrolls off.
     */
    @BindView(R.id.suspensionView)
    View suspensionView;
    private MenuPw mMenuPw;
    private MenuPw mDateMenuPw;
    @BindView(R.id.lvDataList)
    ListView lvDataList;
    /**
     * Inflated with no parent and added as the first list header (position 0); it hosts the column
     * chart.
     */
    private View headerChartView;
    private ColumnChartView mColumnChartView;
    private ColumnChartData mColumnChartData;
    /**
     * Second list header (position 1); its tvSTypeTitle and tvSTotalNumber mirror tvTypeTitle and
     * tvTotalNumber in the floating bar, so both copies are always written together.
     */
    private View headerSuspensionView;
    /**
     * Cached on the first scroll that finds the position-1 header on screen and never cleared
     * afterwards.
     */
    private View itemHeaderFilterView;
    /**
     * Starts true, so onScroll ignores scroll callbacks until the user actually drags or flings
     * the list.
     */
    private boolean isScrollIdle = true;
    private SourceChannelAdapter mAdapter;
    /**
     * Top of the position-1 header in dp, compared against titleViewHeight to decide whether the
     * floating bar shows.
     */
    private int filterViewTopSpace;
    /**
     * Never changed from 0, so the floating bar shows once the header's top reaches the list top
     * or goes above it.
     */
    private int titleViewHeight = 0;
    private TextView tvSTypeTitle;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    private TextView tvSTotalNumber;
    @BindView(R.id.tvTotalNumber)
    TextView tvTotalNumber;
    /**
     * Starts empty so the adapter has an entity before any response; onRequestGetData swaps in
     * each parsed response.
     */
    private SourceChannelEntity mEntity = new SourceChannelEntity();
    /**
     * 0 makes btnFilter open the year-month picker and 1 the year-month-day picker; the value is
     * also sent as a request parameter.
     */
    private int dateType = 0;//默认是按月
    /**
     * Formatted as yyyy-MM when dateType is 0 and as yyyy-MM-dd when it is 1.
     */
    private String statDate;
    /**
     * Starts at 1, so the first request and chart use the channel list; menu position 0 switches
     * the chart to the sources list.
     */
    private int collectType = 1;
    private int mRequestSeq;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_source_channel;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initListView adds the views inflated here as headers, and the first
        // request must read a statDate that has already been set.
        initHeaderView();
        initListView();
        initFilter();
        // The first load covers the current month, matching the default dateType of 0.
        statDate = DateUtils.getDate("yyyy-MM");
        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));

        onRequestGetData();
    }


    private void initHeaderView() {
        headerChartView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_source_channel_chart, null);
        mColumnChartView = (ColumnChartView) headerChartView.findViewById(R.id.mColumnChart);

        headerSuspensionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_source_channel_header, null);
        tvSTypeTitle = (TextView) headerSuspensionView.findViewById(R.id.tvTypeTitle);
        tvSTotalNumber = (TextView) headerSuspensionView.findViewById(R.id.tvTotalNumber);
    }

    private void initListView() {
        // Header order fixes list positions: the chart is position 0 and the suspension header is
        // position 1, which the scroll logic relies on.
        lvDataList.addHeaderView(headerChartView);
        lvDataList.addHeaderView(headerSuspensionView);
        mAdapter = new SourceChannelAdapter(getActivity(), mEntity);
        lvDataList.setAdapter(mAdapter);
        lvDataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any state other than idle (touch scroll or fling) lets onScroll move the
                // floating bar.
                isScrollIdle = scrollState == SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) {
                    return;
                }
                if (itemHeaderFilterView == null) {
                    // Turns list position 1 into a child index: with firstVisibleItem 0 it is
                    // child 1, with 1 it is child 0. Past that the index is negative, no view is
                    // found, and the lookup retries on the next scroll.
                    itemHeaderFilterView = lvDataList.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // The header's top is in pixels and is converted to dp before the comparison;
                    // a header partly scrolled off has a negative top.
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }

                // While the header's top is still below the list top, the header itself is visible
                // and the floating copy is hidden.
                if (filterViewTopSpace > titleViewHeight) {
                    suspensionView.setVisibility(View.GONE);
                } else {
                    suspensionView.setVisibility(View.VISIBLE);
                }
                // Once the first visible item is beyond position 1, the header is fully off
                // screen, so the bar shows whatever the cached top says.
                if (firstVisibleItem > 1) {
                    suspensionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initFilter() {
        List<String> menuList = new ArrayList<>();
        menuList.clear();
        menuList.add("按客户来源");
        menuList.add("按信息渠道");

        mMenuPw = new MenuPw(getActivity(), menuList);
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> selectList, int positionCode) {
                String entryStr = selectList.get(positionCode);
                // The menu position is used directly as collectType, so the order of menuList must
                // match the server's collectType values and the chart branches.
                collectType = positionCode;
                tvTypeName.setText(entryStr);

                mAdapter.setType(collectType);
                // Drops the first character of the chosen entry, e.g. a four-character entry
                // becomes its last three characters, and uses the rest as the column title in both
                // copies.
                tvTypeTitle.setText("" + entryStr.substring(1, entryStr.length()));
                tvSTypeTitle.setText("" + entryStr.substring(1, entryStr.length()));

                // Jumps back to the top so the list header is on screen again, which is why the
                // floating bar is hidden here.
                lvDataList.setSelection(0);
                suspensionView.setVisibility(View.GONE);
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

        List<String> dataMenuList = new ArrayList<>();
        dataMenuList.clear();
        dataMenuList.add("按月");
        dataMenuList.add("按天");

        mDateMenuPw = new MenuPw(getActivity(), dataMenuList);
        mDateMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> selectList, int positionCode) {
                // The date menu position becomes dateType, so entry 0 must stay monthly and entry
                // 1 daily.
                dateType = positionCode;
                tvDateTypeName.setText(selectList.get(positionCode));

                // Switching granularity resets the filter to today at that granularity instead of
                // keeping a previously picked date.
                switch (positionCode) {
                    case 0:
                        statDate = DateUtils.getDate(new Date(), "yyyy-MM");
                        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                    case 1:
                        statDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                        tvFilter.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                        break;
                }
                onRequestGetData();
            }

        });
        mDateMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDateTypeName.setSelected(false);
                ivDateTypeArrow.setSelected(false);
            }
        });
    }

    /**
     * Each popup is sized to the button width before it is shown. The label and arrow are marked
     * selected while it is open, and the matching dismiss listener clears them.
     */
    @OnClick({R.id.btnType, R.id.btnDateType, R.id.btnFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnType:
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);

                tvTypeName.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.btnDateType:
                mDateMenuPw.setWidth(view.getWidth());
                mDateMenuPw.update();
                mDateMenuPw.showPopupWindow(view);

                tvDateTypeName.setSelected(true);
                ivDateTypeArrow.setSelected(true);
                break;
            case R.id.btnFilter:
                tvFilter.setSelected(true);
                ivFilterArrow.setSelected(true);
                // The picker matches the current granularity: a year-month picker for monthly and
                // a full-date picker for daily.
                if (dateType == 0) {
                    selectMonthday();
                } else if (dateType == 1) {
                    selectTime();
                }
                break;
        }
    }

    /**
     * Builds one column per entry, each with a single subcolumn whose value and label are the
     * entry's columnValue. collectType 0 reads getSources() and any other value reads
     * getChannels(). X-axis labels are indexed by the entry's position.
     */
    private void initColumnChartData() {
        List<Column> columns = new ArrayList<Column>();
        List<AxisValue> axisValuesX = new ArrayList<AxisValue>();
        if (collectType == 0) {
            for (int i = 0; i < mEntity.getSources().size(); i++) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                SubcolumnValue value = new SubcolumnValue();
                value.setColor(Color.parseColor("#97D7FF"));
                char[] chars = mEntity.getSources().get(i).columnName.toCharArray();
                char[] chars2 = new char[4];
                // Names longer than two characters are cut to their first two plus two dots, e.g.
                // a five-character name becomes its first two characters followed by "..". Names
                // of two or fewer characters are used whole.
                if (chars.length > 2) {
                    chars2[0] = chars[0];
                    chars2[1] = chars[1];
                    chars2[2] = '.';
                    chars2[3] = '.';
                } else {
                    chars2 = mEntity.getSources().get(i).columnName.toCharArray();
                }
                axisValuesX.add(new AxisValue(i, chars2));
                value.setLabel("" + mEntity.getSources().get(i).columnValue);
                value.setValue(mEntity.getSources().get(i).columnValue);
                values.add(value);
                Column column = new Column(values);
                column.setHasLabels(true);
                // The value label appears only on the column the user selects, not on every column
                // at once.
                column.setHasLabelsOnlyForSelected(true);
                columns.add(column);
            }
        } else {
            for (int i = 0; i < mEntity.getChannels().size(); i++) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                SubcolumnValue value = new SubcolumnValue();
                value.setColor(Color.parseColor("#97D7FF"));
                char[] chars = mEntity.getChannels().get(i).columnName.toCharArray();
                char[] chars2 = new char[4];
                if (chars.length > 2) {
                    chars2[0] = chars[0];
                    chars2[1] = chars[1];
                    chars2[2] = '.';
                    chars2[3] = '.';
                } else {
                    chars2 = mEntity.getChannels().get(i).columnName.toCharArray();
                }
                axisValuesX.add(new AxisValue(i, chars2));
                value.setLabel("" + mEntity.getChannels().get(i).columnValue);
                value.setValue(mEntity.getChannels().get(i).columnValue);
                values.add(value);
                Column column = new Column(values);
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(true);
                columns.add(column);
            }
        }

        // A new chart data object replaces the previous one on each response, so old columns never
        // linger.
        mColumnChartData = new ColumnChartData(columns);
        Axis axisX = new Axis(axisValuesX);
        mColumnChartData.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true);
        mColumnChartData.setAxisYLeft(axisY);
        mColumnChartView.setColumnChartData(mColumnChartData);
        // Zoom is off and scrolling is on, so a long list of columns is browsed sideways at a
        // fixed scale.
        mColumnChartView.setZoomEnabled(false);
        mColumnChartView.setScrollEnabled(true);
    }


    private void onRequestGetData() {
        HttpParams params = new HttpParams();
        // All four filter fields are sent as strings. Because the handlers set them before calling
        // here, each request reflects the latest menu and picker choices.
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("dateType", dateType + "");
        params.put("statDate", statDate);
        params.put("collectType", collectType + "");
        final int seq = ++mRequestSeq;
        OkHttpUtils.get("https://restapi.example/spark/rest/report/getCustomerSourceReport")
                .tag(getActivity())
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String sourceChannelEntity, Call call, Response response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The response body arrives as a raw string and is parsed here; a null
                        // parse result leaves the totals, adapter and chart unchanged.
                        SourceChannelEntity entity = new Gson().fromJson(sourceChannelEntity, SourceChannelEntity.class);
                        if (entity != null) {
                            tvSTotalNumber.setText("" + entity.getTotalNumber());
                            tvTotalNumber.setText("" + entity.getTotalNumber());
                            // mEntity must be replaced before initColumnChartData runs, because
                            // the chart reads from the field and not from the local entity.
                            mEntity = entity;
                            mAdapter.setData(mEntity);
                            initColumnChartData();
                        }
                    }
                });
    }

    private void selectTime() {
        // The picker opens on today with non-wrapping wheels and can be cancelled; cancelling
        // sends no request, but the dismiss listener still clears the selected look.
        final TimePickerView pickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        //时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String currentTime = DateUtils.getDate(date, "yyyy-MM-dd");
                // The pick is accepted unless compareDate returns TYPE_AFTER for the chosen day against
                // today. When accepted, the label, statDate and a new request all update together;
                // otherwise a toast is shown and the filter stays as it was.
                if (com.galneto.isales.library.utils.DateUtils.compareDate(currentTime, DateUtils.getDate(new Date()), "yyyy-MM-dd") != DateUtils.TYPE_AFTER) {
                    tvFilter.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                    statDate = currentTime;
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(getActivity(), "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String time) {

            }
        });
        //时间选择框关闭后回调
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
        pickerView.show();
    }

    private void selectMonthday() {
        // Same flow as selectTime but with a year-month picker, so statDate takes the yyyy-MM form
        // that monthly mode sends.
        final TimePickerView pickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        //时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String currentTime = DateUtils.getDate(date, "yyyy-MM");
                // The comparison runs on the year-month pattern, so the check decides by month; it
                // accepts the pick unless compareDate returns TYPE_AFTER.
                if (com.galneto.isales.library.utils.DateUtils.compareDate(currentTime, DateUtils.getDate(new Date()), "yyyy-MM") != DateUtils.TYPE_AFTER) {
                    tvFilter.setText(DateUtils.getDate(date, "yyyy年MM月"));
                    statDate = currentTime;
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(getActivity(), "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String time) {

            }
        });
        //时间选择框关闭后回调
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvFilter.setSelected(false);
                ivFilterArrow.setSelected(false);
            }
        });
        pickerView.show();
    }

}
