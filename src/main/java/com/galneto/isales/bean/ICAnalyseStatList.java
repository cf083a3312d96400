/*
 * Holds per-level counts and a total for one sales name and series name. The fields are public and
 * also have getters, except salesName and seriesName, which are reached only as fields. Nothing
 * checks that total equals the sum of the level counts.
 */
package com.galneto.isales.bean;

public class ICAnalyseStatList {
    public int levelA;
    public int levelB;
    public int levelC;
    public int levelF;
    public int levelH;
    public int levelN;
    public int levelO;
    public String salesName;
    public String seriesName;
    public int total;

    public int getLevelA() {
        return levelA;
    }

    public int getLevelB() {
        return levelB;
    }

    public int getLevelC() {
        return levelC;
    }

    public int getLevelF() {
        return levelF;
    }

    public int getLevelH() {
        return levelH;
    }

    public int getLevelN() {
        return levelN;
    }

    public int getLevelO() {
        return levelO;
    }

    public int getTotal() {
        return total;
    }
}
