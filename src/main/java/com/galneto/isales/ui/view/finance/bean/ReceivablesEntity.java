/*
 * Holds a list of FinanceDetailBean entries with a totalAmount and a totalSize. Neither total is
 * computed from the list here, and unlike ReceivableHandleEntity this class does not implement
 * Serializable.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.util.List;

public class ReceivablesEntity {
    private List<FinanceDetailBean> financeDetail;
    private double totalAmount;
    private int totalSize;

    public List<FinanceDetailBean> getFinanceDetail() {
        return financeDetail;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
