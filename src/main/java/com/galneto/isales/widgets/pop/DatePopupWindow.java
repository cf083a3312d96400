/*
 * Shows a full-screen month calendar from which the user picks a day no later than today, and
 * delivers that day as a date string. show() stores the given date both as the fixed selection and
 * as the navigation cursor strDate. initData then rebuilds the cell list for that month and
 * attaches a fresh DatePWAdapter. The previous and next buttons step strDate by a month and
 * rebuild the grid, but refuse a month that starts after today. A cell tap returns through
 * onSelectedClick, which dismisses the window and forwards the string to OnSelectedDateListener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.DateEntity;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.widgets.calendar.DateTwoUtils;
import com.galneto.isales.widgets.sign.CalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe: 时间选择框
 */
public class DatePopupWindow extends PopupWindow implements View.OnClickListener, DatePWAdapter.OnSelectedClickListener {

    private Context mContext;
    private OnSelectedDateListener mOnSelectedDateListener;
    private CalendarGridView mGridView;
    private View mView;
    private TextView tvCalendarDate;
    private List<DateEntity> mListData = new ArrayList<>();

    private int year = 0; //年
    private int month = 0; //月
    private int currentMonthDayNumber = 0; //当前月天数
    /**
     * After initData, this is the number of leading cells taken from the previous month; a value
     * of 7 is folded to 0, so that month gets no leading cells.
     */
    private int currentMonthOneDayWeek = 1; //当前月的第一天是周几
    private int lastMonthDayNumber = 0; //上个月天数

    /**
     * The date given to show(); every new adapter receives it as the selection to highlight, and
     * month navigation never changes it.
     */
    private String currentDate = "";
    /**
     * Navigation cursor; the month buttons do nothing until show() has set it to a non-empty
     * value.
     */
    private String strDate;
    private DatePWAdapter mCalendarAdapter;

    public DatePopupWindow(Context mContext) {
        this.mContext = mContext;
        // Views are looked up before any data is loaded, because initData writes to tvCalendarDate
        // and mGridView.
        this.mView = LayoutInflater.from(mContext).inflate(R.layout.layout_date_popup_window, null);
        initViews();
        // 设置可获取焦点
        this.setFocusable(true);
        //设置触摸
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体显示的视图
        this.setContentView(mView);
    }

    private void initViews() {
        tvCalendarDate = (TextView) mView.findViewById(R.id.tvDate);
        mGridView = (CalendarGridView) mView.findViewById(R.id.gvCalendar);
        mView.findViewById(R.id.btnLastStep).setOnClickListener(this);
        mView.findViewById(R.id.btnNextStep).setOnClickListener(this);
        mView.findViewById(R.id.btnDismiss).setOnClickListener(this);
    }

    /**
     * 初始化列表数据
     *
     */
    private void initData(String currentDate) {
        // An empty date falls back to today, so the year and month parsing below always gets a
        // yyyy-MM-dd string.
        if(TextUtils.isEmpty(currentDate)){
            currentDate = DateUtils.getDate("yyyy-MM-dd");
        }
        tvCalendarDate.setText(DateUtils.toDateFormat(currentDate,"yyyy-MM-dd","yyyy年MM月") + "");
        year = Integer.parseInt(currentDate.split("-")[0]);
        month = Integer.parseInt(currentDate.split("-")[1]);
        currentMonthDayNumber = DateTwoUtils.getDaysByYearMonth(year, month);

        //上个月天数
        String lastMonth = DateUtils.toMinusOneDay(currentDate, Calendar.MONTH);
        // The previous month's length supplies the day numbers of the leading cells.
        lastMonthDayNumber = DateTwoUtils.getDaysByYearMonth(Integer.parseInt(lastMonth.split("-")[0]), Integer.parseInt(lastMonth.split("-")[1]));

        //这个月第一天是周几
        String startDate = year + "-" + month + "-01";
        currentMonthOneDayWeek = DateTwoUtils.dayForWeek(startDate, "yyyy-MM-dd");
        if (currentMonthOneDayWeek == 7) {
            currentMonthOneDayWeek = 0;
        }

        // The list is cleared and rebuilt for every month; for example, a first-day value of 3 and
        // a 30-day previous month add 28, 29 and 30 before day 1.
        mListData.clear();
        //填充上一个月实体
        for (int i = currentMonthOneDayWeek - 1; i >= 0; i--) {
            mListData.add(new DateEntity(lastMonthDayNumber - i, (lastMonthDayNumber - i) + ""));
        }
        for (int j = 1; j <= currentMonthDayNumber; j++) {
            //比较日期
            int result = DateUtils.compareDate(toDateMosaic(j), DateUtils.getDate(new Date()), "yyyy-MM-dd");
            // Days not after today get isKey true and can be tapped; later days get false, so the
            // adapter grays them out and disables them.
            if(result <= 0){
                mListData.add(new DateEntity(j, j + "",true));
            }else {
                mListData.add(new DateEntity((j), (j) + "",false));
            }
        }
        // Pads with next-month days 1, 2, … up to five or six full weeks: 3 leading cells plus 31
        // days make 34, padded by 1 to 35; 6 plus 31 make 37, padded by 5 to 42.
        if (mListData.size() > 35) {
            int length = 42 - mListData.size();
            for (int k = 1; k <= length; k++) {
                mListData.add(new DateEntity((k), (k) + ""));
            }
        } else {
            int length = 35 - mListData.size();
            for (int k = 1; k <= length; k++) {
                mListData.add(new DateEntity((k), (k) + ""));
            }
        }
        // Each rebuild creates a new adapter, which takes its yyyy-MM prefix from the shown month
        // and its highlight from the original selection.
        mCalendarAdapter = new DatePWAdapter(mContext, mListData, currentDate);
        mCalendarAdapter.setIsSelected(this.currentDate);
        mCalendarAdapter.setOnSelectedClickListener(this);
        mGridView.setAdapter(mCalendarAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnLastStep) {
            updateView(true);
        } else if (id == R.id.btnNextStep) {
            updateView(false);
        } else if (id == R.id.btnDismiss) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * 更新当前月份
     * @param isLastMonth 上一个月
     */
    private void updateView(boolean isLastMonth) {
        // Steps strDate one month using the same DateUtils call that initData uses to find the
        // previous month, then compares the first day of that month with today; a month starting
        // after today only shows a toast, keeps strDate and does not redraw the grid.
        if (TextUtils.isEmpty(strDate)){
            return;
        }

        String stepped;
        if(isLastMonth){
            stepped = DateUtils.toMinusOneDay(strDate,Calendar.MONTH);
        }else {
            stepped = DateUtils.toPlusOneDay(strDate,Calendar.MONTH);
        }
        //比较日期
        String monthStart = stepped.split("-")[0] + "-" + stepped.split("-")[1] + "-01";
        int result = DateUtils.compareDate(monthStart,DateUtils.getDate(new Date()), "yyyy-MM-dd");
        if(result > 0){
            ToastUtils.showToast(mContext, "不能选择未来的日期");
            return;
        }
        strDate = stepped;

        tvCalendarDate.setText(DateUtils.toDateFormat(strDate,"yyyy-MM-dd","yyyy年MM月") + "");
        initData(strDate);
    }

    /**
     * 如果窗口没显示，则显示，反之则隐藏
     * @param view 显示在哪个控件下面
     * @param date 选中的日期
     */
    public void show(View view,String date) {
        // Toggles: a call while the window is showing just dismisses it and ignores the new date.
        if (!isShowing()) {
            currentDate = date;
            strDate = date;
            initData(date);
            this.showAsDropDown(view, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onSelectedClick(String dateMosaic) {
        // Dismissing first means the listener receives the date after the popup has closed.
        if (isShowing()) {
            dismiss();
        }
        if(mOnSelectedDateListener != null){
            mOnSelectedDateListener.onSelectedDate(dateMosaic);
        }
    }

    public interface OnSelectedDateListener {
        void onSelectedDate(String dateMosaic);
    }

    public void setOnSelectedDateListener(OnSelectedDateListener mOnSelectedDateListener){
        this.mOnSelectedDateListener = mOnSelectedDateListener;
    }


    /**
     * 得到拼接好的日期
     * @param day    日
     * @return  日期（2018-10-10）
     */
    private String toDateMosaic(int day){
        // Builds the string compared with today; the month is joined as a plain int, so year 2018,
        // month 3 and day 5 give 2018-3-05.
        if (day < 10){
            return year + "-" + month + "-" +"0"+ day;
        }else {
            return year + "-" + month + "-" + day;
        }
    }

}
