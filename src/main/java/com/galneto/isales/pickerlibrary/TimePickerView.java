/*
 * Date and time picker that hosts a WheelTime in one full-width container and reports the choice
 * on confirm. The Type value chooses which fields WheelTime shows; setTime, setRange, setDays and
 * setCyclic pass straight to it. On confirm, WheelTime's text is parsed into a Date for
 * onTimeSelect, or, after setWeekAttech(true), converted by DateUtils.YYMMDDToNianYueRi for
 * onTimeWithWeekSelected.
 */
package com.galneto.isales.pickerlibrary;

import android.content.Context;
import android.widget.LinearLayout;

import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.widgets.view.time.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePickerView extends BasePickerView {

    /** 选择器类型 */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, YEAR_MONTH, YEAR_MONTH_DAY_WEEK, YEAR_MONTH_DAY_WEEK_HOUR_MIN
    }

    private Type mType;
    private WheelTime mWheelTime;
    private boolean mWeekAttech;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mType = type;
        LinearLayout container = new LinearLayout(context);
        // The container is the only wheel added, so it takes the full width; WheelTime builds its
        // columns inside it.
        addWheel(container);
        mWheelTime = new WheelTime(container, type);
        // Wheels start at the current date and time.
        setTime(new Date());
    }

    /**
     * 按天选择日期（带星期）
     *
     * @param countDay 可选天数，从今天起
     */
    public TimePickerView(Context context, Type type, int countDay) {
        this(context, type, countDay, false);
    }

    /**
     * @param fromTomorrow 是否从明天开始
     */
    public TimePickerView(Context context, Type type, int countDay, boolean fromTomorrow) {
        this(context, type);
        // The delegated constructor first sets today's date, then setDays limits the choice to
        // countDay days.
        mWheelTime.setDays(countDay, fromTomorrow);
    }

    /** 设置年份范围 */
    public void setRange(int startYear, int endYear) {
        mWheelTime.setRange(startYear, endYear);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
        mWheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        mWheelTime.setCyclic(cyclic);
    }

    /** 是否以 “yyyy年MM月dd日 周几” 的文字回调 */
    public void setWeekAttech(boolean weekAttech) {
        mWeekAttech = weekAttech;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mTimeSelectListener == null) return;
        try {
            String time = mWheelTime.getTime();
            if (mWeekAttech) {
                // For types other than ALL and YEAR_MONTH_DAY_WEEK_HOUR_MIN, only the first ten
                // characters of the text are converted.
                if (mType != Type.YEAR_MONTH_DAY_WEEK_HOUR_MIN && mType != Type.ALL) {
                    time = time.substring(0, 10);
                }
                mTimeSelectListener.onTimeWithWeekSelected(DateUtils.YYMMDDToNianYueRi(time));
            } else {
                mTimeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(time));
            }
        } catch (ParseException e) {
            // A parse failure prints the trace and no callback runs.
            e.printStackTrace();
        }
    }

    /** 时间选中回调 */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);

        void onTimeWithWeekSelected(String date);
    }
}
