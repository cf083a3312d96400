/*
 * Holds the state of one calendar cell: its day number and its signed-in and enabled flags, all
 * fixed at construction, plus a selected flag that setSelected can change later.
 */
package com.galneto.isales.widgets.calendar;

/**
 * 日历中的一天
 */
public class DayEntity {

    /**
     * Day number as passed in; the constructor does no range check on it.
     */
    private int day;
    /** 是否已签到 */
    private boolean sign;
    private boolean selected;
    /** 是否为本月可点击的日期 */
    private boolean enabled;

    public DayEntity(int day, boolean sign, boolean selected, boolean enabled) {
        this.day = day;
        this.sign = sign;
        this.selected = selected;
        this.enabled = enabled;
    }

    public int getDay() {
        return day;
    }

    public boolean isSign() {
        return sign;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
