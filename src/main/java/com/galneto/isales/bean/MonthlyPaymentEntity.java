/*
 * Builds labelled payment segments and turns a list of them into three parallel comma-joined
 * strings of descriptions, amounts and orders. getList walks ForTheMonthEntity segments in list
 * order and asks LoanCarUtils for each segment's amount. The three join methods keep list order,
 * so their entries line up by index.
 */
package com.galneto.isales.bean;

import android.text.TextUtils;
import com.galneto.isales.utils.LoanCarUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthlyPaymentEntity implements Serializable {
    private double amount;
    private String desc;
    private int order;

    public MonthlyPaymentEntity(String desc, double amount, int order) {
        this.desc = desc;
        this.amount = amount;
        this.order = order;
    }

    public double getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    /** 按公式分段计算月供 */
    public static List<MonthlyPaymentEntity> getList(List<ForTheMonthEntity> list, double totalAmount, double loan) {
        List<MonthlyPaymentEntity> result = new ArrayList<>();
        LoanCarUtils utils = new LoanCarUtils(null);
        int month = 0;
        // month carries the running end period across segments. With applyMonthes of 12 and then
        // 24, the labels become 第1-12期 and 第13-36期, with orders 1 and 2. A fractional value such
        // as 12.5 is truncated to 12, and an empty list gives an empty result.
        for (int i = 0; i < list.size(); i++) {
            ForTheMonthEntity entity = list.get(i);
            int start = month + 1;
            month += (int) entity.applyMonthes;
            result.add(new MonthlyPaymentEntity("第" + start + "-" + month + "期", utils.calculationForTheMonth(entity, totalAmount, loan), i + 1));
        }
        return result;
    }

    public static List<MonthlyPaymentEntity> getList(List<MonthPayEntity> list) {
        return MonthPayEntity.getList(list);
    }

    public static String getDescArray(List<MonthlyPaymentEntity> list) {
        List<String> values = new ArrayList<>();
        for (MonthlyPaymentEntity entity : list) {
            values.add(entity.desc);
        }
        // TextUtils.join gives an empty string for an empty list.
        return TextUtils.join(",", values);
    }

    public static String getAmountArray(List<MonthlyPaymentEntity> list) {
        List<String> values = new ArrayList<>();
        for (MonthlyPaymentEntity entity : list) {
            // String.valueOf(double) keeps the decimal point, so 1500 becomes 1500.0.
            values.add(String.valueOf(entity.amount));
        }
        return TextUtils.join(",", values);
    }

    public static String getOrderArray(List<MonthlyPaymentEntity> list) {
        List<String> values = new ArrayList<>();
        for (MonthlyPaymentEntity entity : list) {
            values.add(String.valueOf(entity.order));
        }
        return TextUtils.join(",", values);
    }
}
