/*
 * Plain serializable holder for one extended-warranty record. Gson fills it from the order JSON
 * and writes it back to JSON. The activity reads it to pre-fill its views, and isCheck overwrites
 * all five fields with validated input.
 */
package com.galneto.isales.ui.view.isales.activity.insurance;

import java.io.Serializable;

public class DelayInsuranceEntity  implements Serializable {

    private String afterDateStr;
    private int afterKilometers;
    private String priorDateStr;
    private int priorKilometers;
    /**
     * Parsed from the amount input after commas are stripped. After a save it is returned to the
     * caller as paidAmount.
     */
    private double realAmount;

    public void setAfterDateStr(String afterDateStr) {
        this.afterDateStr = afterDateStr;
    }

    public void setAfterKilometers(int afterKilometers) {
        this.afterKilometers = afterKilometers;
    }

    public void setPriorDateStr(String priorDateStr) {
        this.priorDateStr = priorDateStr;
    }

    public void setPriorKilometers(int priorKilometers) {
        this.priorKilometers = priorKilometers;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public int getAfterKilometers() {
        return afterKilometers;
    }

    public int getPriorKilometers() {
        return priorKilometers;
    }

    public String getAfterDateStr() {
        return afterDateStr;
    }

    public String getPriorDateStr() {
        return priorDateStr;
    }
}
