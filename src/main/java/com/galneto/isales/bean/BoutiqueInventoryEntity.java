/*
 * Serializable holder for one category's inventory figures: a cost amount, a count and a sales
 * amount, read and written through plain getters and setters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

/**
 * 精选库存车型的实体类
 */
public class BoutiqueInventoryEntity implements Serializable {

    /**
     * 汽车分类
     */
    private String categoryName;
    private double costAmount;
    /**
     * 库存总量
     */
    private double count;
    /**
     * 销售总价
     */
    private double salesAmount;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public double getCount() {
        return count;
    }

    /**
     * Takes an int that Java widens into the double field, so setCount(3) makes getCount return
     * 3.0.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }
}
