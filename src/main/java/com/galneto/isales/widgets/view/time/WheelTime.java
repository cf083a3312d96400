/*
 * Builds picker wheels in a horizontal row added to the given container and reads the choice back
 * as text. The type decides which wheels exist: a week-day list, year, month and day, or hours and
 * minutes. Wheels that are not created stay null and are skipped. The year wheel has no items
 * until setRange or setPicker fills it, and picking a year or month rebuilds the day list for that
 * month. getTime joins the selection in the dateFormat pattern.
 */
package com.galneto.isales.widgets.view.time;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.adapter.ArrayWheelAdapter;
import com.galneto.isales.pickerlibrary.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间滚轮：按类型在给定的容器里放年、月、日（或带星期的日期）、时、分滚轮
 */
public class WheelTime {

    /** getTime 返回的时间格式 */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private TimePickerView.Type mType;
    private WheelView wvYear, wvMonth, wvDay, wvHours, wvMins, wvDays;
    /**
     * Year range for the year wheel; item index i stands for mStartYear + i.
     */
    private int mStartYear = 1900, mEndYear = 2100;
    /** 带星期的日期列表，yyyy-MM-dd */
    private List<String> mDays;

    public WheelTime(View view, TimePickerView.Type type) {
        mType = type;
        LinearLayout row = new LinearLayout(view.getContext());
        ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Week types use the pre-built day list instead of year, month and day wheels; the two
        // groups never exist together.
        boolean week = type == TimePickerView.Type.YEAR_MONTH_DAY_WEEK || type == TimePickerView.Type.YEAR_MONTH_DAY_WEEK_HOUR_MIN;
        boolean date = type == TimePickerView.Type.ALL || type == TimePickerView.Type.YEAR_MONTH_DAY || type == TimePickerView.Type.YEAR_MONTH;
        if (week) {
            // Weight 2 makes the day list twice as wide as each single wheel.
            wvDays = addWheel(row, "", 2);
        }
        if (date) {
            wvYear = addWheel(row, "年", 1);
            wvMonth = addWheel(row, "月", 1);
            wvMonth.setAdapter(numbers(1, 12));
            wvYear.setOnItemSelectedListener(index -> loadDays());
            wvMonth.setOnItemSelectedListener(index -> loadDays());
            // YEAR_MONTH has no day wheel; getTime then uses day 01.
            if (type != TimePickerView.Type.YEAR_MONTH) {
                wvDay = addWheel(row, "日", 1);
            }
        }
        // Hours and minutes are always created together, so code that finds the hour wheel also
        // uses the minute wheel.
        if (type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS || type == TimePickerView.Type.YEAR_MONTH_DAY_WEEK_HOUR_MIN) {
            wvHours = addWheel(row, "时", 1);
            wvHours.setAdapter(numbers(0, 23));
            wvMins = addWheel(row, "分", 1);
            wvMins.setAdapter(numbers(0, 59));
        }
        if (week) {
            // Two entries starting today by default; setDays can replace them.
            setDays(2, false);
        }
    }

    private WheelView addWheel(LinearLayout row, String label, int weight) {
        WheelView wheelView = new WheelView(row.getContext());
        wheelView.setLabel(label);
        row.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return wheelView;
    }

    private static ArrayWheelAdapter<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Pads to two digits, e.g. 5 becomes "05", so picked values fit the dateFormat
            // pattern.
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return new ArrayWheelAdapter<>(list, list.size());
    }

    /** 年份范围 */
    public void setRange(int startYear, int endYear) {
        if (wvYear == null) return;
        // The current year is read against the old start so it can be kept, e.g. old start S at
        // item 5 is year S+5, which becomes item S+5 minus the new start.
        int year = mStartYear + wvYear.getCurrentItem();
        mStartYear = startYear;
        mEndYear = endYear;
        wvYear.setAdapter(numbers(startYear, endYear));
        wvYear.setCurrentItem(year - startYear);
        loadDays();
    }

    /** 带星期的日期：从今天（或明天）起 countDay 天 */
    public void setDays(int countDay, boolean fromTomorrow) {
        if (wvDays == null) return;
        Calendar calendar = Calendar.getInstance();
        if (fromTomorrow) calendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mDays = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // There is always at least one entry, even when countDay is 0 or less.
        for (int i = 0; i < Math.max(countDay, 1); i++) {
            String day = format.format(calendar.getTime());
            mDays.add(day);
            // mDays and labels stay index-aligned, so the wheel position picks the matching
            // yyyy-MM-dd string in getTime.
            labels.add(DateUtils.YYMMDDToNianYueRi(day));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        wvDays.setAdapter(new ArrayWheelAdapter<>(labels, labels.size()));
    }

    private void loadDays() {
        if (wvDay == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month index 0-11 matches Calendar's month numbering, so it is passed as is;
        // getActualMaximum then gives that month's length.
        calendar.set(mStartYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int day = wvDay.getCurrentItem();
        // The day index is restored after the list changes, so switching month keeps the same day
        // position.
        wvDay.setAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wvDay.setCurrentItem(day);
    }

    /**
     * @param month 0-11
     */
    public void setPicker(int year, int month, int day, int hours, int minute) {
        if (wvYear != null) {
            if (year < mStartYear || year > mEndYear) {
                // A year outside the range widens the range so that the year can be shown.
                mStartYear = Math.min(year, mStartYear);
                mEndYear = Math.max(year, mEndYear);
            }
            wvYear.setAdapter(numbers(mStartYear, mEndYear));
            wvYear.setCurrentItem(year - mStartYear);
            wvMonth.setCurrentItem(month);
            if (wvDay != null) {
                // The day list is rebuilt for the new month before the day is picked, so a 31st
                // lands in a 31-day list.
                loadDays();
                // day is 1-based, so the wheel index is day - 1.
                wvDay.setCurrentItem(day - 1);
            }
        }
        if (wvHours != null) {
            wvHours.setCurrentItem(hours);
            wvMins.setCurrentItem(minute);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheelView : new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMins, wvDays}) {
            if (wheelView != null) wheelView.setCyclic(cyclic);
        }
    }

    /** 选中的时间，格式见 dateFormat */
    public String getTime() {
        String date;
        if (wvDays != null) {
            // Week types read the stored yyyy-MM-dd string for the chosen position.
            date = mDays.get(wvDays.getCurrentItem());
        } else if (wvYear != null) {
            // Month and day come from the padded adapter items, e.g. year S+5 with "03" and "07"
            // joins to (S+5)-03-07.
            date = (mStartYear + wvYear.getCurrentItem()) + "-" + wvMonth.getAdapter().getItem(wvMonth.getCurrentItem())
                    + "-" + (wvDay == null ? "01" : wvDay.getAdapter().getItem(wvDay.getCurrentItem()));
        } else {
            // Without date wheels, the hours and minutes are paired with today's date.
            date = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        }
        // Without an hour wheel the time is 00:00.
        String time = wvHours == null ? "00:00"
                : wvHours.getAdapter().getItem(wvHours.getCurrentItem()) + ":" + wvMins.getAdapter().getItem(wvMins.getCurrentItem());
        return date + " " + time;
    }
}
