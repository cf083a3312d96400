/*
 * Shows a visits-by-time-slot report as a three-line chart and a table for one chosen day or
 * month. A popup menu switches between by-day (type 1) and by-month (type 2), and a date picker
 * matching that type sets dateTime. Every change calls requestGetFluxTimeStatList, which sends
 * sessionKey, dateTime and type to the report service and parses the JSON array reply. A non-empty
 * reply goes to refreshData, which redraws the chart and refills the table; an empty or null reply
 * draws zero lines and clears the table.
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
import com.galneto.isales.bean.TableEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 到访量-时段 走势
 */
public class FlowTimeTrendFragment extends BaseBeforeFragment {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.llType)
    LinearLayout llType;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.llTime)
    LinearLayout llTime;

    @BindView(R.id.lineChart)
    LineChartView mLineChart;
    @BindView(R.id.tvTimeOrFlow)
    TextView tvTimeOrFlow;
    @BindView(R.id.tvArrive)
    TextView tvArrive;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.lvTable)
    ListView lvTable;


    /**
     * Chart model, replaced with a new LineChartData on every generateData call rather than
     * updated in place.
     */
    private LineChartData data;

    private MenuPw mMenuPw;//分类菜单
    /**
     * 1 means by day and 2 means by month; it is sent as the request's type parameter and decides
     * which picker onClick opens.
     */
    private int type;//按天/月
    /**
     * Request date, formatted to match type: yyyy-MM-dd for type 1, yyyy-MM for type 2.
     */
    private String dateTime;
    /**
     * Six two-hour slot labels, one per x-axis position 0 to 5 in generateData.
     */
    public static final String[] TIMES = {"8:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00"};
    private String sessionKey;//登录的Token
    private int mRequestSeq;

    /**
     * Shared with TableAdapter, whose getView reads it directly, so it is cleared and refilled in
     * place and never reassigned.
     */
    private List<FlowTimeTrendEntity> mListData = new ArrayList<>();//table数据

    private TableAdapter mAdapter;

    private List<TableEntity> list = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_timetrend;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before the request, because it sets sessionKey, type, dateTime and mAdapter,
        // which the request and its reply handler use.
        initDatas();
        requestGetFluxTimeStatList();
    }

    private void initDatas() {
        // Read once here; every later request reuses this token.
        sessionKey = UserUtils.getInstance(getActivity()).getUser().getSessionKey();
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("按天");
        list.add("按月");
        mMenuPw = new MenuPw(getActivity(), list);
        // Choosing a type always resets the date to today in that type's format, so a date picked
        // earlier is dropped before the new request.
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> list, int position) {
                tvType.setText(list.get(position));
                switch (position) {
                    case 0:
                        //按天
                        dateTime = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                        type = 1;
                        break;
                    case 1:
                        //按月
                        dateTime = DateUtils.getDate(new Date(), "yyyy-MM");
                        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        type = 2;
                        break;
                }
                requestGetFluxTimeStatList();
            }
        });
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });
        // Initial state matches menu item 0, so the first request is for today, by day.
        tvType.setText("按天");
        type = 1;

        tvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
        dateTime = DateUtils.getDate(new Date(), "yyyy-MM-dd");

        // The adapter gets the mListData reference itself, which is why later changes to that list
        // only need notifyDataSetChanged.
        mAdapter = new TableAdapter(getActivity(), mListData);
        lvTable.setAdapter(mAdapter);
    }

    @OnClick({R.id.llTime, R.id.llType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTime:
                // Both row widgets are marked selected here and cleared by the picker's dismiss
                // listener.
                tvTime.setSelected(true);
                ivTimeArrow.setSelected(true);
                if (type == 1) {
                    //按天
                    selectTime();
                } else if (type == 2) {
                    //按月
                    selectMonthday();
                }
                break;
            case R.id.llType:
                // The popup is sized to the clicked row's width before it is shown; update applies
                // the new width.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
        }
    }

    private void requestGetFluxTimeStatList() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("dateTime", dateTime);
        params.put("type", type + "");
        final int seq = ++mRequestSeq;
        // Tagged with the fragment, so requests can be matched to this fragment by that tag.
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/report/getFluxTimeStatList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // This local type is a Gson target type and hides the int field of the
                        // same name inside this callback.
                        Type type = new TypeToken<ArrayList<FlowTimeTrendEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<FlowTimeTrendEntity> list = gson.fromJson(s, type);

                        // Null or empty replies both zero the chart and empty the table; any
                        // non-empty list is shown even if it has fewer than seven entries.
                        if (list != null && list.size() > 0) {
                            refreshData(list);
                        } else {
                            generateData(null);
                            if (mListData != null) {
                                mListData.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * The chart is drawn before the table data is replaced; both use the same list.
     */
    private void refreshData(List<FlowTimeTrendEntity> data) {
        if (data != null) {
            //刷新折线图
            generateData(data);
        }
        if (mListData != null) {
            mListData.clear();
            // Every entry, including the first, goes into the table, while the chart skips the
            // first.
            mListData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    //折线图
    private void generateData(List<FlowTimeTrendEntity> details) {
        //            X轴名称
        List<AxisValue> mAxisValues = new ArrayList<>();
        // X positions 0 to 5 match the x values of the points below, so each point sits under its
        // slot label.
        mAxisValues.add(new AxisValue(0).setLabel(TIMES[0]));
        mAxisValues.add(new AxisValue(1).setLabel(TIMES[1]));
        mAxisValues.add(new AxisValue(2).setLabel(TIMES[2]));
        mAxisValues.add(new AxisValue(3).setLabel(TIMES[3]));
        mAxisValues.add(new AxisValue(4).setLabel(TIMES[4]));
        mAxisValues.add(new AxisValue(5).setLabel(TIMES[5]));

        //数据1---总到访数量
        List<PointValue> mPointValues = new ArrayList<>();
        // With no data each line is drawn flat at zero across all six slots, so the chart keeps
        // its shape.
        if (details == null) {
            mPointValues.add(new PointValue(0, 0));
            mPointValues.add(new PointValue(1, 0));
            mPointValues.add(new PointValue(2, 0));
            mPointValues.add(new PointValue(3, 0));
            mPointValues.add(new PointValue(4, 0));
            mPointValues.add(new PointValue(5, 0));
        }
        Line mLine = new Line(mPointValues);
        mLine.setShape(ValueShape.CIRCLE);//折线类型---实心点
        mLine.setFilled(false);//是否填充底部
        mLine.setHasLabels(true);
        mLine.setHasLabelsOnlyForSelected(false);
        mLine.setHasLines(true);
        mLine.setHasPoints(true);//值变成点的样式 才能显示
        mLine.setColor(Color.parseColor("#00B9FF")).setCubic(false);//曲线是否平滑

        //数据2---电话到访数量
        List<PointValue> mPointValues2 = new ArrayList<>();
        if (details == null) {
            mPointValues2.add(new PointValue(0, 0));
            mPointValues2.add(new PointValue(1, 0));
            mPointValues2.add(new PointValue(2, 0));
            mPointValues2.add(new PointValue(3, 0));
            mPointValues2.add(new PointValue(4, 0));
            mPointValues2.add(new PointValue(5, 0));
        }
        Line mLine2 = new Line(mPointValues2);
        mLine2.setShape(ValueShape.CIRCLE);//折线类型---实心点
        mLine2.setFilled(false);//是否填充底部
        mLine2.setHasLabels(true);
        mLine2.setHasLabelsOnlyForSelected(false);
        mLine2.setHasLines(true);
        mLine2.setHasPoints(true);//值变成点的样式 才能显示
        mLine2.setColor(Color.parseColor("#FFA746")).setCubic(false);//曲线是否平滑


        //数据3---实体店到访数量
        List<PointValue> mPointValues3 = new ArrayList<>();
        if (details == null) {
            mPointValues3.add(new PointValue(0, 0));
            mPointValues3.add(new PointValue(1, 0));
            mPointValues3.add(new PointValue(2, 0));
            mPointValues3.add(new PointValue(3, 0));
            mPointValues3.add(new PointValue(4, 0));
            mPointValues3.add(new PointValue(5, 0));
        }

        //折线数据赋值（跳过第一行）
        if (details != null) {
            // Starts at 1 so entry 0 never reaches the chart; entry i is drawn at x = i - 1. For
            // example, a seven-entry reply gives entries 1 to 6 at x 0 to 5, and a reply with only
            // one entry gives three empty lines.
            for (int i = 1; i < details.size(); i++) {
                FlowTimeTrendEntity entity = details.get(i);
                mPointValues.add(new PointValue(i - 1, entity.getTimeCount()));
                mPointValues2.add(new PointValue(i - 1, entity.getTimeCallCount()));
                mPointValues3.add(new PointValue(i - 1, entity.getTimeStoreCount()));
            }
        }
        Line mLine3 = new Line(mPointValues3);//3
        mLine3.setShape(ValueShape.CIRCLE);//折线类型---实心点
        mLine3.setFilled(false);//是否填充底部
        mLine3.setHasLabels(true);
        mLine3.setHasLabelsOnlyForSelected(false);
        mLine3.setHasLines(true);
        mLine3.setHasPoints(true);//值变成点的样式 才能显示
        mLine3.setColor(Color.parseColor("#E56C5E")).setCubic(false);//曲线是否平滑


        // Line order is total, phone, then store, each with its own color.
        List<Line> lineList = new ArrayList<>();
        lineList.add(mLine);
        lineList.add(mLine2);
        lineList.add(mLine3);
        data = new LineChartData(lineList);

        //设置X轴
        data.setAxisXBottom(new Axis(mAxisValues).setHasLines(false).setTextSize(10));
        //设置Y轴
        data.setAxisYLeft(new Axis().setHasLines(false).setMaxLabelChars(3));
        mLineChart.setLineChartData(data);
        // Zoom is turned off after each redraw, so the full six-slot range always stays in view.
        mLineChart.setZoomEnabled(false);
    }


    /**
     * Month picker opened for type 2; it always starts at the current month, not at the last
     * chosen one.
     */
    private void selectMonthday() {
        // 时间选择器
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月"));
                // The label uses the Chinese year/month text while dateTime uses yyyy-MM, and a
                // new request is sent at once.
                dateTime = DateUtils.getDate(date, "yyyy-MM");
                requestGetFluxTimeStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String weekDetails) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Dismissing, whether or not a date was chosen, clears the selected look set in
                // onClick.
                tvTime.setSelected(false);
                ivTimeArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    /**
     * Day picker opened for type 1; it always starts at today, whatever day was chosen before.
     */
    private void selectTime() {
        // 时间选择器
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                // Same flow as the month picker, with the day added to both the label and
                // dateTime.
                dateTime = DateUtils.getDate(date, "yyyy-MM-dd");
                requestGetFluxTimeStatList();
            }

            @Override
            public void onTimeWithWeekSelected(String weekDetails) {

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
     * Table rows built from mListData; row 0 keeps the server's first entry, the one the chart
     * leaves out.
     */
    public class TableAdapter extends BaseListAdapter<FlowTimeTrendEntity> {

        public TableAdapter(Context context, List<FlowTimeTrendEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call; the passed-in view is never reused.
            View v = LayoutInflater.from(mContext).inflate(R.layout.table_item_timetrend, null);
            TextView time = (TextView) v.findViewById(R.id.tvTimeOrFlow);
            TextView arrive = (TextView) v.findViewById(R.id.tvArrive);
            TextView phone = (TextView) v.findViewById(R.id.tvPhone);
            TextView all = (TextView) v.findViewById(R.id.tvAll);
            // The first row uses the same color string as the total line, and all other rows use
            // dark text.
            if (i == 0) {
                time.setTextColor(Color.parseColor("#00B9FF"));
                arrive.setTextColor(Color.parseColor("#00B9FF"));
                phone.setTextColor(Color.parseColor("#00B9FF"));
                all.setTextColor(Color.parseColor("#00B9FF"));
            } else {
                time.setTextColor(Color.parseColor("#434343"));
                arrive.setTextColor(Color.parseColor("#434343"));
                phone.setTextColor(Color.parseColor("#434343"));
                all.setTextColor(Color.parseColor("#434343"));
            }
            // Reads the fragment's list directly, so i must be a valid index into mListData.
            FlowTimeTrendEntity entity = mListData.get(i);
            // Each value is joined with an empty string so TextView gets a String, not an int that
            // would be treated as a resource id.
            time.setText(entity.getTimeName()+"");
            arrive.setText(entity.getTimeStoreCount()+"");
            phone.setText(entity.getTimeCallCount()+"");
            all.setText(entity.getTimeCount()+"");


            return v;
        }
    }
}
