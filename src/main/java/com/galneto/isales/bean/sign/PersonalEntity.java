/*
 * Read-only tally of the ints earlyCount, lateCount, normalCount, notCheckCount and outCount, each
 * 0 when unset, plus notCheckDay kept as an unparsed string.
 */
package com.galneto.isales.bean.sign;

public class PersonalEntity {
    private int earlyCount;
    private int lateCount;
    private int normalCount;
    private int notCheckCount;
    private String notCheckDay;
    private int outCount;

    public int getEarlyCount() {
        return earlyCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getNotCheckCount() {
        return notCheckCount;
    }

    public String getNotCheckDay() {
        return notCheckDay;
    }

    public int getOutCount() {
        return outCount;
    }
}
