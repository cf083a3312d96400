/*
 * Mutable, Serializable holder of a proxyItem label, three amounts stored as doubles, a selected
 * flag and an id. Every field has a setter, and all but id also have a getter.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class AgencyEntity implements Serializable {
    /**
     * The amounts are binary doubles, so sums of them can carry rounding error. Nothing here
     * relates the receivable, paid and discount amounts to one another.
     */
    private double discountAmount;
    private double paidAmount;
    private String proxyItem;
    private double receivableAmount;
    /**
     * selected starts false on a new instance.
     */
    private boolean selected;
    private String id;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getProxyItem() {
        return proxyItem;
    }

    public void setProxyItem(String proxyItem) {
        this.proxyItem = proxyItem;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }
}
