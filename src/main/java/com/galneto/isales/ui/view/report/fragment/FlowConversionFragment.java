/*
 * Shows a traffic-conversion report for one day or one month as a pie chart of kept versus
 * not-kept counts and a four-row table of totals. initViewsAndEvents calls initDatas, which sets
 * sessionKey, defaults to month mode (type 2 with the current month in dateTime) and seeds the
 * chart and table with zeros. Only after that does it call requestReportFluxList, which sends
 * sessionKey, dateTime and type. The type menu and the date pickers rewrite dateTime (the menu
 * also rewrites type) and request again. Each response either goes to refreshData or resets the
 * zero state.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.TableAdapter;
import com.galneto.isales.bean.FlowConversionEntity;
import com.galneto.isales.bean.TableEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.ChartUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 流量业绩统计
 */
public class FlowConversionFragment extends BaseBeforeFragment {

    @BindView(R.id.tvType) TextView tvType;
    @BindView(R.id.ivTypeArrow) ImageView ivTypeArrow;
    @BindView(R.id.llType) LinearLayout llType;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.ivTimeArrow) ImageView ivTimeArrow;
    @BindView(R.id.llTime) LinearLayout llTime;
    @BindView(R.id.pieChart) PieChartView mPieChart;
    @BindView(R.id.lvTable) ListView lvTable;
    @BindView(R.id.chart) PieChart chart;

    private MenuPw mMenuPw;
    private String sessionKey;
    /**
     * Rows shown by mAdapter. Every update clears and refills this same list in place and then
     * calls notifyDataSetChanged, always in the order total, kept, not kept, rate.
     */
    private List<TableEntity> list = new ArrayList<>();
    private TableAdapter mAdapter;
    private String dateTime;
    /**
     * Holds the hellocharts model built by generateData; the four flags below are read only there
     * and are never changed in this class.
     */
    private PieChartData data;
    private boolean hasLabels = true;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = false;
    private boolean hasLabelForSelected = false;
    /**
     * Report mode sent as the "type" parameter: 1 for a single day (dateTime as yyyy-MM-dd), 2 for
     * a month (yyyy-MM). It starts at -1, but initDatas sets it to 2 before the first request, and
     * onClick picks the date picker from it.
     */
    private int type = -1;
    /**
     * Last parsed response, replaced on every request; only its first element is ever shown.
     */
    private List<FlowConversionEntity> datas = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_conversion;
    }

    @Override
    protected void initViewsAndEvents() {
        // initDatas must run first because it sets sessionKey, type and dateTime, which the
        // request reads.
        initDatas();
        requestReportFluxList();

    }

    private void initDatas() {
        sessionKey = UserUtils.getInstance(getActivity()).getUser().getSessionKey();
        // This local list shadows the field, so the field is reached as this.list below. Position
        // 0 is the day entry and position 1 the month entry, which the click listener relies on.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("按天");
        list.add("按月");
        mMenuPw = new MenuPw(getActivity(),list);
        // 类型
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int pos) {
                tvType.setText(data.get(pos));
                if (pos == 0) {
                    dateTime = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                    tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                    type = 1;
                }else if (pos == 1) {
                    dateTime = DateUtils.getDate(new Date(), "yyyy-MM");
                    tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                    type = 2;
                }
                requestReportFluxList();
            }
        });
        // Undoes the selected state that onClick puts on the type label and arrow when the menu
        // opens.
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });

        ChartUtils.initPieChart(getContext(),chart);

        // Placeholder data of 0 and 100, the same state used when the response is empty or both
        // counts are zero, so the chart is never blank.
        chart.setData(ChartUtils.getPieData(0,100));
        chart.animateXY(1000, 1000); // 显示时的动画

        this.list.add(new TableEntity("总流量","0"));
        this.list.add(new TableEntity("留档","0"));
        this.list.add(new TableEntity("未留档","0"));
        this.list.add(new TableEntity("留档率","0%"));

        mAdapter = new TableAdapter(getActivity(), this.list);
        lvTable.setAdapter(mAdapter);

        // Seeds the second, hellocharts pie with one full slice (x=1, y=0) labelled 100% and 0%;
        // refreshData never updates this chart.
        generateData("100%", "0%", 1, 0);

        /*******************************    需手动设置初始值   *************************/
        // 流量统计（判断当前时间）
        tvType.setText("按月");
        // Overwrites the initial -1 so the first request and the time picker both use month mode.
        type = 2;
        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        dateTime = DateUtils.getDate(new Date(), "yyyy-MM");

    }

    @OnClick({R.id.llType, R.id.llTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llType:

                // The popup is sized to the clicked row's width, and update() applies that size to
                // the window before it is shown.
                mMenuPw.setWidth(v.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(v);

                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.llTime:

                // Highlighted until the picker's dismiss listener clears it. The picker kind
                // follows type: the day picker for 1, the month picker for 2.
                tvTime.setSelected(true);
                ivTimeArrow.setSelected(true);

                // 判断
                if (type == 1) {
                    // 按天
                    selectTime();
                }else if (type == 2) {
                    // 按月
                    selectMonthday();
                }
                break;
            default:
                break;

        }
    }


    private void requestReportFluxList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        params.put("dateTime",dateTime);
        // Sent as a decimal string, for example "2" in month mode.
        params.put("type",type+"");
        Log.e(TAG_LOG,"dateTime ="+dateTime);
        OkHttpUtils.get("https://api.example/spark/rest/report/geFluxPercentStatList")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(getActivity(),String.class) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        // This local Type shadows the int field type, which the response handling
                        // leaves unchanged.
                        Type type = new TypeToken<ArrayList<FlowConversionEntity>>(){}.getType();
                        datas = gson.fromJson(body,type);

                        // A null result (a body of JSON null) or an empty list falls to the else
                        // branch, which rebuilds the zero state from initDatas.
                        if (datas != null && datas.size() > 0) {
                            FlowConversionEntity flowConversionEntity = datas.get(0);
                            refreshData(flowConversionEntity);
                        }else {
                            chart.clear();
                            chart.setData(ChartUtils.getPieData(0,100));
                            chart.animateXY(1000, 1000); // 显示时的动画
                            list.clear();
                            list.add(new TableEntity("总流量","0"));
                            list.add(new TableEntity("留档","0"));
                            list.add(new TableEntity("未留档","0"));
                            list.add(new TableEntity("留档率","0%"));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void refreshData(FlowConversionEntity flowConversionEntity) {
        // Both counts must be decimal integer strings; any other value makes parseInt throw
        // NumberFormatException.
        int num1 = Integer.parseInt(flowConversionEntity.notKeepCount);
        int num2 = Integer.parseInt(flowConversionEntity.keepCount);
        // When both counts are zero, the 0/100 placeholder is drawn instead of an empty pie.
        if (num1 == 0 && num2 == 0) {
            chart.clear();
            chart.setData(ChartUtils.getPieData(0,100));
            chart.animateXY(1000, 1000); // 显示时的动画
        }else {
            chart.clear();
            // Kept count goes first and not-kept second; for example, keepCount "3" and
            // notKeepCount "7" give getPieData(3, 7).
            chart.setData(ChartUtils.getPieData(num2,num1));
            chart.animateXY(1000, 1000); // 显示时的动画
        }

        list.clear();
        // The table shows the server's strings as they are; keepPercent is not recomputed from the
        // counts.
        list.add(new TableEntity("总流量",flowConversionEntity.allFluxCount));
        list.add(new TableEntity("留档",flowConversionEntity.keepCount));
        list.add(new TableEntity("未留档",flowConversionEntity.notKeepCount));
        list.add(new TableEntity("留档率",flowConversionEntity.keepPercent));
        mAdapter.notifyDataSetChanged();

    }


    /**
     * 设置饼图显示数据
     */
    private void generateData(String num1,String num2,int x, int y) {
        // Slice value x gets the label "未留档:" plus num1 and y gets "留档率:" plus num2, with the y
        // slice added first. Rotation and touch are turned off afterwards, so the chart only
        // displays.
        List<SliceValue> values = new ArrayList<SliceValue>();

        SliceValue sliceValue = new SliceValue(x, Color.parseColor("#FFA647"));
        sliceValue.setLabel("未留档" + ":" + num1);
        SliceValue sliceValue2 = new SliceValue(y, Color.parseColor("#00B9FF"));
        sliceValue2.setLabel("留档率" + ":" + num2);
        values.add(sliceValue2);
        values.add(sliceValue);

        data = new PieChartData(values);
        data.setHasLabels(hasLabels);
        data.setValueLabelBackgroundAuto(false);
        data.setValueLabelBackgroundColor(android.R.color.transparent);
        data.setValueLabelTextSize(14);
        data.setValueLabelsTextColor(Color.WHITE);
        data.setHasLabelsOnlyForSelected(hasLabelForSelected);
        data.setHasLabelsOutside(hasLabelsOutside);
        data.setHasCenterCircle(hasCenterCircle);
        data.setSlicesSpacing(0);
        mPieChart.setPieChartData(data);
        mPieChart.setChartRotationEnabled(false);
        mPieChart.setValueTouchEnabled(false);

    }

    private void selectMonthday() {

        // Month picker used when type is 2. It always opens on the current date, not on the date
        // already chosen.
        TimePickerView pickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);

        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The null checks cover the binding's unbind having cleared these fields before
                // the callback runs.
                if (tvTime != null){
                    tvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                }
                // Only dateTime changes here; type stays 2, so the request asks for the chosen
                // month.
                dateTime = DateUtils.getDate(date,"yyyy-MM");
                requestReportFluxList();
            }

            @Override
            public void onTimeWithWeekSelected(String week) {

            }
        });
        // Clears the highlight set in onClick whether or not a date was chosen.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (tvTime !=null){
                    tvTime.setSelected(false);
                }
                if (ivTimeArrow != null) {
                    ivTimeArrow.setSelected(false);
                }

            }
        });
        pickerView.show();

    }
    private void selectTime() {

        // Day picker used when type is 1. Like selectMonthday, it starts on today and changes only
        // dateTime and the label before requesting.
        TimePickerView pickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);

        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (tvTime != null){
                    tvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                }
                dateTime = DateUtils.getDate(date,"yyyy-MM-dd");
                requestReportFluxList();
            }

            @Override
            public void onTimeWithWeekSelected(String week) {

            }
        });
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (tvTime !=null){
                    tvTime.setSelected(false);
                }
                if (ivTimeArrow != null) {
                    ivTimeArrow.setSelected(false);
                }

            }
        });
        pickerView.show();

    }

}
