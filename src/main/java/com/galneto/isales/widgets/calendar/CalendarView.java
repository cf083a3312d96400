/*
 * Shows one month of sign-in records: a grid of day cells above a list of the selected day's
 * records, with a header that moves as the scrollable layout scrolls. Construction builds today's
 * grid and its scroll fraction. The arrow buttons move between the current month and at most two
 * earlier months, but they only notify OnMonthRefreshDataListener; the host must then call
 * onRefreshData(PersonalEntity) to mark days, fill the counters and rebuild the grid. Tapping an
 * enabled cell selects it and reports the date through OnItemRefreshClickListener, and the host
 * then supplies that day's records via initListData.
 */
package com.galneto.isales.widgets.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.PersonalRecordAdapter;
import com.galneto.isales.bean.SignRecordEntity;
import com.galneto.isales.bean.sign.PersonalEntity;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.DateFormatUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.sign.CalendarGridView;
import com.galneto.isales.widgets.sign.Constants;
import com.galneto.isales.widgets.sign.ScrollableLayout;
import com.galneto.isales.widgets.sign.SpecialCalendar;
import com.galneto.isales.widgets.view.NoDataLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarView extends FrameLayout implements View.OnClickListener, DayAdapter.OnItemClickListener {

    private Context mContext;
    private int year_c;// 当前日期
    private int month_c;
    private int day_c;
    private CalendarGridView mGridView;
    private DayAdapter mAdapter;
    private TextView tvDate; //标题日期
    private ImageButton btnLastStep; //向左箭头
    private ImageButton btnNextStep; //向右箭头
    private TextView tvManDate; //对应日期
    private TextView tvInWorkingHours;//内勤工时
    private TextView tvOutWorkingHours;//外勤工时
    private ListView lvContent;
    private NoDataLayout llNoDataLayout;

    private TextView tvNormalCount; //正常天数
    private TextView tvLateCount; //迟到天数
    private TextView tvEarlyCount; //早退
    private TextView tvOutCount; //外勤
    private TextView tvNotCheckCount; //缺卡

    private ScrollableLayout mScrollableLayout;

    /**
     * Grid cells in display order: leading cells from the previous month, then every day of the
     * shown month, then trailing padding. The total is always 35 or 42.
     */
    private List<DayEntity> mDatas = new ArrayList();

    private List<SignRecordEntity.SignRecord> mPersonalData = new ArrayList<>();

    private PersonalRecordAdapter mContentAdapter;

    private boolean isScroll = true;
    private String date;

    /**
     * month is an offset from today's month, not a calendar month: it starts at 0, and the arrows
     * keep it between -2 and 0.
     */
    private int year, month, week, current, rday, day, numberDay, totalRow;
    private int currentRow = 1; // 记录当前的行数
    private String currentDate = "";
    private String rcurrentMonth; // 记录选择的年月份
    private String currentMonth; // 当前的年月份(也就是处理点击上一个月或者下一个月)
    /**
     * Header translation factor, derived from the row of the selected cell; see initDatas and
     * onDayItemClick.
     */
    private float currentLoction = 1; //滑动的距离
    private float selectLoction = 1; //选中的距离
    /**
     * Day numbers to flag in the grid, parsed by setCurrentMarkData. It is reset to empty on every
     * month switch, so the previous month's marks are not carried over.
     */
    private int[] currentMark;

    private OnMonthRefreshDataListener onMonthRefreshDataListener;


    public CalendarView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(final Context context) {
        mContext = context;
        // The layout is inflated without a parent and added to this FrameLayout only at the end of
        // initView, after every child has been found and configured.
        View calendarView = LayoutInflater.from(context).inflate(R.layout.layout_calendar_view, null, false);
        mScrollableLayout = (ScrollableLayout) calendarView.findViewById(R.id.scrollableLayout);
        tvDate = (TextView) calendarView.findViewById(R.id.tvDate);
        mGridView = (CalendarGridView) calendarView.findViewById(R.id.gvCalendar);
        lvContent = (ListView) calendarView.findViewById(R.id.lvContent);
        mTopLayout = (RelativeLayout) calendarView.findViewById(R.id.rlHead);
        btnLastStep = (ImageButton) calendarView.findViewById(R.id.btnLastStep);
        btnNextStep = (ImageButton) calendarView.findViewById(R.id.btnNextStep);

        tvNormalCount = (TextView) calendarView.findViewById(R.id.tvNormalCount);
        tvLateCount = (TextView) calendarView.findViewById(R.id.tvLateCount);
        tvEarlyCount = (TextView) calendarView.findViewById(R.id.tvEarlyCount);
        tvOutCount = (TextView) calendarView.findViewById(R.id.tvOutCount);
        tvNotCheckCount = (TextView) calendarView.findViewById(R.id.tvNotCheckCount);

        tvManDate = (TextView) calendarView.findViewById(R.id.tvManDate);
        tvInWorkingHours = (TextView) calendarView.findViewById(R.id.tvInWorkingHours);
        tvOutWorkingHours = (TextView) calendarView.findViewById(R.id.tvOutWorkingHours);

        llNoDataLayout = (NoDataLayout) calendarView.findViewById(R.id.llListHandleView);
        llNoDataLayout.setNotDataImage(R.mipmap.sign_record_not);
        llNoDataLayout.setNotDataText("没有签到记录哦~~");
        lvContent.setEmptyView(llNoDataLayout);

        date = DateUtils.getDate(new Date(), "yyyy年MM月dd日");
        // Runs before the adapters are created because it only computes the scroll fraction and
        // needs no views.
        initDatas();
        tvDate.setText(DateTwoUtils.getDate("yyyy年MM月") + "");
        tvManDate.setText(DateTwoUtils.getDate("MM月dd日") + "");
        // The grid adapter must exist before initData, because loadData ends by calling
        // mAdapter.notifyDataSetChanged.
        mAdapter = new DayAdapter(mContext, mDatas);
        mGridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        btnLastStep.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);

        mContentAdapter = new PersonalRecordAdapter(mContext, mPersonalData);
        lvContent.setAdapter(mContentAdapter);

        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                mCurrentY = currentY;
                // The header moves by the scroll offset times location. For example, a 100px
                // scroll with location 0.5 shifts it 50px, so rows nearer the top move the header
                // less.
                ViewHelper.setTranslationY(mTopLayout, mCurrentY * location);
            }
        });
        mScrollableLayout.getHelper().setCurrentContainer(lvContent);

        // The view opens on the current month, so there is no later month to step to yet.
        btnNextStep.setEnabled(false);

        initData(DateTwoUtils.getDate("yyyy年MM月dd日"));

        // Starts with an empty record list and a null entity. With fewer than two records,
        // calWorkTime hides both hour labels.
        initListData(null, new ArrayList<SignRecordEntity.SignRecord>());

        if (current == 35) {
            height = DensityUtils.dip2px(mContext, 210) + DensityUtils.dip2px(mContext, 210);
        } else {
            height = DensityUtils.dip2px(mContext, 210) + DensityUtils.dip2px(mContext, 175);
        }
        addView(calendarView);
    }

    private void initDatas() {
        currentDate = DateUtils.getDate("yyyy-MM-dd");
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        // 计算当前月总共有几天
        SpecialCalendar sc = new SpecialCalendar();
        // For a month whose first day is not day 7 of the week, the first-day weekday is added to
        // the day count so that allDays counts grid cells, not just days.
        int allDays = sc.getDaysOfMonth(sc.isLeapYear(year_c), month_c);
        // 当前月的第一天是星期几
        int dayForWeek = sc.getWeekdayOfMonth(year_c, month_c);
        int addDay = dayForWeek;
        // 今天在日历网格中的位置(从0开始)
        int dayIndex = day_c;
        if (dayForWeek != 7) {
            // Converts today's day number into a zero-based cell index. For example, day 15 with
            // dayForWeek 3 gives 15 + 3 - 1 = 17.
            dayIndex = dayIndex + addDay - 1;
            allDays = allDays + addDay;
        } else {
            dayIndex--;
        }

        // A month needing at most 35 cells uses quarter steps, otherwise fifths. Continuing the
        // example, 30 days + 3 = 33 cells gives scale 1/4, and currentLoction = (4 - 17 / 7) *
        // 0.25 = (4 - 2) * 0.25 = 0.5, using integer division.
        if (allDays <= 35) {
            Constants.scale = 1f / 4;
            currentLoction = (4 - dayIndex / 7) * Constants.scale;
        } else {
            Constants.scale = 1f / 5;
            currentLoction = (5 - dayIndex / 7) * Constants.scale;
        }
        location = currentLoction;
    }

    public void initData(String mDate) {
        // mDate is expected in the yyyy年MM月dd日 form. The first 8 characters are the yyyy年MM月
        // prefix, and characters 8 and 9 are the day.
        rcurrentMonth = currentMonth = mDate.substring(0, 8);
        current = DateTwoUtils.getCurrentMonthDay();
        week = DateTwoUtils.dayForWeek(currentMonth + "1日");
        rday = day = Integer.parseInt(mDate.substring(8, 10));
        // Row and position are computed after loadData, because both scan mDatas for the selected
        // cell that loadData has just built.
        loadData(month, week, current, currentMonth);

        initCurrentRow();
        initCurrentPosition();
    }

    public void initListData(SignRecordEntity entity, List<SignRecordEntity.SignRecord> recordList) {
        mPersonalData.clear();
        mPersonalData.addAll(recordList);
        mContentAdapter.notifyDataSetChanged();
        // A zero scroll nudges the list to redraw after the data swap. Work hours are then
        // computed from the new mPersonalData, so the order matters.
        lvContent.scrollBy(0, 0);
        calWorkTime(entity);
    }

    /**
     * 计算工时
     */
    private void calWorkTime(SignRecordEntity entity) {
        // Hours are shown only when there are at least two records. A single check-in gives no
        // span to measure.
        if (mPersonalData.size() > 1) {
            tvOutWorkingHours.setVisibility(VISIBLE);
            tvInWorkingHours.setVisibility(VISIBLE);
            CharSequence spannableString;
            if (date.equals(DateUtils.getDate(new Date(), "yyyy年MM月dd日"))) {
                //选择今天
                String s = mPersonalData.get(0).getServiceCheckTime().substring(11, 16);
                String workHours = mPersonalData.get(mPersonalData.size() - 1).getServiceCheckTime().substring(11, 16);
                String inWorking = "工作时长：" + getTime(DateFormatUtil.betweenTimeTwo(workHours, s));
                spannableString = SpanUtils.buildSpannableString(inWorking,
                        getResources().getColor(R.color.colorGray), 0, inWorking.length());

                tvInWorkingHours.setText(spannableString);

                tvOutWorkingHours.setVisibility(GONE);
            } else if (entity != null) {
                int inWorkingHours = entity.getInWorkingHours();
                int outWorkingHours = entity.getOutWorkingHours();

                // Server totals choose the labels: only in-office hours shows one 工作时长 line; only
                // field hours shows the 外勤 line; both nonzero shows both lines. The grey span
                // covers the whole 工作时长 text but only the five-character label of the other two.
                if (outWorkingHours == 0) {
                    String inWorking = "工作时长：" + getTime(inWorkingHours);
                    spannableString = SpanUtils.buildSpannableString(inWorking,
                            getResources().getColor(R.color.colorGray), 0, inWorking.length());
                    tvInWorkingHours.setText(spannableString);

                    tvOutWorkingHours.setVisibility(GONE);
                } else if (inWorkingHours == 0) {
                    String outWorking = "外勤工时：" + getTime(outWorkingHours);
                    spannableString = SpanUtils.buildSpannableString(outWorking,
                            getResources().getColor(R.color.colorGray), 0, 5);
                    tvOutWorkingHours.setText(spannableString);

                    tvInWorkingHours.setVisibility(GONE);
                } else if (outWorkingHours != 0 && inWorkingHours != 0) {
                    String inWorking = "内勤工时：" + getTime(inWorkingHours);
                    spannableString = SpanUtils.buildSpannableString(inWorking,
                            getResources().getColor(R.color.colorGray), 0, 5);
                    tvInWorkingHours.setText(spannableString);

                    String outWorking = "外勤工时：" + getTime(outWorkingHours);
                    spannableString = SpanUtils.buildSpannableString(outWorking,
                            getResources().getColor(R.color.colorGray), 0, 5);
                    tvOutWorkingHours.setText(spannableString);
                } else {
                    tvOutWorkingHours.setVisibility(GONE);
                    tvInWorkingHours.setVisibility(GONE);
                }
            }
        } else {
            tvOutWorkingHours.setVisibility(GONE);
            tvInWorkingHours.setVisibility(GONE);
        }
    }

    /**
     * 返回时间
     */
    private String getTime(long workHour) {
        // Formats a minute count. For example, 45 gives "45分钟" and 135 gives 135 / 60 = 2 and 135
        // % 60 = 15, so "2小时15分钟".
        String time;
        if (workHour == 0) {
            time = "0小时0分钟";
        } else if (workHour < 60) {
            time = workHour + "分钟";
        } else if (workHour == 60) {
            time = "1小时0分钟";
        } else {
            time = workHour / 60 + "小时" + workHour % 60 + "分钟";
        }
        return time;
    }

    /**
     * 设置统计数据
     */
    public void loadStatisticsData(PersonalEntity entity) {
        tvNormalCount.setText(entity.getNormalCount() + "天");
        tvLateCount.setText(entity.getLateCount() + "天");
        tvEarlyCount.setText(entity.getEarlyCount() + "天");
        tvOutCount.setText(entity.getOutCount() + "天");
        tvNotCheckCount.setText(entity.getNotCheckCount() + "天");
    }

    private void loadData(int month, int week, int current, String currentMonth) {
        // The list is rebuilt from scratch on every call, and the adapter is notified once at the
        // end.
        mDatas.clear();

        if (week < 7) { // 表示当前月1日不是星期日
            String lastMonth = DateTwoUtils.printDate(month - 1); // 求上个月
            int max = DateTwoUtils.getDaysByYearMonth(Integer.parseInt(lastMonth.substring(0, 4)), Integer.parseInt(lastMonth.substring(5, 7)));
            // Prepends week cells holding the last days of the previous month. For example, max 31
            // and week 3 give min 28 and cells 29, 30 and 31, each with all flags false.
            int min = (max - week);
            for (int i = min; i < max; i++) {
                // 添加到上个月的天数结尾
                mDatas.add(new DayEntity(i + 1, false, false, false));
            }
        }
        for (int i = 1; i <= current; i++) {
            // Only one cell gets the selected flag: the remembered day rday, and only while the
            // month shown matches the month where it was chosen (rcurrentMonth).
            if (rday == i && currentMonth.equals(rcurrentMonth)) {
                //当前日期
                mDatas.add(new DayEntity(i, isCurrentMark(i), true, true));
            } else {
                mDatas.add(new DayEntity(i, isCurrentMark(i), false, true));
            }
        }
        // A month starting at week 5 or 6 gets six rows (42 cells), otherwise five rows (35
        // cells).
        if (week == 5 || week == 6) {
            numberDay = 42;
            totalRow = 6;
        } else {
            numberDay = 35;
            totalRow = 5;
        }

        // Pads with next-month days numbered from 1. For example, week 3 plus 30 days gives 33
        // cells, so days 1 and 2 are added to reach 35.
        if (mDatas.size() < numberDay) {
            int fillDay = numberDay - mDatas.size();
            for (int i = 1; i <= fillDay; i++) {
                mDatas.add(new DayEntity(i, false, false, false));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Falls back to position 0 when no cell is selected, such as after switching away from the
     * chosen month.
     */
    private void initCurrentPosition() {
        // 找到当前选中的项目的位置
        currentPosition = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                currentPosition = i;
                break;
            }
        }
    }

    /**
     * Gives the one-based row of the selected cell by subtracting 7 until the number fits in a
     * row. For example, index 15 gives num 16, then 9 (row 2), then 2 (row 3), matching 15 / 7 +
     * 1.
     */
    private void initCurrentRow() {
        // 计算当前选中的项目所在的行
        currentRow = 1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                int num = i + 1;
                if (num <= 7) {
                    // 1 - 7 行
                } else {
                    while (num > 7) {
                        num = num - 7;
                        if (num > 0 && num < 7) {
                            currentRow++;
                            break;
                        } else if (num == 0) {
                            break;
                        } else {
                            currentRow++;
                        }
                    }
                }
                break;
            }
        }

    }

    private float location;
    private int currentPosition;
    private int mCurrentY;
    private RelativeLayout mTopLayout;
    private int currentHeight, height;
    private final static int SECOND = 200;
    /**
     * Counts the remaining steps back. It starts at 2 on the current month and reaches 0 two
     * months earlier, where the back arrow is disabled.
     */
    private int isKey = 2;


    @Override
    public void onClick(View v) {
        // The toast only informs; navigation still proceeds when offline.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showToast(mContext, "网络异常");
        }
        // Scrolls the layout back up by its full range first, so the new month appears fully
        // expanded.
        mScrollableLayout.scrollBy(0, -mScrollableLayout.getMaxY());
        currentMark = new int[]{};
        switch (v.getId()) {
            case R.id.btnLastStep:
                // Allows month -1 or 0 to step back, so the earliest reachable offset is -2. Both
                // arrow states are recomputed from isKey after each step.
                if (month >= -1) {
                    month--;
                    isKey--;
                    isKey = isKey < 0 ? 0 : isKey;
                    btnLastStep.setEnabled(isKey > 0);
                    btnNextStep.setEnabled(isKey < 2);
                    isDay(currentMonth = DateTwoUtils.printDate(month));
                    week = DateTwoUtils.dayForWeek(DateTwoUtils.printDate(month) + "1日");
                    // Only the title, week and day count change here. The grid is rebuilt when the
                    // host answers the listener by calling onRefreshData(PersonalEntity).
                    current = DateTwoUtils.getDaysByYearMonth(year, Integer.parseInt(currentMonth.substring(5, 7)));
                    tvDate.setText(currentMonth + "");
                    if (onMonthRefreshDataListener != null) {
                        onMonthRefreshDataListener.onRefreshData(currentMonth);
                    }
                }

                break;
            case R.id.btnNextStep:
                // Forward steps stop at offset 0, today's month.
                if (month < 0) {
                    month++;
                    isKey++;
                    isKey = isKey > 2 ? 2 : isKey;
                    btnLastStep.setEnabled(isKey > 0);
                    btnNextStep.setEnabled(isKey < 2);
                    isDay(currentMonth = DateTwoUtils.printDate(month));
                    week = DateTwoUtils.dayForWeek(DateTwoUtils.printDate(month) + "1日");
                    current = DateTwoUtils.getDaysByYearMonth(year, Integer.parseInt(currentMonth.substring(5, 7)));
                    tvDate.setText(currentMonth + "");
                    if (onMonthRefreshDataListener != null) {
                        onMonthRefreshDataListener.onRefreshData(currentMonth);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setOnMonthRefreshDataListener(OnMonthRefreshDataListener onMonthRefreshDataListener) {
        this.onMonthRefreshDataListener = onMonthRefreshDataListener;
    }

    /**
     * 刷新当前的数据
     */
    public void onRefreshData(PersonalEntity entity) {
        // Marks must be set before loadData, because each cell's mark flag is read from
        // currentMark while the grid is built.
        setCurrentMarkData(entity.getNotCheckDay());
        loadStatisticsData(entity);
        loadData(month, week, current, currentMonth);
    }

    private void isDay(String currentDate) {
        String currentData = DateTwoUtils.getDate("yyyy年MM月");
        year = Integer.parseInt(currentDate.substring(0, 4));
        if (!currentDate.equals(currentData)) {
            // Outside today's month, day falls back to the last chosen day rday.
            day = rday;
        }
    }

    @Override
    public void onDayItemClick(View view, int index) {
        // Taps on padding cells from neighbouring months are ignored when their enabled flag is
        // false.
        if (mDatas.get(index).isEnabled()) {
            tvInWorkingHours.setText("");
            initCurrentRow();
            onItemRefreshData(index);
            // Moves the header factor to the tapped row. For example, index 16 in a five-row month
            // gives 1 - 2 * 0.25 = 0.5.
            location = 1f - (index / 7) * (1f / (totalRow - 1));
            Log.e("location", "location>>>>" + location);
            selectLoction = location;

        }
    }

    public void onItemRefreshData(int index) {
        for (DayEntity dayEntity : mDatas) {
            dayEntity.setSelected(false);
        }
        mDatas.get(index).setSelected(true);
        rday = day = mDatas.get(index).getDay();
        // Records the shown month as the selection's month, so a later loadData for this month
        // keeps the cell selected.
        rcurrentMonth = currentMonth;
        mAdapter.notifyDataSetChanged();
        // 切换数据
        if (day < 10) {
            // Pads single-digit days so that date keeps the fixed yyyy年MM月dd日 layout. Characters 5
            // to 10 are then the MM月dd日 part shown in tvManDate.
            date = DateTwoUtils.printDate(month) + "0" + day + "日";
        } else {
            date = DateTwoUtils.printDate(month) + day + "日";
        }
        tvManDate.setText(date.substring(5, 11) + "");

        if (mOnItemRefreshClickListener != null) {
            mOnItemRefreshClickListener.onItemRefreshClick(mDatas.get(index), date, index);
        }
    }

    /**
     * 监听月份切换
     */
    public interface OnMonthRefreshDataListener {
        void onRefreshData(String date);
    }

    /**
     * 监听日期点击
     */
    public interface OnItemRefreshClickListener {
        void onItemRefreshClick(DayEntity dayEntity, String date, int position);
    }

    private CalendarView.OnItemRefreshClickListener mOnItemRefreshClickListener;

    public void setOnItemRefreshClickListener(CalendarView.OnItemRefreshClickListener onItemRefreshClickListener) {
        mOnItemRefreshClickListener = onItemRefreshClickListener;
    }

    public void setCurrentMarkData(String markValue) {
        // Expects comma-separated day numbers; for example, "3,12" becomes {3, 12}. An empty value
        // keeps the existing array, and a non-numeric entry throws NumberFormatException.
        if (!TextUtils.isEmpty(markValue)) {
            String[] mArray = markValue.split(",");
            currentMark = new int[mArray.length];
            for (int i = 0; i < mArray.length; i++) {
                currentMark[i] = Integer.parseInt(mArray[i]);
            }
        }
    }

    /**
     * 是否有标记
     */
    private boolean isCurrentMark(int day) {
        boolean isMark = false;
        // A null array, before any marks are set, marks nothing. Otherwise this is a linear search
        // of the day numbers.
        if (currentMark == null) {
            isMark = false;
        } else {
            for (int i = 0; i < currentMark.length; i++) {
                if (currentMark[i] == day) {
                    isMark = true;
                    break;
                }
            }
        }
        return isMark;
    }
}
