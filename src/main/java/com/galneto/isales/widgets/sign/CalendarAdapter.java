/*
 * Lays out one month as a grid of weeks that start on Sunday, taking the month from the current
 * date plus a month and year jump. The constructor fixes the shown month, its length, the previous
 * month's length and the number of leading cells. Every position then maps to a day number from
 * the previous, shown or next month. getView greys the padding days, colors today and fills the
 * date stored in Constants as the selected one.
 */
package com.galneto.isales.widgets.sign;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 签到月历适配器：按周日开头排列，显示前后月补位日期；今天和选中日期高亮
 */
public class CalendarAdapter extends BaseAdapter {

    private Context mContext;
    private int mShowYear;
    private int mShowMonth;
    /** 1 号前的空位数 */
    private int mOffset;
    private int mDaysOfMonth;
    /**
     * Length of the month before the shown one, used to number the leading padding cells.
     */
    private int mDaysOfLastMonth;
    private int mCurYear, mCurMonth, mCurDay;

    /**
     * @param jumpMonth 相对当前月的偏移
     * @param jumpYear  相对当前年的偏移
     * @param month     当前月 1-12
     */
    public CalendarAdapter(Context context, Resources resources, int jumpMonth, int jumpYear, int year, int month, int day) {
        mContext = context;
        mCurYear = year;
        mCurMonth = month;
        mCurDay = day;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar is lenient, so out-of-range months roll over: current month 12 with jumpMonth 1
        // sets month field 12, which reads back as January of the next year.
        calendar.set(year + jumpYear, month - 1 + jumpMonth, 1);
        mShowYear = calendar.get(Calendar.YEAR);
        mShowMonth = calendar.get(Calendar.MONTH) + 1;
        SpecialCalendar sc = new SpecialCalendar();
        mDaysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(mShowYear), mShowMonth);
        int weekday = sc.getWeekdayOfMonth(mShowYear, mShowMonth);
        // getWeekdayOfMonth returns 1 for Monday through 7 for Sunday; a Sunday start needs no
        // padding, a Monday start needs one cell and so on, e.g. a Wednesday start gives 3.
        mOffset = weekday == 7 ? 0 : weekday;
        // January's previous month is December, which has 31 days.
        mDaysOfLastMonth = mShowMonth == 1 ? 31 : sc.getDaysOfMonth(sc.isLeapYear(mShowYear), mShowMonth - 1);
    }

    @Override
    public int getCount() {
        // Rounds the leading cells plus the month's days up to whole weeks, e.g. offset 3 and 31
        // days give (3+31+6)/7*7 = 35 cells.
        return (mOffset + mDaysOfMonth + 6) / 7 * 7;
    }

    @Override
    public Object getItem(int position) {
        return getDateByClickItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 该位置的日期，格式 “日.” */
    public String getDateByClickItem(int position) {
        int day;
        if (position < mOffset) {
            // e.g. offset 3 after a 30-day month: positions 0 to 2 show 28, 29 and 30.
            day = mDaysOfLastMonth - mOffset + position + 1;
        } else if (position < mOffset + mDaysOfMonth) {
            day = position - mOffset + 1;
        } else {
            // Cells after the month restart at 1, e.g. with offset 3 and 31 days, position 34
            // shows 1.
            day = position - mOffset - mDaysOfMonth + 1;
        }
        return day + ".";
    }

    /** 本月 1 号的位置（+7） */
    public int getStartPositon() {
        // The shown month's first day sits at mOffset; the returned index is seven past it.
        return mOffset + 7;
    }

    /** 本月最后一天的位置（+7） */
    public int getEndPosition() {
        return mOffset + mDaysOfMonth - 1 + 7;
    }

    public String getShowYear() {
        return String.valueOf(mShowYear);
    }

    public String getShowMonth() {
        return String.valueOf(mShowMonth);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            int height = (int) (mContext.getResources().getDisplayMetrics().density * 40);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Strips the trailing dot from the day text.
        String day = getDateByClickItem(position).split("\\.")[0];
        textView.setText(day);
        boolean inMonth = position >= mOffset && position < mOffset + mDaysOfMonth;
        // Only cells of the shown month can be today or selected, so a padding cell with the same
        // number is never highlighted.
        boolean today = inMonth && mShowYear == mCurYear && mShowMonth == mCurMonth && day.equals(String.valueOf(mCurDay));
        boolean selected = inMonth && getShowYear().equals(Constants.zYear) && getShowMonth().equals(Constants.zMonth) && day.equals(Constants.zDay);
        // Checked in order: grey for padding days, white text on blue for the selected day, blue
        // text for today, dark text otherwise.
        textView.setTextColor(!inMonth ? Color.LTGRAY : selected ? Color.WHITE : today ? 0xff057dff : 0xff333333);
        textView.setBackgroundColor(selected ? 0xff057dff : Color.TRANSPARENT);
        return textView;
    }
}
