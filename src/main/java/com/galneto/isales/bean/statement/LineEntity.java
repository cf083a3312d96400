/*
 * Holds one line-chart point: an integer axis position, its amount, and an optional date label.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

/**
 * 折线图数据源
 */
public class LineEntity implements Serializable {
    //坐标轴
    public int axis;
    //该坐标轴对应的信息
    public double sumAmount;

    //时间
    public String date;

    /**
     * Leaves date null, for points that carry no date label.
     */
    public LineEntity(int axis, double sumAmount) {
        this.axis = axis;
        this.sumAmount = sumAmount;
    }

    public LineEntity(int axis, double sumAmount, String date) {
        this.axis = axis;
        this.sumAmount = sumAmount;
        this.date = date;
    }
}
