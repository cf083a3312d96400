/*
 * Holds one sales adviser's row of conversion rates as a serializable bean. Every value is kept as
 * text, and no arithmetic is done here.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class SaleKpiTableEntity implements Serializable{

    /**
     * "giveDealPercent": "50%",
     "inviteSuccPercent": "50%",
     "driveDealPercent": "50%",
     "fluxKeepPercent": "50%",
     "intentionDealPercent": "50%"
     */

    public String giveDealPercent;
    /**
     * The rates are strings carrying the percent sign, as in the sample. Sorting or comparing them
     * numerically needs parsing first, and unset ones are null.
     */
    public String inviteSuccPercent;
    public String driveDealPercent;
    /**
     * salesId and salesName are absent from the sample and stay null when not supplied.
     */
    public String salesId;
    public String salesName;
    public String fluxKeepPercent;
    public String intentionDealPercent;

    public String getInviteSuccPercent() {
        return inviteSuccPercent;
    }

    public void setInviteSuccPercent(String inviteSuccPercent) {
        this.inviteSuccPercent = inviteSuccPercent;
    }

    public String getDriveDealPercent() {
        return driveDealPercent;
    }

    public void setDriveDealPercent(String driveDealPercent) {
        this.driveDealPercent = driveDealPercent;
    }

    public String getFluxKeepPercent() {
        return fluxKeepPercent;
    }

    public void setFluxKeepPercent(String fluxKeepPercent) {
        this.fluxKeepPercent = fluxKeepPercent;
    }

    public String getGiveDealPercent() {
        return giveDealPercent;
    }

    public void setGiveDealPercent(String giveDealPercent) {
        this.giveDealPercent = giveDealPercent;
    }

    public String getIntentionDealPercent() {
        return intentionDealPercent;
    }

    public void setIntentionDealPercent(String intentionDealPercent) {
        this.intentionDealPercent = intentionDealPercent;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }
}
