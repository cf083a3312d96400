/*
 * Turns count arrays into lists of ColumnChartData, one object per labeled column, for three
 * reports with 7, 6 and 5 columns. Each method first pads its input to the report's length with
 * getNumber, then finds the largest value with getMaxNumber. It then passes that maximum to every
 * column together with the column's own value and the shared width.
 */
package com.galneto.isales.utils;

import com.galneto.isales.bean.ColumnChartData;

import java.util.ArrayList;
import java.util.List;

public class ColumnChartDatas {

    /**
     * orgNumber[0] feeds the first column here, which is the reverse of the label order in
     * ChartUtils.XTYPES; a shorter array gets zeros for the missing trailing columns.
     */
    public static List<ColumnChartData> getWorkStatementData(int[] orgNumber, int width) {
        orgNumber = getNumber(orgNumber, 7);
        List<ColumnChartData> todayWorkDatas = new ArrayList<>();
        // Every column receives the same maximum, so each value is measured against the largest
        // one; an all-zero input gives 0.
        int moduleAll = getMaxNumber(orgNumber);
        todayWorkDatas.add(new ColumnChartData("留档", 1, moduleAll, orgNumber[0], width));
        todayWorkDatas.add(new ColumnChartData("跟进", 4, moduleAll, orgNumber[1], width));
        todayWorkDatas.add(new ColumnChartData("试驾", 7, moduleAll, orgNumber[2], width));
        todayWorkDatas.add(new ColumnChartData("邀约", 2, moduleAll, orgNumber[3], width));
        todayWorkDatas.add(new ColumnChartData("订车", 6, moduleAll, orgNumber[4], width));
        todayWorkDatas.add(new ColumnChartData("交车", 3, moduleAll, orgNumber[5], width));
        todayWorkDatas.add(new ColumnChartData("战败", 5, moduleAll, orgNumber[6], width));

        return todayWorkDatas;
    }

    /**
     * Splits B, C and N into separate columns and puts 合计 last, unlike ChartUtils.XTYPES_CUSTOMER.
     */
    public static List<ColumnChartData> getCustomStatementData(int[] customNumber, int width) {
        customNumber = getNumber(customNumber, 6);
        List<ColumnChartData> todayWorkDatas = new ArrayList<>();
        int moduleAll = getMaxNumber(customNumber);
        todayWorkDatas.add(new ColumnChartData("H", 1, moduleAll, customNumber[0], width));
        todayWorkDatas.add(new ColumnChartData("A", 4, moduleAll, customNumber[1], width));
        todayWorkDatas.add(new ColumnChartData("B", 7, moduleAll, customNumber[2], width));
        todayWorkDatas.add(new ColumnChartData("C", 2, moduleAll, customNumber[3], width));
        todayWorkDatas.add(new ColumnChartData("N", 6, moduleAll, customNumber[4], width));
        todayWorkDatas.add(new ColumnChartData("合计", 3, moduleAll, customNumber[5], width));
        return todayWorkDatas;
    }

    public static List<ColumnChartData> getKPIStatementData(int[] indexNumber, int width) {
        // Pads to five entries for the five KPI columns below; indexNumber[4] feeds the last one.
        indexNumber = getNumber(indexNumber, 5);
        List<ColumnChartData> todayWorkDatas = new ArrayList<>();
        int moduleAll = getMaxNumber(indexNumber);
        todayWorkDatas.add(new ColumnChartData("潜客成交率", 1, moduleAll, indexNumber[0], width));
        todayWorkDatas.add(new ColumnChartData("试驾成交率", 4, moduleAll, indexNumber[1], width));
        todayWorkDatas.add(new ColumnChartData("交车率", 7, moduleAll, indexNumber[2], width));
        todayWorkDatas.add(new ColumnChartData("流量存档率", 2, moduleAll, indexNumber[3], width));
        todayWorkDatas.add(new ColumnChartData("邀约赴约率", 6, moduleAll, indexNumber[4], width));
        return todayWorkDatas;
    }

    /**
     * Starts from 0, so an empty or all-negative array returns 0; for example, {2, 9, 4} returns
     * 9.
     */
    public static int getMaxNumber(int[] orgNumber) {
        int max = 0;
        for (int i = 0; i < orgNumber.length; i++) {
            if (max < orgNumber[i]) {
                max = orgNumber[i];
            }
        }
        return max;
    }

    /**
     * Returns a new array of exactly length entries. The input must not be longer than length, or
     * the copy runs past the end of newNumber; for example, {3, 5} with length 7 gives {3, 5, 0,
     * 0, 0, 0, 0}.
     */
    public static int[] getNumber(int[] orgNumber, int length) {
        int[] newNumber = new int[length];
         if (orgNumber.length == length) {
             for (int i = 0; i < orgNumber.length; i++) {
                 newNumber[i] = orgNumber[i];
             }
         } else {
             for (int i = 0; i < orgNumber.length; i++) {
                 newNumber[i] = orgNumber[i];
             }
             for (int i = orgNumber.length; i < length; i++) {
                 newNumber[i] = 0;
             }
         }
        return newNumber;
    }
}
