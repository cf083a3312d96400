/*
 * Fields the server reads off a photographed driving licence.
 */
package com.galneto.isales.ui.view.insurance.renewal;

public class DrivingLicenseEntity {
    private String licensePlateNumber;//车牌号
    private String brandModel;//品牌型号
    private String chassisNumber;//车架号
    private String engineNumber;//发动机号
    private String registrationDate;//注册日期

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }
}
