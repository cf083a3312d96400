/*
 * Describes one segment used by MonthlyPaymentEntity.getList, which reads the public applyMonthes
 * directly and truncates it to a whole month count.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class ForTheMonthEntity implements Serializable {
    public double applyMonthes;
    private int category;
    private String param;
    private int symbol;

    public int getCategory() {
        return category;
    }

    public String getParam() {
        return param;
    }

    public int getSymbol() {
        return symbol;
    }
}
