/*
 * Serializable alarm made of an int id, time and repeat strings, and open and expired flags. time
 * and open can change after construction; id, repeat and expired keep the values given, and
 * expired has no getter.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;

public class AlarmClock implements Serializable {
    private int id;
    private String repeat;
    private String time;
    private boolean open;
    private boolean expired;

    /**
     * Arguments come as id, time, repeat, open, expired, which differs from the field order, so
     * time and repeat must not be swapped by position.
     */
    public AlarmClock(int id, String time, String repeat, boolean open, boolean expired) {
        this.id = id;
        this.time = time;
        this.repeat = repeat;
        this.open = open;
        this.expired = expired;
    }

    public int getId() {
        return id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
