/*
 * Holds one monthly-payment row for a vehicle selection, including who created and last changed it
 * and when, and turns a list of such rows into MonthlyPaymentEntity objects for display. The
 * static getList copies only the description, amount and order number of each row. The id and
 * audit fields stay behind. The class is Serializable, so rows can travel through Java
 * serialization with all fields intact.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthPayEntity implements Serializable {


    /**
     * Creation and modification times are kept as plain strings; nothing here parses or checks
     * their format.
     */
    private String createTime;

    private String creater;

    private String intentionVehicleSelectId;


    private String modifyTime;

    private String modifyer;

    //月供金额
    private double monthAmount;
    //月供描述
    private String monthDescription;
    //月供序列
    private int monthOrderNum;

    private String vehicleSelectMonthId;


    /**
     * Walks the input by index and builds one MonthlyPaymentEntity per row, in the same order as
     * the input; it does not sort by monthOrderNum, so rows with order numbers 3, 1, 2 come out as
     * 3, 1, 2. An empty list gives an empty result, a null list throws at list.size(), and a null
     * element throws when its getter is called.
     */
    public static List<MonthlyPaymentEntity> getList(List<MonthPayEntity> list){
        List<MonthlyPaymentEntity> list1 = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            MonthPayEntity entity = list.get(i);
            list1.add(new MonthlyPaymentEntity(entity.getMonthDescription(),entity.getMonthAmount(),entity.getMonthOrderNum()));
        }
        return list1;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getIntentionVehicleSelectId() {
        return intentionVehicleSelectId;
    }

    public void setIntentionVehicleSelectId(String intentionVehicleSelectId) {
        this.intentionVehicleSelectId = intentionVehicleSelectId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyer() {
        return modifyer;
    }

    public void setModifyer(String modifyer) {
        this.modifyer = modifyer;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthDescription() {
        return monthDescription;
    }

    public void setMonthDescription(String monthDescription) {
        this.monthDescription = monthDescription;
    }

    public int getMonthOrderNum() {
        return monthOrderNum;
    }

    public void setMonthOrderNum(int monthOrderNum) {
        this.monthOrderNum = monthOrderNum;
    }

    public String getVehicleSelectMonthId() {
        return vehicleSelectMonthId;
    }

    public void setVehicleSelectMonthId(String vehicleSelectMonthId) {
        this.vehicleSelectMonthId = vehicleSelectMonthId;
    }
}
