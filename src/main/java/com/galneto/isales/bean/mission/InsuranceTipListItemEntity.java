/*
 * Read-only row about one customer and the insuranceEnd value, holding the counselor's name, the
 * customer's company, id, image url, level, name and sex, and the model name. insuranceEnd and
 * level stay raw strings and sex an int, and none of them is parsed or checked here.
 */
package com.galneto.isales.bean.mission;

public class InsuranceTipListItemEntity {
    private String counselorName;
    private String customerCompName;
    private String customerId;
    private String customerImgUrl;
    private String customerLevel;
    private String customerName;
    private int customerSex;
    private String insuranceEnd;
    private String modeName;

    public String getCounselorName() {
        return counselorName;
    }

    public String getCustomerCompName() {
        return customerCompName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerImgUrl() {
        return customerImgUrl;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getCustomerSex() {
        return customerSex;
    }

    public String getInsuranceEnd() {
        return insuranceEnd;
    }

    public String getModeName() {
        return modeName;
    }
}
