/*
 * Mutable, Serializable line item with a product id, name and number, a count and price, three
 * amounts, a gift marker, a position index, an editable flag, an order id and a selected flag.
 * Every field has a setter; orderId has no getter, and selected is read through getSeletected.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class BoutiqueSelectEntity implements Serializable {
    /**
     * count is a double rather than an int, so fractional quantities can be held. The amounts are
     * doubles too and can carry rounding error.
     */
    private double count;
    private double discountAmount;
    private String id;
    /**
     * isGift is an int code, not a boolean. Its values are not defined here, and it is 0 on a new
     * instance.
     */
    private int isGift;
    private double paidAmount;
    /**
     * position is a plain int set by callers; nothing here keeps it in step with any list index.
     */
    private int position;
    private double price;
    private String productId;
    private String productName;
    private String productNumber;
    private double receivableAmount;
    private boolean editable;
    private String orderId;
    private boolean selected;

    /**
     * This is the only constructor, so the class has no no-argument constructor and every instance
     * is created with its selection decided up front.
     */
    public BoutiqueSelectEntity(boolean selected) {
        this.selected = selected;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public boolean getSeletected() {
        return selected;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
