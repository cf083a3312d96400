/*
 * Mutable value for one column of a bar chart: a title, a type flag, a maximum number, a current
 * number and a width.
 */
package com.galneto.isales.bean;

/**
 * 描述: 柱状图
 */
public class ColumnChartData {
    public String title;
    /**
     * type = 0 为静态数据
     * type = 1 为动态数据
     */
    public int type;
    public int maxNumber;
    public int currentNumber;
    /**
     * 根据屏幕得到的动态宽度
     */
    public int width;

    public ColumnChartData() {
    }

    /**
     * Leaves width at 0. Use the five-argument constructor, or assign width directly, when a
     * computed width is needed.
     */
    public ColumnChartData(String title, int type, int maxNumber, int currentNumber) {
        this.title = title;
        this.type = type;
        this.maxNumber = maxNumber;
        this.currentNumber = currentNumber;
    }

    public ColumnChartData(String title, int type, int maxNumber, int currentNumber, int width) {
        this.title = title;
        this.type = type;
        this.maxNumber = maxNumber;
        this.currentNumber = currentNumber;
        this.width = width;
    }
}
