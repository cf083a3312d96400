/*
 * Pairs a list of insurance agency entries with an integer insurance type so both travel together;
 * both are set in the constructor and can be replaced through setters.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.InsuranceAgencyEntity;

import java.util.List;

/**
 * 其他险种发送event，刷新界面
 */

public class OtherInsuranceSaveEvent {
    /**
     * The list reference is stored as given, so later changes the sender makes to that list show
     * through getDatas.
     */
    private List<InsuranceAgencyEntity> datas;
    /**
     * No range check is made; any int is accepted.
     */
    private int insuranceType;

    public OtherInsuranceSaveEvent(List<InsuranceAgencyEntity> datas, int insuranceType) {
        this.datas = datas;
        this.insuranceType = insuranceType;
    }

    public List<InsuranceAgencyEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<InsuranceAgencyEntity> datas) {
        this.datas = datas;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }
}
