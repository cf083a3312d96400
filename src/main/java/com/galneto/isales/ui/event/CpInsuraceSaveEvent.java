/*
 * Carries one insurance detail object as its payload; the constructor and the setter both replace
 * it, and neither checks for null.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;

public class CpInsuraceSaveEvent {

    private CpInsuranceDetailEntity mInsuranceDetail;




    public CpInsuraceSaveEvent(CpInsuranceDetailEntity insuranceDetail) {
        mInsuranceDetail = insuranceDetail;
    }


    public CpInsuranceDetailEntity getInsuranceDetail()
    {
        return mInsuranceDetail;
    }

    /**
     * Because the same instance may already be held elsewhere, replacing the detail here changes
     * what every holder reads back.
     */
    public void setInsuranceDetail(CpInsuranceDetailEntity insuranceDetail)
    {
        this.mInsuranceDetail = insuranceDetail;
    }

}
