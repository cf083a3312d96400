/*
 * Holds one finance row's name, order count and amount; only getters exist, and no method of the
 * class changes them.
 */
package com.galneto.isales.ui.view.report.bean;

/**
 * 财务分析一行：支付方式或金融产品的名称、单数与金额
 */
public class FinanAnalysisEntity {
    private String name;
    private int count;
    private double amount;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }
}
