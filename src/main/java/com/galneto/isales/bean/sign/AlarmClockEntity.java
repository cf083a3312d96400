/*
 * Serializable holder for a list of AlarmClock items; the list field is public, so callers can
 * bypass the accessors and read or replace it directly.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;
import java.util.List;

/**
 * 闹钟实体
 */
public class AlarmClockEntity implements Serializable {
    public List<AlarmClock> data;

    public AlarmClockEntity() {
    }

    public AlarmClockEntity(List<AlarmClock> data) {
        this.data = data;
    }

    public List<AlarmClock> getData() {
        return data;
    }

    public void setData(List<AlarmClock> data) {
        this.data = data;
    }
}
